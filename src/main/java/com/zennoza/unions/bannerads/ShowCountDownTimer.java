/*
 * Waits out the review time, then, only if the caller still wants the banner, marks it shown and
 * asks for a fresh ad through RealShow. Ticks do nothing.
 */
package com.zennoza.unions.bannerads;

import android.os.CountDownTimer;

class ShowCountDownTimer extends CountDownTimer {

	final JoyBannerAdAdmob adAdmob;

	ShowCountDownTimer(JoyBannerAdAdmob jbaa, long millisInFuture,
			long countDownInterval) {
		super(millisInFuture, countDownInterval);
		adAdmob = jbaa;
	}

	@Override
	public void onFinish() {
		if (adAdmob.mCanShow) {
			// 先提前显示
			adAdmob.setShow(true);
			adAdmob.RealShow();
		}

	}

	@Override
	public void onTick(long millisUntilFinished) {

	}

}
