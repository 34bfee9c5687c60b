// Stand-in for the rajawali 3D library: it keeps the state that the calls set, and draws nothing.
package rajawali.wallpaper;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import rajawali.renderer.RajawaliRenderer;

/** A wallpaper service whose engines drive a RajawaliRenderer. */
public abstract class Wallpaper extends WallpaperService {

	/**
	 * Hands the renderer its preferences and the surface's life, and, as a render thread would,
	 * draws a frame about every 16 ms while the surface exists and the wallpaper is visible.
	 */
	public class WallpaperEngine extends Engine {

		protected final RajawaliRenderer mRenderer;
		private final Handler mHandler = new Handler(Looper.getMainLooper());
		private boolean mSurface, mVisible;
		private final Runnable mDrawFrame = new Runnable() {
			public void run() {
				mRenderer.onDrawFrame(null);
				mHandler.postDelayed(this, 16);
			}
		};

		public WallpaperEngine(SharedPreferences preferences, RajawaliRenderer renderer) {
			mRenderer = renderer;
			renderer.setSharedPreferences(preferences);
		}

		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(surfaceHolder);
			setTouchEventsEnabled(true);
		}

		@Override
		public void onSurfaceCreated(SurfaceHolder holder) {
			super.onSurfaceCreated(holder);
			mRenderer.onSurfaceCreated(null, null);
			mSurface = true;
			drawWhileVisible();
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			super.onSurfaceChanged(holder, format, width, height);
			mRenderer.onSurfaceChanged(null, width, height);
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			mVisible = visible;
			mRenderer.onVisibilityChanged(visible);
			drawWhileVisible();
		}

		@Override
		public void onTouchEvent(MotionEvent event) {
			mRenderer.onTouchEvent(event);
		}

		@Override
		public void onSurfaceDestroyed(SurfaceHolder holder) {
			mSurface = false;
			drawWhileVisible();
			mRenderer.onSurfaceDestroyed();
			super.onSurfaceDestroyed(holder);
		}

		@Override
		public void onDestroy() {
			mVisible = false;
			drawWhileVisible();
			super.onDestroy();
		}

		private void drawWhileVisible() {
			mHandler.removeCallbacks(mDrawFrame);
			if (mSurface && mVisible)
				mHandler.post(mDrawFrame);
		}
	}
}
