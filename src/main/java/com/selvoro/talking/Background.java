/*
 * Decodes a drawable resource into a bitmap and shows it in an ImageView.
 */
package com.selvoro.talking;

import android.graphics.BitmapFactory;
import android.widget.ImageView;

//
// Background
//

public class Background
{
	// Show a drawable unscaled, in the resource's own pixel size
	//
	public static void setResource(ImageView imageView, int drawable)
	{
		BitmapFactory.Options bitmapFactoryOptions = new BitmapFactory.Options();
		// Without this, decodeResource scales the bitmap from its resource density folder to the
		// screen density.
		bitmapFactoryOptions.inScaled = false;
		imageView.setImageBitmap(BitmapFactory.decodeResource(imageView.getResources(), drawable, bitmapFactoryOptions));
	}
}
