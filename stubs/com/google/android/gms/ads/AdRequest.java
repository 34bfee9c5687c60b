// Stand-in for the Google Play services and ads SDK: no ad service is reached; it only lets the app run.
package com.google.android.gms.ads;

/** A request for an ad. */
public class AdRequest {

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
