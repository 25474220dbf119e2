/*
 * Shows the game hub layout with its game toolbar, and holds the game list as three static arrays
 * that share one position: the icon drawable, the class name of the activity to open, and an extra
 * key/value pair.
 */
package com.selvoro.talking;

import android.app.Activity;
import android.os.Bundle;

import com.selvoro.inapp.Game;
import com.selvoro.talking.besttalkingstarsallinone.R;

//
// Game Hub
// Lists the games; the pools are read in parallel by index
//

public class Hub extends Activity
{
	public static final int[] IMAGE_POOL =
	{
		R.drawable.game0,
		R.drawable.game1,
		R.drawable.game2,
		R.drawable.game3,
		R.drawable.game4,
		R.drawable.game5,
		R.drawable.game6,
		R.drawable.game7,
		R.drawable.game8,
		R.drawable.game9,
		R.drawable.game10,
		R.drawable.game11,
		R.drawable.game12,
		R.drawable.game13,
		R.drawable.game14,
		R.drawable.game15,
		R.drawable.game16,
		R.drawable.game17,
		R.drawable.game18
	};
	/**
	 * Both arrays are sized from IMAGE_POOL, so the static block gives every new icon an entry.
	 */
	public static final String[] INTENT_POOL = new String[IMAGE_POOL.length];
	public static final String[][] INTENT_EXTRA_POOL = new String[IMAGE_POOL.length][];

	// The games are not part of this app: every entry opens the game stand-in, told which game it is
	static
	{
		for (int i = 0; i < IMAGE_POOL.length; i++)
		{
			INTENT_POOL[i] = Game.class.getName();
			// Example: position 9 gives the extra Game=9 for the Game activity.
			INTENT_EXTRA_POOL[i] = new String[] { "Game", String.valueOf(i) };
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hub);
		new ToolbarGame(this);
	}
}
