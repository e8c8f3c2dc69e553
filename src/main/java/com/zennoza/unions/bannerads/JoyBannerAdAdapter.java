/*
 * Declares the banner contract: initBannerAd takes the activity, a position and a type string,
 * then showBannerAd, closeBannerAd and releaseBannerAd drive it, and getShowState reports whether
 * it is showing.
 */
package com.zennoza.unions.bannerads;

import android.app.Activity;

import com.zennoza.unions.JoyBannerAdPosition;

/**
 * A banner that a game's activity drives: init, show, close, release.
 */
public abstract class JoyBannerAdAdapter {

	public abstract void initBannerAd(Activity activity,
			JoyBannerAdPosition position, String bannerType);

	public abstract void showBannerAd();

	public abstract void closeBannerAd();

	public abstract void releaseBannerAd();

	public abstract boolean getShowState();

}
