/*
 * Static build switches read app-wide: ads on or off, and which store the store links target;
 * tests set and restore them.
 */
package com.selvoro.settings;

import android.app.Application;

import com.selvoro.util.Store;

//
// The app's settings of this build
//

public class MyApplication extends Application
{
	public static boolean	Ads = true;				// the ad build; the premium build has false
	public static Store		store = Store.GOOGLE;	// the store this build is for
}
