package com.telrano.lahaine;

public final class BuildConfig {
	public static final boolean DEBUG = false;

}
