/*
 * Test helper that starts Service under Robolectric and drives one engine through the calls
 * Android makes to a live wallpaper: create, surface created, surface sized, then visible. Time
 * passes only when a test idles the main looper, and touches go straight to the engine.
 */
package fenvarel.livewallpaper3d01free;

import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The wallpaper as Android starts it: Service, its engine, the surface, then shown. */
class RunningWallpaper {

	/**
	 * Initialisers run in order: onCreateEngine sets mRenderer, so renderer has to be read after
	 * engine.
	 */
	final Service service = Robolectric.setupService(Service.class);
	final WallpaperService.Engine engine = service.onCreateEngine();
	final Renderer renderer = service.mRenderer;

	RunningWallpaper(int width, int height) {
		SurfaceHolder holder = engine.getSurfaceHolder();
		engine.onCreate(holder);
		engine.onSurfaceCreated(holder);
		engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, width, height);
		engine.onVisibilityChanged(true);
		// One 16 ms frame lets the renderer read preferences and build its scene before a test
		// inspects it.
		frames(16);
	}

	static SharedPreferences preferences() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	void frames(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	void touch(int action, float x, float y) {
		engine.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}
}
