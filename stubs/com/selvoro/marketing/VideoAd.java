// Stand-in for the ad library's video ad: it shows no video and opens its target with the other extras.
package com.selvoro.marketing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class VideoAd extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = new Intent(getIntent());
		intent.setClassName(this, getIntent().getStringExtra("ExtraActivityTarget"));
		intent.removeExtra("ExtraActivityTarget");
		startActivity(intent);
		finish();
	}
}
