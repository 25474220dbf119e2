/*
 * Checks the game toolbar on the main screen and in Hub: its icon count, a one-time scroll, the
 * premium build's shorter list, and that an icon opens its game through VideoAd.
 */
package com.selvoro.talking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.selvoro.inapp.Game;
import com.selvoro.marketing.VideoAd;
import com.selvoro.settings.MyApplication;
import com.selvoro.talking.besttalkingstarsallinone.R;

import org.junit.Test;

public class ToolbarGameTest extends AppTest {

	private static LinearLayout toolbar(Activity activity) {
		return activity.findViewById(R.id.LinearLayoutToolbarGame);
	}

	// A tap on a toolbar icon opens its game through the video ad
	private void opens(Activity activity, int index) {
		View icon = toolbar(activity).getChildAt(index);
		// Each icon's tag holds its Hub pool position, which can differ from its child index.
		int position = (Integer) icon.getTag();
		icon.performClick();
		VideoAd videoAd = follow(activity, VideoAd.class);
		assertEquals(Hub.INTENT_POOL[position], videoAd.getIntent().getStringExtra("ExtraActivityTarget"));
		Activity game = follow(videoAd, Game.class);
		// The game activity gets the pool's extra pair, with the key at index 0 and the value at
		// index 1.
		assertEquals(Hub.INTENT_EXTRA_POOL[position][1], game.getIntent().getStringExtra(Hub.INTENT_EXTRA_POOL[position][0]));
	}

	@Test
	public void toolbarScrollsOnceAndOpensGames() {
		MainActivity main = launch(MainActivity.class, null);
		assertEquals(19, toolbar(main).getChildCount());
		ScrollView scrollView = main.findViewById(R.id.ViewToolbarGame);
		// After 2.5 s the list has scrolled down; after 5 s it is back at the top.
		idle(2500);
		assertTrue(scrollView.getScrollY() > 0);
		idle(2500);
		assertEquals(0, scrollView.getScrollY());
		opens(main, 0);
	}

	@Test
	public void hubListsTheSameGames() {
		MainActivity main = launch(MainActivity.class, null);
		main.findViewById(R.id.ImageViewMainGameHub).performClick();
		Hub hub = follow(main, Hub.class);
		assertEquals(19, toolbar(hub).getChildCount());
		// Index 18 is the last of the 19 icons.
		opens(hub, 18);
	}

	@Test
	public void premiumToolbarLeavesOutTwoGames() {
		MyApplication.Ads = false;
		MainActivity main = launch(MainActivity.class, null);
		LinearLayout toolbar = toolbar(main);
		assertEquals(17, toolbar.getChildCount());
		for (int i = 0; i < 17; i++) {
			// Tags are Integers, so these checks compare them by equals with the boxed 12 and 8.
			assertNotEquals(12, toolbar.getChildAt(i).getTag());
			assertNotEquals(8, toolbar.getChildAt(i).getTag());
		}
		// The premium layout gives the toolbar a weight of 1.9.
		assertEquals(1.9f, ((LinearLayout.LayoutParams) main.findViewById(R.id.ViewToolbarGame).getLayoutParams()).weight, 0);
	}
}
