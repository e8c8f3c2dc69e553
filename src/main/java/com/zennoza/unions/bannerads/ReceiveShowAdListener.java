/*
 * Listener that RealShow installs after the review countdown. It handles a loaded ad like the
 * default listener, but also sets mShowNow itself before asking to show. An opened ad again hides
 * the banner and restarts the countdown, so the hide, wait and show cycle can repeat. Other events
 * are ignored.
 */
package com.zennoza.unions.bannerads;

import android.util.Log;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;

class ReceiveShowAdListener implements AdListener {

	final JoyBannerAdAdmob adAdmob;

	ReceiveShowAdListener(JoyBannerAdAdmob jbaa) {
		adAdmob = jbaa;
	}

	@Override
	public void onReceiveAd(Ad ad) {
		Log.i("JoyBannerAdAdmob", "request success");
		adAdmob.mRequestDone = true;
		adAdmob.mNeedShowSprinkele = 1;
		Log.i("JoyBannerAdAdmob", "" + adAdmob.mHaveShowBanner
				+ adAdmob.mCanShow);
		// 是否需要显示广告
		if (adAdmob.mHaveShowBanner && adAdmob.mCanShow) {
			adAdmob.mShowNow = true;
			adAdmob.showBannerAd();

			adAdmob.mHaveShowBanner = false;
		}
	}

	@Override
	public void onPresentScreen(Ad ad) {
		adAdmob.setShow(false);
		adAdmob.StartReviewTimer();
	}

	@Override
	public void onDismissScreen(Ad ad) {

	}

	@Override
	public void onFailedToReceiveAd(Ad ad,
			AdRequest.ErrorCode error) {

	}

	@Override
	public void onLeaveApplication(Ad ad) {
	}

}
