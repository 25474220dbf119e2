// Stand-in for the ad library's video set-up: one instance, no network.
package com.selvoro.marketing;

import android.content.Context;

public class VideoInit {
	private static VideoInit instance;

	public static VideoInit getInstance(Context context) {
		if (instance == null) {
			instance = new VideoInit();
		}
		return instance;
	}
}
