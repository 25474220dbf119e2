/*
 * Serves as the shared base for the app's tests. Subclasses launch activities through start,
 * launch or follow, so each one is recorded for teardown. They drive time with idle or until, and
 * they identify what an ImageView shows by its centre pixel colour, compared with the first frame
 * of an animation.
 */
package com.selvoro.talking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.selvoro.settings.MyApplication;
import com.selvoro.util.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

// Runs the app under Robolectric as a user drives it: the microphone hears "level" and delivers its
// samples at the recorder's own rate, launched activities are closed after each test and the
// build's settings are restored.
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	/**
	 * Volatile because tests write it on the test thread while the fake recorder reads it on
	 * whichever thread reads the AudioRecord.
	 */
	static volatile short level;
	private final List<ActivityController<?>> controllers = new ArrayList<>();

	@Before
	public void microphone() {
		// Reset for each test, so a level set by an earlier test is never heard.
		level = 0;
		ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
			@Override
			public int readInShortArray(short[] buffer, int offset, int size, boolean blocking) {
				try {
					// Sleeping for the buffer's duration paces reads like a device: 4410 samples
					// at 44100 Hz take 100 ms. The 1 ms minimum keeps tiny reads from spinning.
					Thread.sleep(Math.max(1, size * 1000L / record.getSampleRate()));
				} catch (InterruptedException e) {
					return 0;
				}
				// Every sample equals level, so the peak heard is exactly level.
				Arrays.fill(buffer, offset, offset + size, level);
				return size;
			}
		});
	}

	@After
	public void close() {
		for (ActivityController<?> controller : controllers) {
			try {
				controller.pause().stop().destroy();
			} catch (RuntimeException e) {
				// already closed by the app
			}
		}
		// Tests switch these static settings; restoring them keeps the next test on the ad build
		// for GOOGLE.
		MyApplication.Ads = true;
		MyApplication.store = Store.GOOGLE;
	}

	<T extends Activity> ActivityController<T> start(Class<T> type, Intent intent) {
		// setup() drives the activity through create, start and resume until it is visible.
		ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
		controllers.add(controller);
		return controller;
	}

	<T extends Activity> T launch(Class<T> type, Intent intent) {
		return start(type, intent).get();
	}

	// Launches the activity that "from" started last, which must be of the given type
	<T extends Activity> T follow(Activity from, Class<T> type) {
		// Each call takes the next intent from the queue. Launching with that same intent gives
		// its extras to the new activity.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return launch(type, intent);
	}

	static void idle(long milliseconds) {
		// Advances the main looper's clock by the given time and runs every task due by then.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(milliseconds));
	}

	// Runs the main looper while the app's threads work in real time, until the condition holds
	static void until(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			// idle() runs what is already due without moving the clock, so results posted from
			// background threads get handled.
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	// The colour in the middle of what an image view shows
	static int shown(ImageView imageView) {
		Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
		return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
	}

	// The colour of an animation's first frame in assets/main
	static int frame(Activity activity, int animationID) {
		ArrayList<List<String>> images = new ArrayList<>();
		// This is the same list FrameAnimation loads for main, so a position in it is the
		// animation id.
		Animations.dumpAnimsMain(images);
		try {
			Bitmap bitmap = BitmapFactory.decodeStream(activity.getAssets().open("main/" + images.get(animationID).get(0)));
			return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
		} catch (IOException e) {
			throw new AssertionError(e);
		}
	}
}
