// Stand-in for the Google Play services and ads SDK: no ad service is reached; it only lets the app run.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

/** A full-screen ad: it always loads, on the main thread, and shows as a blank full-screen dialog. */
public class InterstitialAd {

	public static void load(Context context, String adUnitId, AdRequest adRequest,
			final InterstitialAdLoadCallback callback) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				callback.onAdLoaded(new InterstitialAd());
			}
		});
	}

	public void show(Activity activity) {
		new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen).show();
	}
}
