/*
 * Fills a scrolling toolbar with tappable images, one for each pool index in the selected list. A
 * tap launches VideoAd with the target from Hub.INTENT_POOL and an optional extra. The constructor
 * picks the list by MyApplication.Ads and builds the views immediately. The premium list leaves
 * out indices 12 and 8 and sets the toolbar's layout weight to 1.9. scrollBottomAndTop plays a
 * one-time hint that scrolls the parent ScrollView down and then back up.
 */
package com.selvoro.talking;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.selvoro.marketing.VideoAd;
import com.selvoro.settings.MyApplication;
import com.selvoro.talking.besttalkingstarsallinone.R;

public class ToolbarGame implements View.OnClickListener  {
	
	// Indices into Hub.IMAGE_POOL / Hub.INTENT_POOL
	private final static int[] ITEMS_FREE = {
		18,
		17,
		14,
		0,
		13,
		1,
		15,
		16,
		3,
		4,
		11,
		10,
		5,
		2,
		6,
		7,
		9,
		12,
		8
	};
	
	private final static int[] ITEMS_PREMIUM = {
		18,
		17,
		14,
		0,
		13,
		1,
		15,
		16,
		3,
		4,
		11,
		10,
		5,
		2,
		6,
		7,
		9,
	};
	
	/**
	 * This field is static, so it holds the list chosen by the most recently built ToolbarGame.
	 */
	private static int[] ITEMS;
	
	private Activity activity;
	private LinearLayout linearLayout;
	/**
	 * Limits the hint to one run per instance. It is cleared when the delayed hint starts, not
	 * when scrollBottomAndTop is called.
	 */
	private boolean tutorialScroll = true;
	
	public ToolbarGame(Activity activity) {
		this.activity = activity;
		
		if(MyApplication.Ads) {
			ITEMS = ITEMS_FREE;
		}
		else {
			ITEMS = ITEMS_PREMIUM;
			
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) activity.findViewById(R.id.ViewToolbarGame).getLayoutParams();
			params.weight = 1.9f;
		}
		
		linearLayout = activity.findViewById(R.id.LinearLayoutToolbarGame);
		
		setLayout();
	}
	
	private void setLayout() {
		final int LAYOUT_PADDING_IN_DP = 1;
		
		for(int i = 0; i < ITEMS.length; i++) {		
			// Get density pixels for padding
			float scale = activity.getResources().getDisplayMetrics().density;
			// Rounds to the nearest pixel: at a density of 2.0, 1 dp gives (int)(2.5) = 2 px.
			int paddingDP = (int) (LAYOUT_PADDING_IN_DP * scale + 0.5f);
			
			ImageView imageView = new ImageView(activity);
			imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
			imageView.setAdjustViewBounds(true);
			imageView.setPadding(paddingDP, paddingDP, paddingDP, paddingDP);
			imageView.setOnClickListener(this);
			// The tag holds the pool index rather than the list position, so onClick can index the
			// pools directly.
			imageView.setTag(ITEMS[i]);
			imageView.setImageResource(Hub.IMAGE_POOL[ITEMS[i]]);
	
			linearLayout.addView(imageView);
		}
	}
	
	/*	Scrolls the toolbar down and back up once as a hint */
	void scrollBottomAndTop() {
		if(tutorialScroll) {
			final ScrollView scrollView = (ScrollView) linearLayout.getParent();

			scrollView.postDelayed(new Runnable() {
				@Override
				public void run() {
					// The height is read after the one-second delay so the toolbar has been laid
					// out. Each tick scrolls one twentieth of that height.
					final int height = linearLayout.getHeight();
					final int scroll = height / 20; 
						
					tutorialScroll = false;
					
					// Created first but started only from the downward timer's onFinish. Each 1500
					// ms timer ticks about 30 times at 50 ms, moving about 30 × height/20 = 1.5
					// heights in each direction.
					final CountDownTimer scrollUp = new CountDownTimer(1500, 50) {
				        public void onTick(long millisUntilFinished) {
				        	scrollView.smoothScrollBy(0,-scroll);
				        }
				        
				        public void onFinish() {
				        }
	
					};

					new CountDownTimer(1500, 50) {
				        public void onTick(long millisUntilFinished) {
				        	scrollView.smoothScrollBy(0, scroll);
				        }
				        
				        public void onFinish() {
				        	scrollUp.start();
				        }
	
					}.start();
	
				}
	
			}, 1 * 1000);
		}
	}
	
	@Override
	public void onClick(View v) {
		// Parses the pool index that setLayout stored in the tag.
		int position = Integer.valueOf(v.getTag().toString());

		Intent intent = new Intent();
		intent.setClass(v.getContext(), VideoAd.class);	
		intent.putExtra("ExtraActivityTarget", Hub.INTENT_POOL[position]);							
		// The extra is added only when the pool entry holds exactly a key and a value.
		if(Hub.INTENT_EXTRA_POOL[position].length == 2) {
			intent.putExtra(Hub.INTENT_EXTRA_POOL[position][0], 	// Key
							Hub.INTENT_EXTRA_POOL[position][1]); 	// Value
		}
		
		activity.startActivity(intent);
	}
}
