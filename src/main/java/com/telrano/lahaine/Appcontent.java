package com.telrano.lahaine;

/**
 * Fixed settings read by Motion. The yes/no switches are strings, and Motion checks them against
 * the literal "yes".
 */
public class Appcontent {
	 
	// Application Name
		public static  final String app_name="La Haine" ;


	// Package name without .MainActivity
		public static final String pk_name="com.telrano.lahaine"; 

		public static final int lnc_num=1;
	

	// Rateme active (yes/no)
		public static final String ratemeactive="yes";

	// Theme option (yes/no)
		public static final String themeoption="yes";

	// Default theme number
		public static final int theme=1;



	// activation of Admob Banner at start up (yes/no)
		public static final String Admob_Banner_active="yes";

	// Admob Banner ID
		public static final String Admob_Banner_ID="ca-app-pub-0000000000000000/0000000000";


	// activation of Admob interstitial at start up (yes/no)
		public static final String Admob_Interstitial_active="yes";	
	
	// Admob interstitial ID
		public static final String Admob_Interstitial_ID="ca-app-pub-0000000000000000/1111111111";
}
