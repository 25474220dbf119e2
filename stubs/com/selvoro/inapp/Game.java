// Stand-in for the game packs that the hub lists: one plain screen that shows its extra "Game".
package com.selvoro.inapp;

import com.selvoro.marketing.Screen;

public class Game extends Screen {}
