/*
 * Names the stores a build can target and builds store links that depend on the static
 * MyApplication.store.
 */
package com.selvoro.util;

import com.selvoro.settings.MyApplication;

//
// The stores the app is published in
//

public enum Store
{
	GOOGLE,
	AMAZON,
	SAMSUNG;

	// Link to a package's page in the store of this build
	//
	public static String getProductLink(String packageName, String campaign)
	{
		switch (MyApplication.store)
		{
		case AMAZON:
			return "amzn://apps/android?p=" + packageName;
		case SAMSUNG:
			return "samsungapps://ProductDetail/" + packageName;
		default:
			// Only this link carries the campaign, as utm_campaign inside the referrer parameter,
			// with its "=" encoded as %3D.
			return "market://details?id=" + packageName + "&referrer=utm_campaign%3D" + campaign;
		}
	}

	// Package of the deluxe version
	//
	public static String getPremiumPackageId(String packageName)
	{
		return packageName + ".premium";
	}
}
