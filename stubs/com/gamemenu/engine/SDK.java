/*
 * Stand-in for the game engine's bridge, which is not rebuilt here: it only logs what the engine
 * is told.
 */
package com.gamemenu.engine;

import android.util.Log;

public class SDK {

	public static void onShowBanner() {
		Log.i("SDK", "engine told: banner shown");
	}

	public static void onHideBanner() {
		Log.i("SDK", "engine told: banner hidden");
	}

}
