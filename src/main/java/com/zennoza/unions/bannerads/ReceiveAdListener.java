/*
 * Default listener on the ad view. A loaded ad marks the banner as ready and, if a show was
 * waiting and is still wanted, shows it. When the user opens the ad, the banner hides and the
 * review countdown starts. Other events are ignored.
 */
package com.zennoza.unions.bannerads;

import android.util.Log;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;

class ReceiveAdListener implements AdListener {

	final JoyBannerAdAdmob adAdmob;

	ReceiveAdListener(JoyBannerAdAdmob jbaa) {
		adAdmob = jbaa;
	}

	@Override
	public void onReceiveAd(Ad ad) {
		adAdmob.mRequestDone = true;
		Log.i("JoyBannerAdAdmob", adAdmob.mCanShow + "");
		adAdmob.mNeedShowSprinkele = 1;
		if (adAdmob.mHaveShowBanner && adAdmob.mCanShow) {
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
