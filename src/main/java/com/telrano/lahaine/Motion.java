/*
 * Shows a screen that plays a sound clip, chosen by a stored preference, each time the device is
 * shaken, with optional AdMob ads. onCreate reads the "sound" setting, builds a ShakeDetector
 * whose callback picks and starts a MediaPlayer, wires the close button, then adds a banner and an
 * interstitial as the Appcontent flags allow. The detector receives accelerometer data only
 * between onResume and onPause, so shakes are heard only while the screen is in the foreground.
 */
package com.telrano.lahaine;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.telrano.lahaine.ShakeDetector.OnShakeListener;

public class Motion extends Activity{
	   private SensorManager mSensorManager;
	    private Sensor mAccelerometer;
	    private ShakeDetector mShakeDetector;
	    private AdView adView;
	    private InterstitialAd interstitial;
	    /**
	     * Holds the clip built by the latest call to soundchooser; it stays null until a clip
	     * number from 1 to 16 is chosen.
	     */
	    MediaPlayer player;
	    /**
	     * Clip number from preferences: 1 to 16 selects a clip, any other value selects none.
	     */
	    int sound;
	    
		/**
		 * Copied from Appcontent when the activity instance is created and checked once in
		 * onCreate.
		 */
		String admob_banner_active= Appcontent.Admob_Banner_active;
		String MY_BANNER_AD_UNIT_ID = Appcontent.Admob_Banner_ID;
		String admob_Interstitial_active= Appcontent.Admob_Interstitial_active;
		String MY_Interstitial_AD_UNIT_ID = Appcontent.Admob_Interstitial_ID;	
	    @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.activity_motion);
	   
	         // Obtain shared Preferences.
		     SharedPreferences settings=getApplicationContext().getSharedPreferences("MyPref",Context.MODE_PRIVATE); 
		     // A missing key gives 0, which matches no clip, so shaking then plays nothing.
		     sound = settings.getInt("sound", 0);
		         
	        // ShakeDetector initialization
	        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
	        mAccelerometer = mSensorManager
	                .getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
	        // The callback runs on each detected shake, but only while the detector is registered
	        // in onResume.
	        mShakeDetector = new ShakeDetector(new OnShakeListener() {

	            @Override
	            public void onShake() {
	            	// Builds a fresh player on every shake, so repeated shakes start separate
	            	// playbacks of the same clip.
	            	soundchooser();
	            	// With no clip chosen (sound 0) there is no player, and nothing to play.
	            	if (player == null) return;
		            player.start();		
		            
		    		  // Releases the player once its clip ends, freeing the native media resources
		    		  // it holds.
		    		  player.setOnCompletionListener(new
		    		             OnCompletionListener() {						
		    		   @Override
		    		   public void onCompletion(MediaPlayer mp) {
		    		    mp.release();
		    		   }
		    		  });
						
	            }
	        });
	         
	        // Runs after setContentView, because findViewById can only find the button in the
	        // inflated layout.
	        close();
	          
			//Admob active = business rules
			if (admob_banner_active=="yes"){
				admob_banner_block();
		}
		
		//Admob interstitial active = business rules
			if (admob_Interstitial_active=="yes"){
				admob_interstitial_block();
		}
			
	    }
	    
    /**
     * Maps 1 to 16 onto the raw clips a to p in order; for example, sound 3 creates a player for
     * R.raw.c. Any other value leaves player unchanged.
     */
    public void soundchooser (){
    	
    	if (sound==1)
         { player = MediaPlayer.create(this , R.raw.a); }
    
      else if (sound==2){
     	player = MediaPlayer.create(this , R.raw.b);}
    
      else if (sound==3){
     	player = MediaPlayer.create(this , R.raw.c);}
      
      else if (sound==4){
     	player = MediaPlayer.create(this , R.raw.d);}
      
      else if (sound==5){
         player = MediaPlayer.create(this , R.raw.e);}
      
      else if (sound==6){
     	player = MediaPlayer.create(this , R.raw.f);}
      
      else if (sound==7){
     	player = MediaPlayer.create(this , R.raw.g);}
      
      else if (sound==8){
     	player = MediaPlayer.create(this , R.raw.h);}
      
      else if (sound==9){
     	player = MediaPlayer.create(this , R.raw.i);}
      
      else if (sound==10){
     	player = MediaPlayer.create(this , R.raw.j);}
      
      else if (sound==11){
     	player = MediaPlayer.create(this , R.raw.k);}
        
      else if (sound==12){
     	player = MediaPlayer.create(this , R.raw.l);}
      
      else if (sound==13){
     	 player = MediaPlayer.create(this , R.raw.m);}
      
      else if (sound==14){
     	player = MediaPlayer.create(this , R.raw.n);}
      
      else if (sound==15){
     	player = MediaPlayer.create(this , R.raw.o);}
      
      else if (sound==16){
     	player = MediaPlayer.create(this , R.raw.p);}
      
    }
    /**
     * Sets the button to finish the activity, which leads through onPause and onDestroy.
     */
    public void close (){
	        Button btn1 = findViewById(R.id.button1);
	        btn1.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View v) {
	                finish();
	            }
	        });
	    }
	     
	    /**
	     * SENSOR_DELAY_UI asks for a moderate sample rate, which is enough for shake detection.
	     */
	    @Override
	    public void onResume() {
	        super.onResume();
	        // Register the shake listener with the Sensor Manager onResume
	        mSensorManager.registerListener(mShakeDetector, mAccelerometer,
	                SensorManager.SENSOR_DELAY_UI);
	    }

	
    //Admob banner
    public void admob_banner_block() {
	    // Create the adView
	    adView = new AdView(this);
	    // SMART_BANNER lets the banner width follow the screen width.
	    adView.setAdSize(AdSize.SMART_BANNER);
	    adView.setAdUnitId(MY_BANNER_AD_UNIT_ID);
	 
	    // Lookup the LinearLayout that holds the banner
	    LinearLayout layout = findViewById(R.id.linearLayout5);
	 
	    // Add the adView to it
	    layout.addView(adView);
	 
	    // Initiate a generic request to load it with an ad
	    AdRequest adRequest = new AdRequest.Builder().build();
	    // Loading is asynchronous; the banner shows inside linearLayout5 once an ad arrives.
	    adView.loadAd(adRequest);
		
	}
	//Admob interstitial
    public void admob_interstitial_block() {
	    // Create the interstitial.
	    interstitial = new InterstitialAd(this);
	    interstitial.setAdUnitId(MY_Interstitial_AD_UNIT_ID);
	    
	
	    // Create ad request.
	    AdRequest adRequest = new AdRequest.Builder().build();
	
	    // Begin loading your interstitial.
	    interstitial.loadAd(adRequest);
	
	    // Set the AdListener.
	    interstitial.setAdListener(new AdListener() {
	      @Override
	      public void onAdLoaded() {
	        // Shows the interstitial as soon as it finishes loading, so it appears over this
	        // screen without any user action.
	        displayInterstitial();
	      }
	    });
	  }
	  public void displayInterstitial() {
	    // If Ads are loaded, show Interstitial else show nothing.
	    if (interstitial.isLoaded()) {
	      interstitial.show();
	    }
	  }
	    @Override
	    public void onDestroy() {
	    // adView stays null when the banner flag is not "yes", so destroy is called only on a
	    // banner that was created.
	    if (adView != null) {
	     adView.destroy();
	    }
	    super.onDestroy();
	    }	
	    @Override
	    public void onPause() {
	        // Unregistering stops sensor updates while the screen is hidden, so shakes in the
	        // background play no sound.
	        super.onPause();
	        // Unregister the shake listener from the Sensor Manager onPause
	        mSensorManager.unregisterListener(mShakeDetector);
	    }
	    /**
	     * Shows a short message through the application context, which lasts longer than this
	     * activity.
	     */
	    public void toast (String message) {
	        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show(); 
	    }
}
