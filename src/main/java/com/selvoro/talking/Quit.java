/*
 * Sends the user to a web address through an ACTION_VIEW intent and can close the calling
 * activity.
 */
package com.selvoro.talking;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

//
// Quit
// Opens a link with parameters and, if wanted, finishes the activity
//

public class Quit
{
	private Activity	activity;
	private boolean		finish;

	public Quit(Activity activity, boolean finish)
	{
		this.activity = activity;
		this.finish = finish;
	}

	// Open url?params
	//
	public void execute(String url, String params)
	{
		// params is appended unencoded after a "?", so url must not already carry a query.
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url + "?" + params)));
		if (finish)
		{
			activity.finish();
		}
	}
}
