// Stand-in for the ad library's app spot: shows nothing, no network.
package com.selvoro.marketing;

import android.app.Activity;
import android.widget.ImageView;

public class AppSpot {
	public AppSpot(Activity activity, ImageView imageView, String callBy) {}

	public void start(int delay) {}

	public void stop() {}
}
