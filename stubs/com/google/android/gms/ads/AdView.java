// Stand-in for the Google Play services and ads SDK: no ad service is reached; it only lets the app run.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** A banner: a blank view of its ad size that keeps its unit, request and paused or destroyed state. */
public class AdView extends View {

	private String mAdUnitId;
	private AdSize mAdSize;
	private AdRequest mAdRequest;
	private boolean mPaused, mDestroyed;

	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
		mAdUnitId = adUnitId;
	}

	public String getAdUnitId() {
		return mAdUnitId;
	}

	public void setAdSize(AdSize adSize) {
		mAdSize = adSize;
		requestLayout();
	}

	public void loadAd(AdRequest adRequest) {
		mAdRequest = adRequest;
	}

	public void pause() {
		mPaused = true;
	}

	public void resume() {
		mPaused = false;
	}

	public void destroy() {
		mDestroyed = true;
	}

	public boolean isPaused() {
		return mPaused;
	}

	public boolean isDestroyed() {
		return mDestroyed;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		if (mAdSize == null)
			setMeasuredDimension(0, 0);
		else
			setMeasuredDimension((int) (mAdSize.getWidth() * density), (int) (mAdSize.getHeight() * density));
	}
}
