package fenvarel.livewallpaper3d01free;

import android.preference.PreferenceManager;

import rajawali.wallpaper.Wallpaper;

/** The live wallpaper: each engine draws a Renderer with the preferences that Settings writes. */
public class Service extends Wallpaper {

	Renderer mRenderer;

	@Override
	public Engine onCreateEngine() {
		mRenderer = new Renderer(this);
		return new WallpaperEngine(PreferenceManager.getDefaultSharedPreferences(this), mRenderer);
	}
}
