// Stand-in for the Google Play services and ads SDK: no ad service is reached; it only lets the app run.
package com.google.android.gms.ads;

/** An ad's size in dp. */
public class AdSize {

	public static final AdSize BANNER = new AdSize(320, 50);

	private final int mWidth, mHeight;

	public AdSize(int width, int height) {
		mWidth = width;
		mHeight = height;
	}

	public int getWidth() {
		return mWidth;
	}

	public int getHeight() {
		return mHeight;
	}
}
