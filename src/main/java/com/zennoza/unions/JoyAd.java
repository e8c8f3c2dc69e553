/*
 * Keeps one Activity in a static field; getActivity returns null until setActivity runs, and each
 * call replaces the last.
 */
package com.zennoza.unions;

import android.app.Activity;

/**
 * Holds the game's activity, handed in once by the game with setActivity.
 */
public class JoyAd {

	private static Activity mActivity = null;

	public static void setActivity(Activity activity) {
		mActivity = activity;
	}

	public static Activity getActivity() {
		return mActivity;
	}

}
