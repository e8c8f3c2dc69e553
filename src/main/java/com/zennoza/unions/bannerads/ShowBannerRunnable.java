/*
 * Makes the banner visible on the UI thread once an ad has loaded. Before that it only sets
 * mHaveShowBanner, so the listener on the ad view shows the banner when the next load arrives.
 */
package com.zennoza.unions.bannerads;

import android.util.Log;
import android.view.View;

class ShowBannerRunnable implements Runnable {

	final JoyBannerAdAdmob adAdmob;

	ShowBannerRunnable(JoyBannerAdAdmob jbaa) {
		adAdmob = jbaa;
	}

	@Override
	public void run() {
		if (adAdmob.mAdView != null) {
			// 请求成功才显示
			if (adAdmob.mRequestDone) {
				adAdmob.mShowNow = true;
				adAdmob.mAdView.setVisibility(View.VISIBLE);
				if (adAdmob.mFinalLayout != null) {
					adAdmob.mFinalLayout.setVisibility(View.VISIBLE);
				}
				if (adAdmob.mLayout != null) {
					adAdmob.mLayout.setVisibility(View.VISIBLE);
				}
				Log.w("JoyBannerAdAdmob", "Show banner complete");
			} else {
				adAdmob.mHaveShowBanner = true;
			}
		}
	}

}
