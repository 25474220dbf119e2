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
	// The games are not part of this app: every entry opens the game stand-in
	private static final String GAME = Game.class.getName();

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
	public static final String[] INTENT_POOL =
	{
		GAME,
		GAME,
		GAME,
		GAME,
		GAME,
		GAME,
		GAME,
		GAME,
		GAME,
		GAME,
		GAME,
		GAME,
		GAME,
		GAME,
		GAME,
		GAME,
		GAME,
		GAME,
		GAME
	};
	public static final String[][] INTENT_EXTRA_POOL =
	{
		{ "Game", "0" },
		{ "Game", "1" },
		{ "Game", "2" },
		{ "Game", "3" },
		{ "Game", "4" },
		{ "Game", "5" },
		{ "Game", "6" },
		{ "Game", "7" },
		{ "Game", "8" },
		{ "Game", "9" },
		{ "Game", "10" },
		{ "Game", "11" },
		{ "Game", "12" },
		{ "Game", "13" },
		{ "Game", "14" },
		{ "Game", "15" },
		{ "Game", "16" },
		{ "Game", "17" },
		{ "Game", "18" }
	};

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hub);
		new ToolbarGame(this);
	}
}
