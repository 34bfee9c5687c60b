// Stand-in for the Google Play services and ads SDK: no ad service is reached; it only lets the app run.
package com.google.android.gms.ads.initialization;

/** The state of the ads SDK after initialisation. */
public interface InitializationStatus {
}
