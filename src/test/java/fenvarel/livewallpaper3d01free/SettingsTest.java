/*
 * Robolectric tests for the Settings screen. One test checks its preference XML against the keys
 * and defaults the wallpaper reads. Another follows a change from the screen through the counter
 * to the running renderer, and two more check the interstitial handed over from Preview through
 * static fields. Those statics are cleared before each test because they outlive every activity.
 */
package fenvarel.livewallpaper3d01free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceScreen;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsTest {

	@Before
	public void reset() {
		Settings.actualizarPreferencias = 0;
		Settings.mInterstitialAd = null;
		Settings.anuncioCargado = false;
	}

	@Test
	public void listsEveryPreferenceTheWallpaperReadsWithItsDefaults() {
		PreferenceScreen screen = Robolectric.setupActivity(Settings.class).getPreferenceScreen();
		// Checkbox keys expected on and off by default; every other preference is a list described
		// in pairs below.
		String[] checked = { "minigalaxias", "showplaneta", "atmosfera", "luna", "voyager", "sputnik", "spacestars",
				"accelerometer", "scroll" };
		String[] unchecked = { "nave", "tardis", "galaxiastars", "santahat", "random" };
		Map<String, String> lists = new HashMap<String, String>();
		// Pairs of key and "default last": planeta "11 19" means the default value is 11 and the
		// entry values end at 19.
		String[] pairs = { "estacion2", "1 4", "galaxiabackground", "20 99", "planeta", "11 19", "sizeplaneta", "2 3",
				"asteroides", "1 5", "asteroidessize", "2 3", "speed", "2 3", "luz", "2 7", "music2", "1 3", "camera", "1 3",
				"distance", "2 2", "ring", "3 7", "comets_cantidad", "2 5", "comets_color", "1 3", "comets_size", "2 3",
				"comets_speed", "2 4" };
		for (int i = 0; i < pairs.length; i += 2)
			lists.put(pairs[i], pairs[i + 1]);
		// Comparing the count makes the lists complete, so an extra or missing preference on the
		// screen fails here.
		assertEquals(checked.length + unchecked.length + lists.size(), screen.getPreferenceCount());
		for (String key : checked)
			assertTrue(key, ((CheckBoxPreference) screen.findPreference(key)).isChecked());
		for (String key : unchecked)
			assertFalse(key, ((CheckBoxPreference) screen.findPreference(key)).isChecked());
		for (Map.Entry<String, String> list : lists.entrySet()) {
			ListPreference preference = (ListPreference) screen.findPreference(list.getKey());
			String[] defaultAndLast = list.getValue().split(" ");
			CharSequence[] values = preference.getEntryValues();
			assertEquals(list.getKey(), defaultAndLast[0], preference.getValue());
			// Every list must start at value 1 and have one label per value.
			assertEquals("1", values[0]);
			assertEquals(defaultAndLast[1], values[values.length - 1]);
			assertEquals(values.length, preference.getEntries().length);
		}
	}

	@Test
	public void aChangeIsStoredAndReachesTheRunningWallpaper() {
		RunningWallpaper w = new RunningWallpaper(1080, 1920);
		// The screen and the wallpaper share the default SharedPreferences, so a setValue here is
		// what the renderer reads.
		PreferenceScreen screen = Robolectric.setupActivity(Settings.class).getPreferenceScreen();
		Object planet = w.renderer.mPlaneta.getTextures().get(0);

		((ListPreference) screen.findPreference("planeta")).setValue("16");
		assertEquals("16", RunningWallpaper.preferences().getString("planeta", null));
		// Each change bumps the counter, giving 1 here and 2 below. The next 16 ms frame then
		// swaps the planet texture and shows the ring for planet 16.
		assertEquals(1, Settings.actualizarPreferencias);
		w.frames(16);
		assertNotSame(planet, w.renderer.mPlaneta.getTextures().get(0));
		assertTrue(w.renderer.mAnillo.isVisible());

		((CheckBoxPreference) screen.findPreference("showplaneta")).setChecked(false);
		assertFalse(RunningWallpaper.preferences().getBoolean("showplaneta", true));
		assertEquals(2, Settings.actualizarPreferencias);
		w.frames(16);
		assertFalse(w.renderer.mPlaneta.isVisible());
	}

	@Test
	public void opensTheInterstitialThatPreviewLoaded() {
		// With Play services present, Preview holds a loaded interstitial after a second, and
		// opening Settings must then show it as a dialog.
		PreviewTest.installPlayServices();
		Robolectric.setupActivity(Preview.class);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		Robolectric.setupActivity(Settings.class);
		Dialog ad = ShadowDialog.getLatestDialog();
		assertTrue(ad.isShowing());
	}

	@Test
	public void opensWithoutAnInterstitialWhenNoneIsHeld() {
		// With no interstitial held, Settings opens without any dialog.
		Robolectric.setupActivity(Settings.class);
		assertNull(ShadowDialog.getLatestDialog());
	}
}
