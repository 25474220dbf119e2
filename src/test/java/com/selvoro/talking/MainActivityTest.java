/*
 * Drives MainActivity as a user would, with touches, clicks, the back key and dialog answers, and
 * checks what it shows, plays and starts. Shown frames are compared by centre colour through
 * AppTest.frame. Sounds are looked up in the activity's private SoundPool, and started activities
 * are followed along with the intents they received. Some tests change MyApplication's static
 * build settings before launching, and AppTest restores them afterwards.
 */
package com.selvoro.talking;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selvoro.marketing.AppList;
import com.selvoro.marketing.Postad;
import com.selvoro.marketing.Rating;
import com.selvoro.marketing.TubeOverviewActivity;
import com.selvoro.marketing.VideoAd;
import com.selvoro.settings.MyApplication;
import com.selvoro.talking.besttalkingstarsallinone.R;
import com.selvoro.util.Store;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class MainActivityTest extends AppTest {

	/**
	 * dispatchTouchEvent reaches touch listeners, which performClick would skip. DOWN and UP share
	 * one time and the point 1,1 inside the view.
	 */
	static void touch(View view) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
	}

	private static void answer(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		// Runs whatever the button click posted to the main looper, such as the dialog closing.
		idle(0);
	}

	// Whether the sound of an animation, the raw resource a<id>, was played
	private static boolean soundPlayed(MainActivity main, int animationID) {
		// Reads the private fields sound and soundPool by reflection; renaming either field breaks
		// this helper.
		SoundPool soundPool = ReflectionHelpers.getField(ReflectionHelpers.getField(main, "sound"), "soundPool");
		return shadowOf(soundPool).wasResourcePlayed(main.getResources().getIdentifier("a" + animationID, "raw", main.getPackageName()));
	}

	static ImageView character(MainActivity main) {
		return main.findViewById(R.id.ImageViewMainAnimation);
	}

	private static String background(MainActivity main) {
		ImageView background = main.findViewById(R.id.ImageViewMainBackground);
		// Robolectric's bitmap description names the resource the bitmap was decoded from, so the
		// test checks how it ends.
		return shadowOf(((BitmapDrawable) background.getDrawable()).getBitmap()).getDescription();
	}

	@Test
	public void idleCharacterPlaysWaitAnimation() {
		MainActivity main = launch(MainActivity.class, null);
		// idle(0) runs the first posted frame without advancing time.
		idle(0);
		assertEquals(frame(main, Animations.ANIMATION_WAIT[Modus.BABSY]), shown(character(main)));
		Object first = character(main).getDrawable();
		idle(Animations.ANIMATION_INTERVAL);
		// Compared by identity, not colour, so the check holds even if neighbouring frames share a
		// centre colour.
		assertNotEquals(first, character(main).getDrawable());

		// a touch animation falls back to the wait animation when it has finished
		touch(main.findViewById(R.id.ViewMainTouch2));
		idle(0);
		assertEquals(frame(main, 4), shown(character(main)));
		// Waits past the end of the touch animation, so the wait animation's first frame is on
		// screen again.
		idle(28 * Animations.ANIMATION_INTERVAL + 10);
		assertEquals(frame(main, Animations.ANIMATION_WAIT[Modus.BABSY]), shown(character(main)));
	}

	@Test
	public void touchPlaysAnimationSoundAndVibration() {
		MainActivity main = launch(MainActivity.class, null);
		Vibrator vibrator = (Vibrator) main.getSystemService(Context.VIBRATOR_SERVICE);
		int[] zones = { R.id.ViewMainTouch1, R.id.ViewMainTouch2 };
		for (int i = 0; i < zones.length; i++) {
			// Zone i maps to column i of the BABSY row of ANIMATION_TOUCH.
			int animationID = Animations.ANIMATION_TOUCH[Modus.BABSY][i];
			touch(main.findViewById(zones[i]));
			idle(0);
			assertEquals(frame(main, animationID), shown(character(main)));
			assertTrue(soundPlayed(main, animationID));
			// The vibrator's last pattern must equal the Options.VIBRATOR_POOL row for the same
			// animation id.
			assertArrayEquals(Options.VIBRATOR_POOL[animationID], shadowOf(vibrator).getPattern());
		}
	}

	@Test
	public void iconsSwitchCharacter() {
		MainActivity main = launch(MainActivity.class, null);
		int[] icons = { R.id.ImageViewMainTouchIcon1, R.id.ImageViewMainTouchIcon2, R.id.ImageViewMainTouchIcon3,
				R.id.ImageViewMainTouchIcon4, R.id.ImageViewMainTouchIcon5, R.id.ImageViewMainTouchIcon6 };
		int[] products = { R.drawable.ad_product0, R.drawable.ad_product1, R.drawable.ad_product2,
				R.drawable.ad_product3, R.drawable.ad_product4, R.drawable.ad_product5 };
		// type indexes icons, products, background names and ANIMATION_WAIT together. For example,
		// type 2 means icon 3, ad_product2, background2 and ANIMATION_WAIT[2].
		for (int type = 5; type >= 0; type--) {
			main.findViewById(icons[type]).performClick();
			idle(0);
			assertTrue(background(main).endsWith("drawable/background" + type));
			ImageView product = main.findViewById(R.id.ImageViewMainProduct);
			assertEquals(products[type], shadowOf(product.getDrawable()).getCreatedFromResId());
			assertEquals(frame(main, Animations.ANIMATION_WAIT[type]), shown(character(main)));
		}
	}

	@Test
	public void pianoPlaysKeysOfTheCharacter() {
		MainActivity main = launch(MainActivity.class, null);
		main.findViewById(R.id.ImageViewMainTouchIcon3).performClick();	// Donkey
		ImageView button = main.findViewById(R.id.ImageViewMainPiano);
		View panel = main.findViewById(R.id.LinearLayoutMainPiano);
		// The piano panel starts hidden; the button toggles it and shows icon_piano_off while the
		// panel is open.
		assertEquals(View.GONE, panel.getVisibility());
		button.performClick();
		assertEquals(View.VISIBLE, panel.getVisibility());
		assertEquals(R.drawable.icon_piano_off, shadowOf(button.getDrawable()).getCreatedFromResId());

		String[] keys = { "1_1", "1_2", "1_3", "1_4", "1_5", "1_6", "1_7", "1_8", "2_3", "2_4", "2_6", "2_7",
				"2_12", "2_13", "2_15", "2_16", "2_18", "2_19", "2_23", "2_24" };
		for (int i = 0; i < keys.length; i++) {
			// The first 8 keys map to start+0 through start+7, and the rest share one id per pair.
			// For example, i = 8 and 9 give start+8, and i = 19 gives start + 8 + 11/2 = start+13.
			int animationID = Animations.ANIMATION_PIANO_START[Modus.DONKEY] + (i < 8 ? i : 8 + (i - 8) / 2);
			// Key views are found by name, ViewMainPiano plus the key string, for example
			// ViewMainPiano2_12.
			touch(main.findViewById(main.getResources().getIdentifier("ViewMainPiano" + keys[i], "id", main.getPackageName())));
			idle(0);
			assertEquals(frame(main, animationID), shown(character(main)));
			assertTrue(soundPlayed(main, animationID));
		}

		button.performClick();
		assertEquals(View.GONE, panel.getVisibility());
		assertEquals(R.drawable.icon_piano_on, shadowOf(button.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void videoIconOpensVideos() {
		MainActivity main = launch(MainActivity.class, null);
		main.findViewById(R.id.ImageViewMainTouchIcon7).performClick();
		// The icon starts VideoAd, which in turn starts TubeOverviewActivity; follow asserts both
		// class names.
		follow(follow(main, VideoAd.class), TubeOverviewActivity.class);
	}

	@Test
	public void appListIconOpensAppList() {
		MainActivity main = launch(MainActivity.class, null);
		main.findViewById(R.id.ImageViewMainAppList).performClick();
		assertEquals("Talking", follow(main, AppList.class).getIntent().getStringExtra("CallBy"));
	}

	@Test
	public void quitAsksAndChecksOut() {
		MainActivity main = launch(MainActivity.class, null);
		main.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The negative answer only closes the dialog.
		answer(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(dialog.isShowing());

		main.onBackPressed();
		// The neutral answer opens the more-apps address but leaves the activity running.
		answer(DialogInterface.BUTTON_NEUTRAL);
		Intent moreApps = shadowOf(main).getNextStartedActivity();
		assertTrue(moreApps.getDataString().startsWith("https://quit.app.example/android/ad/quit/more_apps.pl?pl=y&"));
		assertFalse(main.isFinishing());

		main.onBackPressed();
		answer(DialogInterface.BUTTON_POSITIVE);
		// The first positive answer leads to Rating, finishes the activity and stores ShowRating
		// false in the default preferences file, named after the package plus _preferences.
		// Because getBoolean defaults to true, a missing key fails the check.
		follow(main, Rating.class);
		assertTrue(main.isFinishing());
		assertFalse(main.getSharedPreferences(main.getPackageName() + "_preferences", Context.MODE_PRIVATE).getBoolean("ShowRating", true));

		MainActivity again = launch(MainActivity.class, null);
		again.onBackPressed();
		answer(DialogInterface.BUTTON_POSITIVE);
		// With ShowRating already false, a later positive answer leads to Postad instead.
		follow(again, Postad.class);
	}

	@Test
	public void premiumBuildHasNoAds() {
		// Set before launching, so the activity is built as the premium build.
		MyApplication.Ads = false;
		MainActivity main = launch(MainActivity.class, null);
		assertNull(((ImageView) main.findViewById(R.id.ImageViewMainAppList)).getDrawable());
		assertFalse(main.findViewById(R.id.ImageViewMainProduct).hasOnClickListeners());
		main.onBackPressed();
		// Back skips the quit dialog and finishes at once.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(main.isFinishing());
	}

	@Test
	public void productOpensCharacterAppInStore() {
		MainActivity main = launch(MainActivity.class, null);
		main.findViewById(R.id.ImageViewMainTouchIcon6).performClick();	// Dog
		View product = main.findViewById(R.id.ImageViewMainProduct);
		String app = "com.selvoro.talking.baum.TalkingJohnDogandSoundboard";
		String[] links = { "market://details?id=" + app + "&referrer=utm_campaign%3DBestOfTalking",
				"amzn://apps/android?p=" + app + ".amazon.free", "samsungapps://ProductDetail/" + app + ".samsung.free" };
		for (Store store : Store.values()) {
			// The store changes between clicks without a relaunch, so the link is built at each
			// click.
			MyApplication.store = store;
			product.performClick();
			Intent intent = shadowOf(main).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			assertEquals(links[store.ordinal()], intent.getDataString());
		}
	}

	@Test
	public void lowVolumeAsksToTurnItUp() {
		AudioManager audioManager = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
		// Volume 1 triggers the toast and volume 2 doesn't, which pins the boundary between them.
		audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 1, 0);
		launch(MainActivity.class, null);
		assertEquals("Please turn up the volume.", ShadowToast.getTextOfLatestToast());

		// Clears the recorded toasts, so the test can check that the second launch shows none.
		ShadowToast.reset();
		audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 2, 0);
		launch(MainActivity.class, null);
		assertNull(ShadowToast.getLatestToast());
	}
}
