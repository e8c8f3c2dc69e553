/*
 * Loads an image by name, first as a class resource beside JoyPropertyConfig and then from the
 * activity's assets. It decodes the image and rescales it to the screen's density. It returns null
 * when the file is found in neither place or cannot be decoded.
 */
package com.zennoza.unions.mix;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;

import java.io.InputStream;

public class JoyAdUtils {
	public static BitmapDrawable GetPicFromFile(Activity activity,
			String drawableName) {
		// Level 2 gives a base of 120 dpi.
		return GetPicFromFile(activity, drawableName, 2);
	}

	public static BitmapDrawable GetPicFromFile(Activity activity,
			String drawableName, int level) {
		InputStream in = null;
		try {
			in = JoyPropertyConfig.class.getResourceAsStream(drawableName);
		} catch (Exception e) {
		}

		if (in == null) {
			try {
				in = activity.getAssets().open(drawableName);
			} catch (Exception e) {
			}
		}

		// The level sets the density the image was drawn for: 60 dpi per step from 1 to 7,
		// otherwise 240. For example, level 2 gives 120, so on a 480 dpi screen the scale is 4.
		int dpi = 240;
		if (level >= 1 && level <= 7)
			dpi = 60 * level;

		DisplayMetrics dm = new DisplayMetrics();
		// 取得窗口属性
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		BitmapDrawable bitmapDrawable = null;

		if (in != null) {
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			try {
				in.close();
			} catch (Exception e) {
			}
			if (bitmap != null) {
				int width = bitmap.getWidth();
				int height = bitmap.getHeight();
				// Float division; createBitmap applies this ratio to both axes, with filtering.
				float scale = (float) dm.densityDpi / dpi;
				Matrix matrix = new Matrix();
				matrix.postScale(scale, scale); // 长和宽放大缩小的比例
				bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height,
						matrix, true);
			}

			if (bitmap != null) {
				bitmapDrawable = new BitmapDrawable(bitmap);
				bitmapDrawable.setTargetDensity(dm.densityDpi);
			}
		}
		return bitmapDrawable;
	}
}
