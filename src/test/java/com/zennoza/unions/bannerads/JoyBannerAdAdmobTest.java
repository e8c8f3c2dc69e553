/*
 * Robolectric tests of JoyBannerAdAdmob's life cycle. Each test gets a resumed Activity that is
 * also registered with JoyAd, and calls init on the banner. It then uses arrive to wait for the
 * ad, polling mRequestDone while idling the main looper. Visibility is checked through shown,
 * which also asserts that getShowState agrees. tearDown releases the banner and drops the
 * JoyPropertyConfig instance, so setConf overrides do not carry into the next test.
 */
package com.zennoza.unions.bannerads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.zennoza.unions.JoyAd;
import com.zennoza.unions.JoyBannerAdPosition;
import com.zennoza.unions.mix.JoyPropertyConfig;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class JoyBannerAdAdmobTest {

	private Activity activity;
	/**
	 * JUnit makes a new test-class instance for each test method, so every test gets a fresh
	 * banner, and tearDown releases it.
	 */
	private final JoyBannerAdAdmob banner = new JoyBannerAdAdmob();

	@Before
	public void setUp() {
		// setup() takes the activity through create, start and resume, so views added to it can
		// reach a window, as the first test checks.
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// JoyAd's field is static and outlives a test, so each test registers its own new
		// activity.
		JoyAd.setActivity(activity);
	}

	@After
	public void tearDown() throws Exception {
		// This runs even where the test already released the banner, as releaseTakesBannerOff
		// does, so a second release must not throw.
		banner.releaseBannerAd();
		// Settings changed by setConf are read afresh from default.properties.
		Field instance = JoyPropertyConfig.class.getDeclaredField("mInstance");
		instance.setAccessible(true);
		instance.set(null, null);
	}

	/**
	 * Every test uses the type "start", which is the type admobSwitchedOffBuildsNothing switches
	 * off through the admob_close_start key.
	 */
	private void init(JoyBannerAdAdmob admob) {
		admob.initBannerAd(activity, JoyBannerAdPosition.POS_LEFT_TOP, "start");
	}

	/** Runs the main looper until the Timer's first RequestTimerTask has brought an ad, or 5 s pass. */
	private static void arrive(JoyBannerAdAdmob admob) throws InterruptedException {
		// Sleeping lets the Timer's thread run, and idling runs what it posted to the main thread;
		// 100 rounds of 50 ms give the 5 s cap. A timeout returns quietly, so callers assert
		// mRequestDone themselves.
		for (int i = 0; i < 100 && !admob.mRequestDone; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	private static boolean shown(JoyBannerAdAdmob admob) {
		// Both the outer layout and the ad view must be visible; the assert makes every visibility
		// check also test getShowState.
		boolean visible = admob.mFinalLayout.getVisibility() == View.VISIBLE
				&& admob.mAdView.getVisibility() == View.VISIBLE;
		assertTrue(visible == admob.getShowState());
		return visible;
	}

	private static void setConf(String key, String value) throws Exception {
		JoyPropertyConfig conf = JoyPropertyConfig.getInstance();
		conf.getDefultConf(key);
		// Overwrites one key in the Properties held in mProperty, so later reads through this
		// instance see the new value until tearDown drops it.
		Field property = JoyPropertyConfig.class.getDeclaredField("mProperty");
		property.setAccessible(true);
		((Properties) property.get(conf)).setProperty(key, value);
	}

	@Test
	public void initBuildsHiddenBannerAndLoadsAd() throws Exception {
		init(banner);
		// Child 1 of mLayout is the close image, clicked in closeImageHidesForLaterAds; it must
		// already have its drawable right after init.
		assertNotNull(((ImageView) banner.mLayout.getChildAt(1)).getDrawable());
		assertFalse(shown(banner));
		// No ad right after init; only after arrive is the banner on a window, and it stays hidden
		// until showBannerAd.
		assertFalse(banner.mRequestDone);
		arrive(banner);
		assertTrue(banner.mFinalLayout.isAttachedToWindow());
		assertTrue(banner.mRequestDone);
		assertFalse(shown(banner));
	}

	@Test
	public void showAfterArrivalShows() throws Exception {
		init(banner);
		arrive(banner);
		banner.showBannerAd();
		assertTrue(shown(banner));
	}

	@Test
	public void showBeforeArrivalWaitsUnlessClosed() throws Exception {
		// A second banner in the same activity; it is released at the end here, because tearDown
		// only releases banner.
		JoyBannerAdAdmob closed = new JoyBannerAdAdmob();
		init(banner);
		init(closed);
		// Both banners ask to show before any ad has come; closing the second cancels its pending
		// show, so only the first appears on arrival.
		banner.showBannerAd();
		closed.showBannerAd();
		closed.closeBannerAd();
		assertFalse(shown(banner));
		arrive(banner);
		arrive(closed);
		assertTrue(shown(banner));
		assertFalse(shown(closed));
		closed.releaseBannerAd();
	}

	@Test
	public void closeImageHidesForLaterAds() throws Exception {
		init(banner);
		arrive(banner);
		banner.showBannerAd();
		// A click on the close image hides the banner, and a LoadAdRunnable then run directly on
		// the test thread must leave it hidden.
		banner.mLayout.getChildAt(1).performClick();
		assertFalse(shown(banner));
		new LoadAdRunnable(banner).run();
		assertFalse(shown(banner));
	}

	@Test
	public void tappedAdRestsThenShowsFreshAd() throws Exception {
		init(banner);
		arrive(banner);
		banner.showBannerAd();
		// A tap on the stub AdView calls onPresentScreen; the banner must hide, and the SDK stub's
		// log shows what the engine was told.
		banner.mAdView.performClick();
		assertFalse(shown(banner));
		// The engine is told the banner is hidden for the rest.
		List<ShadowLog.LogItem> told = ShadowLog.getLogsForTag("SDK");
		assertEquals("engine told: banner hidden", told.get(told.size() - 1).msg);
		// Advancing the main-looper clock by 91 s runs the delayed work left by the tap, and the
		// banner shows again without another showBannerAd.
		shadowOf(Looper.getMainLooper()).idleFor(91, TimeUnit.SECONDS);
		assertTrue(shown(banner));
		// Closed during the rest, it stays hidden at its end.
		banner.mAdView.performClick();
		banner.closeBannerAd();
		shadowOf(Looper.getMainLooper()).idleFor(91, TimeUnit.SECONDS);
		assertFalse(shown(banner));
	}

	@Test
	public void admobSwitchedOffBuildsNothing() throws Exception {
		// The switch is off by default; once admob_close_start is true, init builds no AdView at
		// all.
		assertFalse(banner.admobIfClose("start"));
		setConf("admob_close_start", "true");
		assertTrue(banner.admobIfClose("start"));
		init(banner);
		assertNull(banner.mAdView);
	}

	@Test
	public void releaseTakesBannerOff() throws Exception {
		init(banner);
		arrive(banner);
		// Once the looper idles after release, the layout is off the window, and a later show
		// leaves getShowState false.
		banner.releaseBannerAd();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(banner.mFinalLayout.isAttachedToWindow());
		banner.showBannerAd();
		assertFalse(banner.getShowState());
	}

	@Test
	public void failedAdLeavesShowWaiting() throws Exception {
		// With an empty admob_id the stub AdView reports a failure, so arrive runs its full 5 s;
		// the show request stays pending in mHaveShowBanner, but nothing appears.
		setConf("admob_id", "");
		init(banner);
		banner.showBannerAd();
		arrive(banner);
		assertFalse(banner.mRequestDone);
		assertTrue(banner.mHaveShowBanner);
		assertFalse(shown(banner));
	}

}
