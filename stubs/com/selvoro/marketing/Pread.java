// Stand-in for the ad library's pre-roll ad: it shows no ad and finishes at once.
package com.selvoro.marketing;

import android.app.Activity;
import android.os.Bundle;

public class Pread extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setResult(RESULT_OK);
		finish();
	}
}
