/*
 * Robolectric tests for the Preview activity. Each test builds Preview either with or without a
 * fake Play services package, then idles the main looper so the posted work runs. The tests check
 * the loading dialog, the banner and the interstitial from the ads stubs, and the intents that
 * Preview's buttons start. Preview stores its interstitial in static fields of Settings, so each
 * test starts with those fields cleared.
 */
package fenvarel.livewallpaper3d01free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PreviewTest {

	/**
	 * These static fields outlive every activity, so clearing them stops an ad loaded in one test
	 * from showing up in the next.
	 */
	@Before
	public void reset() {
		Settings.mInterstitialAd = null;
		Settings.anuncioCargado = false;
	}

	/**
	 * The GoogleApiAvailability stub answers SUCCESS only when a package with this name is
	 * installed. Registering an empty PackageInfo under that name is therefore what switches
	 * Preview onto its ads path.
	 */
	static void installPlayServices() {
		PackageInfo playServices = new PackageInfo();
		playServices.packageName = "com.google.android.gms";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(playServices);
	}

	/**
	 * Clicks the view with the given id and returns the next intent started through the activity's
	 * shadow, or null if the click started none.
	 */
	private static Intent click(Preview preview, int button) {
		preview.findViewById(button).performClick();
		return shadowOf(preview).getNextStartedActivity();
	}

	@Test
	public void opensWithLoadingDialogAndNoAdsWithoutPlayServices() {
		// setup runs create, start, resume and visible, so what is checked below is the state the
		// user first sees.
		ActivityController<Preview> controller = Robolectric.buildActivity(Preview.class).setup();
		Preview preview = controller.get();
		assertEquals(View.GONE, preview.findViewById(R.id.botonyour).getVisibility());
		Dialog loading = ShadowDialog.getLatestDialog();
		assertTrue(loading.isShowing());
		// The dialog must still be showing after 900 ms and gone after 100 ms more, which ties its
		// dismissal to about one second after setup.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
		assertTrue(loading.isShowing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertFalse(loading.isShowing());

		// With no Play services package installed, no banner view is added to the container and no
		// interstitial is stored.
		assertEquals(0, ((LinearLayout) preview.findViewById(R.id.para_banner_2)).getChildCount());
		assertNull(Settings.mInterstitialAd);
		controller.pause().stop().destroy();
	}

	@Test
	public void withPlayServicesShowsBannerAndLoadsOneInterstitial() {
		installPlayServices();
		ActivityController<Preview> controller = Robolectric.buildActivity(Preview.class).setup();
		Preview preview = controller.get();
		// The banner is expected as the container's first child, carrying the banner unit id from
		// the string resources.
		AdView banner = (AdView) ((LinearLayout) preview.findViewById(R.id.para_banner_2)).getChildAt(0);
		assertEquals(preview.getString(R.string.AdmobBanner1_id), banner.getAdUnitId());
		// The interstitial stub delivers onAdLoaded through a post to the main looper, so the flag
		// and the field are set only once the looper idles.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(Settings.anuncioCargado);
		InterstitialAd interstitial = Settings.mInterstitialAd;
		// A second request while an ad is already held must leave the same instance in place.
		preview.cargarAnuncioDeSettings();
		shadowOf(Looper.getMainLooper()).idle();
		assertSame(interstitial, Settings.mInterstitialAd);

		// The banner has to follow the activity's pause, resume and destroy in turn.
		controller.pause();
		assertTrue(banner.isPaused());
		controller.resume();
		assertFalse(banner.isPaused());
		controller.pause().stop().destroy();
		assertTrue(banner.isDestroyed());
	}

	@Test
	public void setButtonOpensTheWallpaperPickerOnThisService() {
		Intent intent = click(Robolectric.setupActivity(Preview.class), R.id.botonset);
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, intent.getAction());
		assertEquals(new ComponentName("fenvarel.livewallpaper3d01free", "fenvarel.livewallpaper3d01free.Service"),
				intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
	}

	@Test
	public void privacyButtonOpensThePolicy() {
		Intent intent = click(Robolectric.setupActivity(Preview.class), R.id.botonprivacy);
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("https://sites.google.com/view/love-christmas-privacy-policy/home", intent.getDataString());
	}

	@Test
	public void settingsButtonOpensSettings() {
		Intent intent = click(Robolectric.setupActivity(Preview.class), R.id.botonsettings);
		assertEquals(Settings.class.getName(), intent.getComponent().getClassName());
	}

	@Test
	public void hiddenAppsButtonStillSearchesTheMarket() {
		// The apps button is GONE (see the first test), but performClick still fires its listener,
		// which must start a market search.
		Intent intent = click(Robolectric.setupActivity(Preview.class), R.id.botonyour);
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://search?q=pub:Sample%26Studio", intent.getDataString());
	}
}
