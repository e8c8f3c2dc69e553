/*
 * Asks the ad view for a new ad with a default request. It must run on the UI thread after initUi
 * has built mAdView.
 */
package com.zennoza.unions.bannerads;

import android.util.Log;

import com.google.ads.AdRequest;

class LoadAdRunnable implements Runnable {

	final JoyBannerAdAdmob adAdmob;

	LoadAdRunnable(JoyBannerAdAdmob jbaa) {
		adAdmob = jbaa;
	}

	@Override
	public void run() {
		Log.i("JoyBannerAdAdmob", "request");
		adAdmob.mAdView.loadAd(new AdRequest());
	}

}
