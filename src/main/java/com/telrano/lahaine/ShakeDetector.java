package com.telrano.lahaine;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Reads the accelerometer and calls onShake once for each shake of the device.
 */
public class ShakeDetector implements SensorEventListener {

	// Acceleration in g that a hand's shake passes and rest or a light tilt does not.
	private static final float SHAKE_THRESHOLD_GRAVITY = 2.5F;
	// Readings this soon after a shake, in nanoseconds, belong to that shake.
	private static final long SHAKE_SLOP_TIME_NS = 500000000L;

	private final OnShakeListener mListener;
	private long mShakeTimestamp = -SHAKE_SLOP_TIME_NS;

	public interface OnShakeListener {
		void onShake();
	}

	public ShakeDetector(OnShakeListener listener) {
		mListener = listener;
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		float gX = event.values[0] / SensorManager.GRAVITY_EARTH;
		float gY = event.values[1] / SensorManager.GRAVITY_EARTH;
		float gZ = event.values[2] / SensorManager.GRAVITY_EARTH;
		double gForce = Math.sqrt(gX * gX + gY * gY + gZ * gZ);
		if (gForce > SHAKE_THRESHOLD_GRAVITY && event.timestamp - mShakeTimestamp >= SHAKE_SLOP_TIME_NS) {
			mShakeTimestamp = event.timestamp;
			mListener.onShake();
		}
	}
}
