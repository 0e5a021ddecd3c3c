/*
 * Robolectric tests for the Motion screen, each starting from a fresh application with one fake
 * accelerometer registered in the @Before step. Tests build Motion through ActivityController,
 * which runs its lifecycle, and then drive it from outside: accelerometer readings go through the
 * shadow SensorManager to whatever listener Motion registered. Tests then check Motion's player
 * field, the views in its layout, and the ad, dialog and toast state. Media clips are given a
 * known duration in ShadowMediaPlayer before the activity plays them.
 */
package com.telrano.lahaine;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MotionTest {

	private Context context;
	private SensorManager sensorManager;
	private Sensor accelerometer;

	@Before
	public void addAccelerometer() {
		context = RuntimeEnvironment.getApplication();
		sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		// The sensor must exist before any activity is built, or Motion would find no
		// accelerometer to listen to.
		shadowOf(sensorManager).addSensor(accelerometer);
	}

	private Motion startWithSound(int sound, int clip) {
		// Stores the sound choice under "sound" in the "MyPref" preferences, where these tests
		// expect Motion to read it.
		context.getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit().putInt("sound", sound).commit();
		// Sets a 300 ms duration and no preparation delay, so the clip completes after 300 ms of
		// main-looper time.
		ShadowMediaPlayer.addMediaInfo(clipSource(clip), new MediaInfo(300, 0));
		return Robolectric.buildActivity(Motion.class).setup().get();
	}

	private static DataSource clipSource(int clip) {
		// This URI must equal the data source Motion gives the player, both for the lookup in
		// ShadowMediaPlayer and for the assertEquals check.
		return DataSource.toDataSource("android.resource://com.telrano.lahaine/" + clip);
	}

	/** One accelerometer reading straight up, in m/s², at the given time. */
	private void reading(float z, long millis) {
		// Values are in m/s². A listener that divides by GRAVITY_EARTH sees 30 as about 3.06 g.
		shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(accelerometer).setValues(new float[] {0, 0, z})
				.setTimestamp(TimeUnit.MILLISECONDS.toNanos(millis)).build());
	}

	@Test
	public void launcherIntentStartsMotion() throws Exception {
		// Asks the package manager which activity the launcher would open, instead of naming
		// Motion directly.
		Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.telrano.lahaine");
		Class<? extends Activity> screen =
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
		assertTrue(activity instanceof Motion);
		assertNotNull(activity.findViewById(R.id.button1));
		assertNotNull(activity.findViewById(R.id.linearLayout5));
	}

	@Test
	public void shakePlaysChosenClipThatReleasesItselfWhenDone() {
		// Sound 3 is expected to select clip R.raw.c.
		Motion motion = startWithSound(3, R.raw.c);
		reading(30, 1000);
		MediaPlayer player = motion.player;
		assertEquals(clipSource(R.raw.c), shadowOf(player).getDataSource());
		assertTrue(player.isPlaying());
		// Idling exactly the 300 ms duration fires completion; END means the player was released.
		ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
	}

	@Test
	public void shakeWithNoSoundSavedPlaysNothing() {
		Motion motion = Robolectric.buildActivity(Motion.class).setup().get();
		reading(30, 1000);
		assertNull(motion.player);
	}

	@Test
	public void oneShakeFiresOnceAndLightMovementNever() {
		Motion motion = startWithSound(1, R.raw.a);
		// Exactly 2.0 g stays under a 2.5 g threshold, so no player is made.
		reading(2 * SensorManager.GRAVITY_EARTH, 0);
		assertNull(motion.player);
		// 1000 ms passes a 3.06 g shake.
		reading(30, 1000);
		MediaPlayer first = motion.player;
		assertNotNull(first);
		// This reading comes only 200 ms after the last shake, inside 500 ms, so it counts as the
		// same shake.
		reading(30, 1200);
		assertSame(first, motion.player);
		// 1000 ms after the last shake, this counts as a new one and creates a new player.
		reading(30, 2000);
		assertNotSame(first, motion.player);
	}

	@Test
	public void listensToAccelerometerOnlyWhileInFront() {
		ActivityController<Motion> controller = Robolectric.buildActivity(Motion.class).setup();
		// Takes the first listener, assuming Motion registered only its shake detector.
		SensorEventListener detector = shadowOf(sensorManager).getListeners().get(0);
		assertTrue(shadowOf(sensorManager).hasListener(detector, accelerometer));
		controller.pause();
		assertTrue(shadowOf(sensorManager).getListeners().isEmpty());
	}

	@Test
	public void closeButtonFinishesMotion() {
		Motion motion = Robolectric.buildActivity(Motion.class).setup().get();
		motion.findViewById(R.id.button1).performClick();
		assertTrue(motion.isFinishing());
	}

	@Test
	public void bannerLoadsInLinearLayout5UntilDestroyed() {
		ActivityController<Motion> controller = Robolectric.buildActivity(Motion.class).setup();
		LinearLayout holder = controller.get().findViewById(R.id.linearLayout5);
		// The banner is expected as the holder's first child; the cast fails if another view is
		// there.
		TextView banner = (AdView) holder.getChildAt(0);
		assertEquals("Ad", banner.getText().toString());
		controller.destroy();
		assertEquals("", banner.getText().toString());
	}

	@Test
	public void interstitialShowsOnceLoaded() {
		Robolectric.buildActivity(Motion.class).setup();
		// The interstitial's loadAd posts its load onto the main looper, so idling it runs
		// onAdLoaded before the dialog check.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void toastShowsTheMessage() {
		Robolectric.buildActivity(Motion.class).setup().get().toast("Shake it");
		assertEquals("Shake it", ShadowToast.getTextOfLatestToast());
	}
}
