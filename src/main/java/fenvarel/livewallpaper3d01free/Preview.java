/*
 * Launcher screen for the live wallpaper. onCreate wires four image buttons, one of them hidden,
 * to the system live-wallpaper chooser, a browser page, the Settings activity and a store search.
 * When Google Play services is present, it also shows a banner ad. A progress dialog opens at
 * start, and a delayed Handler post dismisses it on the UI thread after one second.
 * cargarAnuncioDeSettings preloads an interstitial into static fields of Settings, which this
 * class shares with that activity.
 */
package fenvarel.livewallpaper3d01free;

import android.app.Activity;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public class Preview extends Activity {

	AdRequest adRequest;
	private ProgressDialog pd;

	boolean usaAdView = false;

	private AdView adView;

	/** Indica si la activity ha sido destruida */
	volatile boolean haTerminado = false;

	/**
	 * Returns true only for a SUCCESS status; any other result makes the caller skip all ad work.
	 */
	private boolean servicioGoogleDisponible() {
		GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
		int resultCode = availability.isGooglePlayServicesAvailable(this);

		return resultCode == ConnectionResult.SUCCESS;
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.inicio);
		ImageButton botonSet = findViewById(R.id.botonset);
		ImageButton botonPrivacy = findViewById(R.id.botonprivacy);
		ImageButton botonSettings = findViewById(R.id.botonsettings);
		final ImageButton botonYour = findViewById(R.id.botonyour);
		botonYour.setVisibility(View.GONE);

		botonSet.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {

				Intent intent = new Intent();
				intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
				// The component name is built from the Service class itself, so the chooser opens
				// on this package's own wallpaper service.
				String packageName = Service.class.getPackage().getName();
				String className = Service.class.getCanonicalName();
				intent.putExtra(
						WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
						new ComponentName(packageName, className));
				startActivityForResult(intent, 0);

			}
		});

		botonPrivacy.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				Intent browserIntent = new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("https://sites.google.com/view/love-christmas-privacy-policy/home"));
				Preview.this.startActivity(browserIntent);
			}
		});

		botonSettings.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {

				// A missing activity is only logged, so the screen stays open instead of crashing.
				try {
					Intent launchPreferencesIntent = new Intent(
							getApplicationContext(), Settings.class);
					startActivity(launchPreferencesIntent);

				} catch (ActivityNotFoundException e) {
					e.printStackTrace();
				}

			}
		});

		botonYour.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				Intent browserIntent = new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("market://search?q=pub:Sample%26Studio"));
				Preview.this.startActivity(browserIntent);

			}
		});
		// usaAdView is set only inside this branch, so without Play services adView stays null and
		// the lifecycle methods skip it through that flag.
		if (servicioGoogleDisponible()) {
			// Initialize the Google Mobile Ads SDK.
			MobileAds.initialize(this,
					new OnInitializationCompleteListener() {
						@Override
						public void onInitializationComplete(InitializationStatus initializationStatus) {
						}
					});
			usaAdView = true;

			// Create an ad.
			adView = new AdView(this);
			adView.setAdUnitId(getString(R.string.AdmobBanner1_id));
			adView.setAdSize(AdSize.BANNER);

			// Add the AdView to the view hierarchy.
			LinearLayout layout = findViewById(R.id.para_banner_2);
			layout.addView(adView);

			// Create an ad request.
			adRequest = new AdRequest.Builder().build();

			// Start loading the ad in the background.
			adView.loadAd(adRequest);

		}
		
		// Dismissal comes from the one-second timeout below, not from the ads finishing their
		// load.
		pd = ProgressDialog.show(Preview.this, "", "Loading");
		timeoutProgressDialog(1000);

		// This call follows the banner block because it passes adRequest, which is built there.
		cargarAnuncioDeSettings();

	}

	/**
	 * Returns early once Settings holds a loaded interstitial. anuncioCargado becomes true only in
	 * onAdLoaded, while a failed load clears mInterstitialAd but leaves the flag false, so the
	 * next call tries again.
	 */
	public void cargarAnuncioDeSettings() {
		if (Settings.anuncioCargado)
			return;
		if (servicioGoogleDisponible()) {
			InterstitialAd.load(
					this,
					getString(R.string.AdmobIntersticial_id),
					adRequest,
					new InterstitialAdLoadCallback() {
							
							@Override
							public void onAdLoaded(InterstitialAd interstitialAd) {
								Settings.mInterstitialAd = interstitialAd;
								Settings.anuncioCargado = true;
							}
							
							@Override
							public void onAdFailedToLoad(LoadAdError adError) {
								Settings.mInterstitialAd = null;
							}
						});
		}
	}

	private void quitaProgressDialog() {
		// The dismissal is posted to the UI thread and any exception is swallowed, so a dialog
		// that is already gone does not crash the activity.
		runOnUiThread(new Runnable() {
			public void run() {
				try {
					pd.dismiss();
				} catch (Exception ex) {

				}
			}
		});
	}

	// Timeout del progressDialog
	public void timeoutProgressDialog(long tiempo) {

		// The Handler binds to the calling thread's looper; called from onCreate, that is the main
		// thread.
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {

			public void run() {
				quitaProgressDialog();
			}
		}, tiempo);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

	}

	/** Called when leaving the activity */
	@Override
	public void onPause() {
		// The banner is paused before super.onPause; onResume mirrors this by resuming it after
		// super.onResume.
		if (usaAdView)
			adView.pause();
		super.onPause();
	}

	/** Called when returning to the activity */
	@Override
	protected void onResume() {
		super.onResume();
		if (usaAdView)
			adView.resume();
	}

	/** Called before the activity is destroyed */
	@Override
	protected void onDestroy() {
		if (usaAdView)
			adView.destroy();
		pd.dismiss();
		super.onDestroy();

		// The flag is volatile so that other threads see the destroyed state set here.
		haTerminado = true;
	}

}
