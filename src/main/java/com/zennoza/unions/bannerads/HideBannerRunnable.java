/*
 * Hides the banner on the UI thread: it clears mShowNow and sets both layouts and the ad view to
 * GONE. It does nothing until initUi has built the ad view.
 */
package com.zennoza.unions.bannerads;

import android.util.Log;
import android.view.View;

class HideBannerRunnable implements Runnable {

	final JoyBannerAdAdmob adAdmob;

	HideBannerRunnable(JoyBannerAdAdmob jbaa) {
		adAdmob = jbaa;
	}

	@Override
	public void run() {
		if (adAdmob.mAdView != null) {
			adAdmob.mShowNow = false;
			if (adAdmob.mLayout != null)
				adAdmob.mLayout.setVisibility(View.GONE);
			if (adAdmob.mFinalLayout != null)
				adAdmob.mFinalLayout.setVisibility(View.GONE);
			adAdmob.mAdView.setVisibility(View.GONE);

			Log.i("JoyBannerAdAdmob", "Close banner complete");
		}
	}

}
