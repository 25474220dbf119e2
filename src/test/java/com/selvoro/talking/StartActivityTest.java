/*
 * Tests StartActivity in the ad and premium builds: its screen contents, the pre-roll ad and app
 * list it opens, and the game and facebook icons. It also covers the noise threshold the screen
 * measures from the faked microphone and passes to MainActivity in the int extra auto. The
 * microphone tests depend on real time, because the recording thread runs outside the paused
 * looper.
 */
package com.selvoro.talking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioRecord;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selvoro.inapp.Game;
import com.selvoro.marketing.AppList;
import com.selvoro.marketing.Pread;
import com.selvoro.marketing.UserInfos;
import com.selvoro.marketing.VideoAd;
import com.selvoro.settings.MyApplication;
import com.selvoro.talking.besttalkingstarsallinone.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashSet;
import java.util.Set;

public class StartActivityTest extends AppTest {

	// The threshold that the start screen hands to the main screen after hearing the microphone
	private int auto(int peak, boolean back) throws InterruptedException {
		// Every fake sample equals this value, so it is the peak the start screen hears.
		level = (short) peak;
		StartActivity start = launch(StartActivity.class, null);
		Thread.sleep(2000);	// the first buffer is thrown away, the next ones count
		if (back) {
			start.onBackPressed();
		} else {
			start.findViewById(R.id.ImageViewStartAnimation).performClick();
		}
		Intent intent = shadowOf(start).getNextStartedActivity();
		// Skips intents started earlier, such as Pread or AppList, until it reaches the one for
		// MainActivity.
		while (!intent.getComponent().getClassName().equals(MainActivity.class.getName())) {
			intent = shadowOf(start).getNextStartedActivity();
		}
		assertTrue(start.isFinishing());
		return intent.getIntExtra("auto", 0);
	}

	private static int resource(ImageView imageView) {
		return shadowOf(imageView.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void launchAdBuild() throws InterruptedException {
		level = 3000;
		StartActivity start = launch(StartActivity.class, null);
		ImageView background = start.findViewById(R.id.ImageViewStartBackground);
		assertTrue(shadowOf(((BitmapDrawable) background.getDrawable()).getBitmap()).getDescription().endsWith("drawable/start_background"));
		assertEquals(1, ((LinearLayout) start.findViewById(R.id.LinearLayoutStartAd)).getChildCount());

		// the start animation loops over the frames of assets/start
		ImageView animation = start.findViewById(R.id.ImageViewStartAnimation);
		Set<Integer> colours = new HashSet<>();
		for (int i = 0; i < 16; i++) {
			colours.add(shown(animation));
			idle(Animations.ANIMATION_INTERVAL);
		}
		// 16 samples one interval apart over a looping animation; four distinct colours mean every
		// frame of assets/start was shown, each with its own centre colour.
		assertEquals(4, colours.size());

		// the 19 game icons and facebook, in rows of 7
		LinearLayout inApps = start.findViewById(R.id.LinearLayoutStartInApps);
		assertEquals(3, inApps.getChildCount());
		for (int i = 0; i < 20; i++) {
			// i / 7 picks the row and i % 7 the slot, so i = 19, the facebook icon, lands in row 2
			// at slot 5.
			LinearLayout row = (LinearLayout) inApps.getChildAt(i / 7);
			assertEquals(7, row.getChildCount());
			assertEquals(i < 19 ? Hub.IMAGE_POOL[i] : R.drawable.facebook_logo, resource((ImageView) row.getChildAt(i % 7)));
		}

		// the pre-roll ad, then the more-apps list
		ShadowActivity.IntentForResult pread = shadowOf(start).getNextStartedActivityForResult();
		assertEquals(Pread.class.getName(), pread.intent.getComponent().getClassName());
		// The pre-roll ad is started for a result with request code 1. Delivering RESULT_OK then
		// leads to the app list, called with CallBy FirstAd.
		assertEquals(1, pread.requestCode);
		Activity preroll = follow(start, Pread.class);
		assertTrue(preroll.isFinishing());
		shadowOf(start).receiveResult(pread.intent, Activity.RESULT_OK, null);
		assertEquals("FirstAd", follow(start, AppList.class).getIntent().getStringExtra("CallBy"));

		// the start button leads to the main screen with the measured threshold
		Thread.sleep(2000);
		start.findViewById(R.id.ImageViewStartButton).performClick();
		Intent main = shadowOf(start).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
		assertEquals(3000 + 2970, main.getIntExtra("auto", 0));
		assertTrue(start.isFinishing());
	}

	@Test
	public void launchPremiumBuild() {
		MyApplication.Ads = false;
		StartActivity start = launch(StartActivity.class, null);
		assertEquals(MainActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
		assertTrue(start.isFinishing());
	}

	@Test
	public void thresholdIsRaisedAndCapped() throws InterruptedException {
		// A silent peak still yields 2500 + 3020, and a peak of 30000 is capped at 22000. Both
		// exits, the back key and the animation tap, pass the value on.
		assertEquals(2500 + 3020, auto(0, true));
		assertEquals(22000, auto(30000, false));
	}

	@Test
	public void stopRightAfterStartReleasesMicrophone() {
		// Stops right after starting, without setup(), then waits in real time until the
		// audioRecord field holds a recorder in STATE_UNINITIALIZED, the state AudioRecord reports
		// after release().
		StartActivity start = Robolectric.buildActivity(StartActivity.class).create().start().stop().get();
		until(() -> {
			AudioRecord record = ReflectionHelpers.getField(start, "audioRecord");
			return record != null && record.getState() == AudioRecord.STATE_UNINITIALIZED;
		});
	}

	@Test
	public void iconsOpenGamesAndFacebook() {
		StartActivity start = launch(StartActivity.class, null);
		// Discards the Pread intent, so the next intent is the one the click starts.
		shadowOf(start).getNextStartedActivity();	// Pread
		LinearLayout inApps = start.findViewById(R.id.LinearLayoutStartInApps);
		LinearLayout lastRow = (LinearLayout) inApps.getChildAt(2);
		// 20 icons fill 21 slots, so slot 6 of the last row is padding with no image.
		assertNull(((ImageView) lastRow.getChildAt(6)).getDrawable());	// padding of the last row

		((LinearLayout) inApps.getChildAt(1)).getChildAt(2).performClick();	// game 9
		VideoAd videoAd = follow(start, VideoAd.class);
		assertEquals(Game.class.getName(), videoAd.getIntent().getStringExtra("ExtraActivityTarget"));
		// The game opens through VideoAd, named in ExtraActivityTarget, and receives
		// Hub.INTENT_EXTRA_POOL[9], which is Game = 9.
		assertEquals("9", follow(videoAd, Game.class).getIntent().getStringExtra("Game"));

		lastRow.getChildAt(5).performClick();
		Intent facebook = shadowOf(start).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, facebook.getAction());
		// The facebook link is the redirect address plus UserInfos.UserParams, opened with
		// ACTION_VIEW.
		assertEquals("https://facebook.android.vendor.example/android/ad/facebook/redirect.pl?" + UserInfos.UserParams(start), facebook.getDataString());
	}
}
