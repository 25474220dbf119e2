// Stand-in for the ad library's banner: a plain "Ad" placeholder, no network.
package com.selvoro.marketing;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Ad {
	public Ad(Activity activity, LinearLayout linearLayout) {
		TextView banner = new TextView(activity);
		banner.setText("Ad");
		linearLayout.addView(banner);
	}

	public void start(long seconds) {}

	public void resume() {}

	public void pause() {}

	public void stop() {}

	public void destroy(boolean finish) {}
}
