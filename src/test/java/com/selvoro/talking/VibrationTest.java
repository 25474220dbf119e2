/*
 * Checks Vibration against Robolectric's shadow vibrator: an index equal to the pool's length and
 * index 0 leave it idle, and index 4 starts it. Once the vibrator preference is stored as false
 * and read again, index 4 leaves it idle.
 */
package com.selvoro.talking;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Vibrator;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVibrator;

public class VibrationTest extends AppTest {

	@Test
	public void onlyFilledRowsVibrateWhenSet() {
		Context context = RuntimeEnvironment.getApplication();
		SharedPreferences preferences = context.getSharedPreferences("vibration", Context.MODE_PRIVATE);
		ShadowVibrator vibrator = shadowOf((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE));
		Vibration vibration = new Vibration(context, preferences);
		vibration.readPreferences();
		vibration.vibrate(Options.VIBRATOR_POOL.length);
		vibration.vibrate(0);
		assertFalse(vibrator.isVibrating());
		vibration.vibrate(4);
		assertTrue(vibrator.isVibrating());
		// Stops the buzz from index 4 so the last assertFalse tests the new setting, not a
		// vibration left over from before.
		vibration.stop();

		// commit writes at once, so the readPreferences call right after it sees false.
		preferences.edit().putBoolean(Vibration.PREFERENCES_VIBRATOR, false).commit();
		vibration.readPreferences();
		vibration.vibrate(4);
		assertFalse(vibrator.isVibrating());
	}
}
