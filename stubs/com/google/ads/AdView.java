/*
 * Stand-in for the AdMob ad service, which is not rebuilt here: a plain 320x50 dp view showing a
 * solid placeholder with the word "Ad". loadAd hands its listener an ad at once, or a failure
 * where the ad unit id is empty; a tap on it calls onPresentScreen.
 */
package com.google.ads;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public class AdView extends View implements Ad {

	private final String mAdUnitId;
	private AdListener mListener = null;
	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public AdView(Context context, String adUnitId) {
		super(context);
		mAdUnitId = adUnitId;
		setBackgroundColor(Color.rgb(21, 101, 192));
		mPaint.setColor(Color.WHITE);
		mPaint.setTextAlign(Paint.Align.CENTER);
		mPaint.setTextSize(24 * getResources().getDisplayMetrics().density);
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mListener.onPresentScreen(AdView.this);
			}
		});
	}

	public void setAdListener(AdListener listener) {
		mListener = listener;
	}

	/**
	 * Unlike AdMob's loadAd, which fetches over the network and answers later, no request is made
	 * here, and the listener is called before loadAd returns.
	 */
	public void loadAd(AdRequest request) {
		if (mAdUnitId == null || mAdUnitId.isEmpty())
			mListener.onFailedToReceiveAd(this, AdRequest.ErrorCode.INVALID_REQUEST);
		else
			mListener.onReceiveAd(this);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension(resolveSize((int) (320 * density), widthMeasureSpec),
				resolveSize((int) (50 * density), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawText("Ad", getWidth() / 2f,
				(getHeight() - mPaint.ascent() - mPaint.descent()) / 2f, mPaint);
	}

}
