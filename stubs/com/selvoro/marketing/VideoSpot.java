// Stand-in for the ad library's video spot: shows nothing, no network.
package com.selvoro.marketing;

import android.widget.ImageView;

public class VideoSpot {
	public VideoSpot(ImageView imageView) {}

	public void start() {}
}
