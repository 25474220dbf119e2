// Stand-in screen of the ad library: shows its name and the extras it was opened with.
package com.selvoro.marketing;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class Screen extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StringBuilder text = new StringBuilder(getClass().getSimpleName());
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			for (String key : extras.keySet()) {
				text.append('\n').append(key).append(": ").append(extras.get(key));
			}
		}
		TextView textView = new TextView(this);
		textView.setText(text);
		setContentView(textView);
	}
}
