// Stand-in for the ad library's user parameters: the package and the device's language as a query.
package com.selvoro.marketing;

import android.content.Context;

import java.util.Locale;

public class UserInfos {
	public static String UserParams(Context context) {
		return "package=" + context.getPackageName() + "&language=" + Locale.getDefault().getLanguage();
	}
}
