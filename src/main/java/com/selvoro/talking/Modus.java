package com.selvoro.talking;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.selvoro.settings.MyApplication;
import com.selvoro.talking.besttalkingstarsallinone.R;
import com.selvoro.util.Store;

//
// Character Modus
// Sets the appearance of the character
//

public class Modus implements View.OnClickListener
{
	/**
	 * These values index every pool below. All pools must keep the same order and hold six
	 * entries.
	 */
	public static final int BABSY	 	= 0;
	public static final int SQUIRREL 	= 1;
	public static final int DONKEY	 	= 2;
	public static final int ALAN	 	= 3;
	public static final int PENGU 		= 4;
	public static final int DOG	 		= 5;

	public static final int DEFAULT		= BABSY;	
	
	/**
	 * -1 only until the constructor calls reset(), which is before any listener can be set.
	 */
	private int type = -1;												// set modus, constants defined above
	
	private ImageView imageViewBackground, imageViewProduct;
	
	private BitmapFactory.Options bitmapFactoryOptions;
	
	private int[] imagePoolBackground = 
	{
		R.drawable.background0,
		R.drawable.background1,
		R.drawable.background2,
		R.drawable.background3,
		R.drawable.background4,
		R.drawable.background5
	};
	private String[] marketPool =
	{
		"com.selvoro.talking.baum.TalkingBabsyBaby",				// BABSY
		"com.selvoro.talking.baum.TalkingJamesSquirrel",			// SQUIRREL
		"com.selvoro.talking.baum.TalkingDonaldDonkey",			// DONKEY
		"com.selvoro.talking.baum.TalkingAlanAlien",				// ALAN
		"com.selvoro.talking.baum.TalkingPenguandPengaPenguin",	// PENGU
		"com.selvoro.talking.baum.TalkingJohnDogandSoundboard"		// DOG
	};
	private int[] marketImagePool =
	{
		R.drawable.ad_product0,		// BABSY
		R.drawable.ad_product1,		// SQUIRREL
		R.drawable.ad_product2,		// DONKEY
		R.drawable.ad_product3,		// ALAN
		R.drawable.ad_product4,		// PENGU
		R.drawable.ad_product5		// DOG
	};
	
	private OnModusChangeListener onModusChangeListener;
	
	// Set modus to default character
	//
	Modus(Activity activity, ImageView modusBackground, ImageView modusProduct)
	{
		this.imageViewBackground = modusBackground;
		this.imageViewProduct = modusProduct;
		if (MyApplication.Ads)
		{
			// The product image only opens the store with ads.
			this.imageViewProduct.setOnClickListener(this);
		}
		
		bitmapFactoryOptions = new BitmapFactory.Options();
		// Keeps the bitmap at the resource's pixel size instead of letting decodeResource scale it
		// for the screen density.
		bitmapFactoryOptions.inScaled = false;		// use exakt right size (no scale of 9-patches - which are possible with xml). BitmapFactory.decodeResource will automatically scale up or down!
		
		reset();
	}
	
	// Set modus
	//
	public void setType(int type)
	{
		// The listener sees the old and new type before the field changes. type must be 0 to 5, or
		// the pool lookups below throw.
		if (onModusChangeListener != null)
		{
			onModusChangeListener.OnModusChanged(this.type, type);
		}
		this.type = type;
		this.imageViewBackground.setImageBitmap(BitmapFactory.decodeResource(this.imageViewBackground.getContext().getResources(), imagePoolBackground[type], bitmapFactoryOptions));	// use bitmapFactoryOptions to prevent autoscale!
		if (MyApplication.Ads)
		{
			this.imageViewProduct.setImageResource(marketImagePool[type]);
		}
	}
	
	// Get actual modus
	//
	public int getType()
	{
		return type;
	}
	
	// Set modus to default character
	//
	public void reset()
	{
		setType(DEFAULT);
	}
	
	// Set an event listener for changes in modus
	//
	public void setOnModusChangeListener(OnModusChangeListener onModusChangeListener)
	{
		this.onModusChangeListener = onModusChangeListener;
	}
	
	// Click on product image
	//
	@Override
	public void onClick(View view)
	{
		String packageName = "";
		
		// The store adds a suffix to the package name. For example, BABSY on AMAZON gives
		// "com.selvoro.talking.baum.TalkingBabsyBaby.amazon.free". Unlisted stores use the plain
		// name.
		switch (MyApplication.store)
		{
        case GOOGLE:
        	packageName = marketPool[type];
            break;
        case AMAZON:
        	packageName = marketPool[type] + ".amazon.free";
            break;
        case SAMSUNG:
        	packageName = marketPool[type] + ".samsung.free";
            break;
		default:
			packageName = marketPool[type];
		}
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(Store.getProductLink(packageName, "BestOfTalking")));
		// When the task is reset from the launcher, the store screen is cleared from this task.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		view.getContext().startActivity(intent);
	}
	
	// ==============================================================================================
	// Interface listener
	// ==============================================================================================
	
	public interface OnModusChangeListener
	{
		public void OnModusChanged(int previousModus, int currentModus);
	}
}
