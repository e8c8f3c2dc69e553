/*
 * Drives one banner ad, shown in a floating window over an activity. initBannerAd builds the views
 * and the window on the UI thread, then starts a timer that requests a fresh ad every
 * mIntervalTime. The listeners and runnables in this package read and write the package-visible
 * flags to decide when the banner shows. When the user opens an ad, the banner hides; after
 * mReviewTime a countdown asks for a new ad and shows it when it arrives. releaseBannerAd stops
 * the timer and removes the window.
 */
package com.zennoza.unions.bannerads;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zennoza.unions.JoyBannerAdPosition;
import com.zennoza.unions.mix.JoyAdUtils;
import com.zennoza.unions.mix.JoyPropertyConfig;
import com.gamemenu.engine.SDK;
import com.google.ads.AdView;

import java.util.Timer;
import java.util.TimerTask;

public class JoyBannerAdAdmob extends JoyBannerAdAdapter {

	private String mAdmobId = null;
	/**
	 * Five minutes between the timer's ad requests.
	 */
	private int mIntervalTime = 5 * 60 * 1000; // Alliance plan time
	/**
	 * Ninety seconds: how long the banner stays hidden after the user opens an ad.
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
	 * Set once any ad has loaded; ShowBannerRunnable shows nothing until then.
	 */
	boolean mRequestDone = false;
	/**
	 * Marks a show that is waiting for the next ad to load.
	 */
	boolean mHaveShowBanner = false;
	RelativeLayout mFinalLayout = null;
	RelativeLayout mLayout = null;
	private Drawable mDrawable = null;
	AdView mAdView = null;
	/**
	 * Whether the caller wants the banner; set by showBannerAd and cleared only by closeBannerAd.
	 */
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
		mActivity = activity;
		mPosition = position;
		mBannerType = bannerType;
		// When the config turns this banner type off, nothing is built and mInitComplete stays
		// false, so later show and release calls return early.
		if (admobIfClose(bannerType)) {
			Log.i(TAG, "Admob closed for " + bannerType);
			return;
		}
		mAdmobId = JoyPropertyConfig.getInstance().getDefultConf("admob_id");
		// initUi must run first, because initWindowUi adds the mFinalLayout that it creates.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				initUi();
				initWindowUi();
			}
		});
		timer = new Timer();
		// With a delay of 0 the first request fires at once, then repeats every mIntervalTime on
		// the timer's own thread.
		timer.schedule(new RequestTimerTask(), 0, mIntervalTime);
		mInitComplete = true;
	}

	@Override
	public void showBannerAd() {
		SDK.onShowBanner();
		// A released or never set up banner is not shown.
		if (!mInitComplete)
			return;
		mCanShow = true;
		mActivity.runOnUiThread(new ShowBannerRunnable(this));
	}

	@Override
	public void closeBannerAd() {
		SDK.onHideBanner();
		mCanShow = false;
		mActivity.runOnUiThread(new HideBannerRunnable(this));
	}

	public void setShow(boolean bShow) {
		synchronized (this) {
			mbShow = bShow;
			// Hides without clearing mCanShow, so the banner can come back.
			if (bShow) {
				SDK.onShowBanner();
			} else {
				SDK.onHideBanner();
				mActivity.runOnUiThread(new HideBannerRunnable(this));
			}
		}
	}

	private void initUi() {
		// The ad view starts hidden and only becomes visible after an ad has loaded and a show is
		// asked for.
		mAdView = new AdView(mActivity, mAdmobId);
		mAdView.setAdListener(new ReceiveAdListener(this));
		mAdView.setVisibility(View.GONE);

		// Level 2 gives a 120 dpi base in JoyAdUtils; the result is null when the image file is
		// missing.
		mDrawable = JoyAdUtils.GetPicFromFile(mActivity, "admob_close.png",
				mAdmobCloseSizeLevel);
		ImageView close = new ImageView(mActivity);
		close.setImageDrawable(mDrawable);
		close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				closeBannerAd();
			}
		});
		RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

		mLayout = new RelativeLayout(mActivity);
		mLayout.setVisibility(View.GONE);
		mLayout.addView(mAdView);
		mLayout.addView(close, closeParams);
		// mFinalLayout wraps mLayout so the window holds a single root view, which releaseBannerAd
		// removes.
		mFinalLayout = new RelativeLayout(mActivity);
		mFinalLayout.setVisibility(View.GONE);
		mFinalLayout.addView(mLayout);
	}

	private void initWindowUi() {
		// POS_LEFT_TOP, the only position, puts the banner in the top left corner, moved by the
		// shifts.
		windowManager = mActivity.getWindowManager();
		// Not focusable, so key input keeps going to the activity underneath.
		wmParams = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.TYPE_APPLICATION,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
				PixelFormat.TRANSLUCENT);
		wmParams.gravity = Gravity.LEFT | Gravity.TOP;
		wmParams.x = mHShift;
		wmParams.y = mVShift;
		windowManager.addView(mFinalLayout, wmParams);
	}

	@Override
	public void releaseBannerAd() {
		if (!mInitComplete)
			return;
		// Cleared first, so a second release call returns at once.
		mInitComplete = false;
		timer.cancel();
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				windowManager.removeView(mFinalLayout);
			}
		});
	}

	public class RequestTimerTask extends TimerTask {

		@Override
		public void run() {
			request();
		}

	}

	private void request() {
		// TimerTask runs off the UI thread, so the load is posted to it.
		mActivity.runOnUiThread(new LoadAdRunnable(this));
	}

	public void StartReviewTimer() {
		new ShowCountDownTimer(this, mReviewTime, 1000).start();
	}

	public void RealShow() {
		// The show waits for the fresh ad; ReceiveShowAdListener shows it when it arrives.
		mHaveShowBanner = true;
		// The swap is lasting: later loads, including those from the timer, also go through
		// ReceiveShowAdListener.
		mAdView.setAdListener(new ReceiveShowAdListener(this));
		request();
	}

	public boolean admobIfClose(String bannerType) {
		// Reads key admob_close_ plus the type, for example admob_close_start. Only the exact text
		// "true" turns the banner off; a missing key reads as empty.
		return "true".equals(JoyPropertyConfig.getInstance().getDefultConf(
				"admob_close_" + bannerType));
	}

	@Override
	public boolean getShowState() {
		return mShowNow;
	}

}
