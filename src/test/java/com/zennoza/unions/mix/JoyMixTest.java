/*
 * Robolectric tests of the mix helpers: JoyPropertyConfig reading default.properties, and
 * JoyAdUtils.GetPicFromFile scaling an image by screen density against a density level.
 */
package com.zennoza.unions.mix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class JoyMixTest {

	@Test
	public void readsSettingsFromDefaultProperties() {
		JoyPropertyConfig conf = JoyPropertyConfig.getInstance();
		// The value comes from default.properties on the test classpath; an unknown key gives an
		// empty string, not null.
		assertEquals("ca-app-pub-3940256099942544/6300978111",
				conf.getDefultConf("admob_id"));
		assertEquals("", conf.getDefultConf("no_such_key"));
	}

	@Test
	@Config(qualifiers = "xxhdpi")
	public void loadsImageScaledForScreen() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup()
				.get();
		// The 48x24 close image at 480 dpi: level 2 is 120 dpi, four times.
		Bitmap bitmap = JoyAdUtils.GetPicFromFile(activity, "admob_close.png")
				.getBitmap();
		assertEquals(192, bitmap.getWidth());
		assertEquals(96, bitmap.getHeight());
		// Outside 1..7 the level counts as 240 dpi, twice.
		assertEquals(96, JoyAdUtils.GetPicFromFile(activity,
				"admob_close.png", 8).getBitmap().getWidth());
		// A file that cannot be found gives null rather than an exception.
		assertNull(JoyAdUtils.GetPicFromFile(activity, "missing.png"));
	}

}
