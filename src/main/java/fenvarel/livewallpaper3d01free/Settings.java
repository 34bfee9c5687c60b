package fenvarel.livewallpaper3d01free;

import android.content.SharedPreferences;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;
import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/** The wallpaper's settings, written to the default SharedPreferences that Service hands on. */
public class Settings extends PreferenceActivity implements OnSharedPreferenceChangeListener {

	/** Change counter: the Renderer re-reads every preference when it differs from its copy. */
	public static int actualizarPreferencias = 0;

	/** The interstitial that Preview loads for this screen, and whether one has loaded. */
	public static InterstitialAd mInterstitialAd = null;
	public static boolean anuncioCargado = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.settings);
		getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
		if (mInterstitialAd != null)
			mInterstitialAd.show(this);
	}

	@Override
	protected void onDestroy() {
		getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
		super.onDestroy();
	}

	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		actualizarPreferencias++;
	}
}
