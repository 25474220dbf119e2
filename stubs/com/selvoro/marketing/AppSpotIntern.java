// Stand-in for the ad library's internal app spot: never available, shows nothing.
package com.selvoro.marketing;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

public class AppSpotIntern extends AppSpot {
	public static boolean isAvailable(Context context) {
		return false;
	}

	public AppSpotIntern(Activity activity, ImageView imageView, String callBy) {
		super(activity, imageView, callBy);
	}
}
