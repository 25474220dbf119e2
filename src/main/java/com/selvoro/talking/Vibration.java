/*
 * Plays a vibration pattern from Options.VIBRATOR_POOL by index, but only while the stored
 * preference, read into vibrationOn, is enabled.
 */
package com.selvoro.talking;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Vibrator;

public class Vibration {
	public static final String PREFERENCES_VIBRATOR = "VibrationSet";
	private SharedPreferences sharedPreferences;
	
	private Vibrator vibrator;
	private boolean vibrationOn;
	
	Vibration(Context context, SharedPreferences sharedPreferences) {
		this.sharedPreferences = sharedPreferences;
		vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
	}
	
	/**
	 * Must run before vibrate; until it does, vibrationOn is false. A missing preference counts
	 * as enabled.
	 */
	void readPreferences() {
		vibrationOn = sharedPreferences.getBoolean(PREFERENCES_VIBRATOR, true);
	}
	
	void vibrate(int type) {
		// Indices past the end of the pool are ignored. The repeat index of -1 plays the pattern
		// once.
		if(type < Options.VIBRATOR_POOL.length) {
			if(vibrationOn) {
				vibrator.vibrate(Options.VIBRATOR_POOL[type], -1);
			}
		}
	}
	
	void stop() {
		// Cancels any pattern in progress, whatever the preference.
		vibrator.cancel();
	}

}
