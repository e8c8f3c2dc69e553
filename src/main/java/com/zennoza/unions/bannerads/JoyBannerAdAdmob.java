package com.zennoza.unions.bannerads;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.zennoza.unions.JoyBannerAdPosition;
import com.gamemenu.engine.SDK;
import com.google.ads.AdView;

import java.util.Timer;
import java.util.TimerTask;

public class JoyBannerAdAdmob extends JoyBannerAdAdapter {

	private String mAdmobId = null;
	/**
	 * 5 * 60 * 1000 = 300000 ms, five minutes.
	 */
	private int mIntervalTime = 5 * 60 * 1000; // Alliance plan time
	/**
	 * 90 * 1000 = 90000 ms, a minute and a half.
	 */
	private int mReviewTime = 90 * 1000; // Alliance close time
	private boolean mInitComplete = false;
	private Activity mActivity = null;
	private final static String TAG = "JoyBannerAdAdmob";

	private WindowManager windowManager = null;
	private WindowManager.LayoutParams wmParams = null;
	private boolean mbShow = false;
	private Timer timer = null; // full plan time

	/**
	 * Package-private so the runnables, listeners and countdown timer in this package can read and
	 * set these flags directly.
	 */
	boolean mRequestDone = false;
	boolean mHaveShowBanner = false;
	RelativeLayout mFinalLayout = null;
	RelativeLayout mLayout = null;
	private Drawable mDrawable = null;
	AdView mAdView = null;
	boolean mCanShow = false;
	JoyBannerAdPosition mPosition = JoyBannerAdPosition.POS_LEFT_TOP;
	private String mBannerType = "start";
	int mScreenWidth = 0; // Current screen size
	int mScreenHeight = 0;
	private boolean mOneTime = false; // Plan should show only once
	int mNeedShowSprinkele = 0; // Need to show only once
	boolean mShowNow = false;

	private int mAdmobCloseSizeLevel = 2;
	private int mHShift = 0;
	private int mVShift = 0;

	@Override
	public void initBannerAd(final Activity activity,
			JoyBannerAdPosition position, String bannerType) {
	}

	@Override
	public void showBannerAd() {
		SDK.onShowBanner();
	}

	@Override
	public void closeBannerAd() {
		SDK.onHideBanner();
	}

	public void setShow(boolean bShow) {
		// Locks this instance, since both the countdown timer and the ad listeners call this.
		synchronized (this) {
			SDK.onShowBanner();
		}
	}

	private void initUi() {
	}

	private void initWindowUi() {
	}

	@Override
	public void releaseBannerAd() {
	}

	/**
	 * Runs on the Timer's background thread, not the UI thread.
	 */
	public class TimerTaskTest extends TimerTask {

		@Override
		public void run() {
			request();
		}

	}

	private void request() {
	}

	public void StartReviewTimer() {
	}

	public void RealShow() {
	}

	public boolean admobIfClose(String bannerType) {
		return false;
	}

	@Override
	public boolean getShowState() {
		// True after ShowBannerRunnable shows the ad, false after HideBannerRunnable hides it.
		return mShowNow;
	}

}
