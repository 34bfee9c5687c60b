// Stand-in for the Google Play services and ads SDK: no ad service is reached; it only lets the app run.
package com.google.android.gms.ads;

/** Why an ad did not load. */
public class LoadAdError {
}
