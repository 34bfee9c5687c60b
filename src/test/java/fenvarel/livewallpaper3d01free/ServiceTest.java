/*
 * Robolectric tests of the running wallpaper. Each test sets preferences, builds a
 * RunningWallpaper, idles frames, and then reads back the Renderer's scene objects, camera, sensor
 * listener and media players. Images are identified by the top-left pixel of the bound bitmap
 * against the decoded drawable, which needs native graphics mode. The change counter in Settings
 * is reset before each test because the renderer reloads preferences only when that counter
 * changes.
 */
package fenvarel.livewallpaper3d01free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;

import rajawali.BaseObject3D;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ServiceTest {

	/**
	 * Filled by the shadow's create listener, so a test can count the players started and read
	 * their source.
	 */
	private final List<MediaPlayer> players = new ArrayList<MediaPlayer>();

	@Before
	public void reset() {
		Settings.actualizarPreferencias = 0;
		// Every media source reports 1000 ms of length and no preparation delay, so a tune can
		// start at once.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
	}

	/**
	 * Top-left pixel of the object's first texture; compared with the drawable overload below, it
	 * tells which image was bound.
	 */
	private static int color(BaseObject3D object) {
		return object.getTextures().get(0).getBitmap().getPixel(0, 0);
	}

	private static int color(int drawable) {
		return BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), drawable).getPixel(0, 0);
	}

	/**
	 * Counts the visible entries, which is how many asteroids or comets are in use.
	 */
	private static int shown(BaseObject3D[] objects) {
		int n = 0;
		for (BaseObject3D object : objects)
			if (object.isVisible())
				n++;
		return n;
	}

	@Test
	public void sceneIsBuiltAndAnimatesOnlyWhileVisible() {
		RunningWallpaper w = new RunningWallpaper(1080, 1920);
		Renderer r = w.renderer;
		assertEquals(20, r.mGalaxia.getChildren().size());
		assertTrue(r.getChildren().contains(r.mPlaneta));
		// Snapshot taken before time advances: over 500 ms the galaxy rotation must decrease and
		// the first asteroid and first comet must move.
		float spin = r.mGalaxia.getRotZ(), asteroid = r.mAsteroides[0].getX(), comet = r.mCometas[0].getX();
		w.frames(500);
		assertTrue(r.mGalaxia.getRotZ() < spin);
		assertNotEquals(asteroid, r.mAsteroides[0].getX(), 0);
		assertNotEquals(comet, r.mCometas[0].getX(), 0);

		// Once hidden, 500 ms more must leave the galaxy rotation exactly unchanged.
		w.engine.onVisibilityChanged(false);
		spin = r.mGalaxia.getRotZ();
		w.frames(500);
		assertEquals(spin, r.mGalaxia.getRotZ(), 0);
	}

	@Test
	public void firstFrameAppliesPreferencesAndAChangeReappliesThem() {
		// These preferences are committed before start, so the first frame applies them with no
		// counter change. The expected result is planet 16 with its ring shown, comets_cantidad 4
		// giving 12 visible comets, asteroides 5 giving 50 visible asteroids, and the first
		// station hidden.
		RunningWallpaper.preferences().edit().putString("planeta", "16").putString("comets_cantidad", "4")
				.putString("asteroides", "5").commit();
		RunningWallpaper w = new RunningWallpaper(1080, 1920);
		Renderer r = w.renderer;
		assertEquals(color(R.drawable.planeta_saturn_512), color(r.mPlaneta));
		assertTrue(r.mAnillo.isVisible());
		assertEquals(12, shown(r.mCometas));
		assertEquals(50, shown(r.mAsteroides));
		assertFalse(r.mEstacion1.isVisible());

		// Only committing a preference changes nothing; the planet hides after the counter is
		// bumped, as the Settings listener does.
		RunningWallpaper.preferences().edit().putBoolean("showplaneta", false).commit();
		w.frames(16);
		assertTrue(r.mPlaneta.isVisible());
		Settings.actualizarPreferencias++;
		w.frames(16);
		assertFalse(r.mPlaneta.isVisible());
		assertFalse(r.mAnillo.isVisible());
	}

	@Test
	public void preferencesMapToTheScene() {
		RunningWallpaper.preferences().edit().putString("galaxiabackground", "13").putString("sizeplaneta", "3")
				.putString("planeta", "14").putString("ring", "2").putString("asteroides", "2")
				.putString("asteroidessize", "1").putString("estacion2", "3").putString("luz", "6")
				.putString("comets_color", "3").putBoolean("luna", false).putBoolean("minigalaxias", false)
				.putBoolean("santahat", true).commit();
		Renderer r = new RunningWallpaper(1080, 1920).renderer;
		// Expected mapping: background 13 gives a galaxy scale of 1.96, size 3 gives a planet
		// scale of 1.4, and ring 2 gives 4.2 but hidden. Asteroides 2 shows 7 asteroids at 0.15,
		// estacion2 3 shows the station at 0.6, luz 6 gives power 1.0, and comet colour 3 gives
		// the red texture.
		assertEquals(1.96f, r.mGalaxia.getScaleX(), 1e-4);
		assertEquals(color(R.drawable.colorful_nebula_1024), color(r.mGalaxia));
		assertEquals(color(R.drawable.planeta_mars_512), color(r.mPlaneta));
		assertEquals(1.4f, r.mPlaneta.getScaleX(), 0);
		assertEquals(4.2f, r.mAnillo.getScaleX(), 0);
		assertFalse(r.mAnillo.isVisible());
		assertEquals(7, shown(r.mAsteroides));
		assertEquals(0.15f, r.mAsteroides[0].getScaleX(), 0);
		assertTrue(r.mEstacion1.isVisible());
		assertEquals(0.6f, r.mEstacion1.getScaleX(), 0);
		assertEquals(1.0f, r.light2.getPower(), 0);
		assertEquals(color(R.drawable.cometa_512x128_rojo), color(r.mCometa));
		assertFalse(r.mLuna.isVisible());
		assertFalse(r.mMiniGalaxia.isVisible());
		assertTrue(r.mGorro.isVisible());
	}

	@Test
	public void dragScrollsTheCameraWithinItsLimits() {
		// Camera setting 2 lets a drag scroll the camera. Here a 100 px drag to the right moves it
		// right within 100 ms.
		RunningWallpaper.preferences().edit().putString("camera", "2").commit();
		RunningWallpaper w = new RunningWallpaper(1080, 1920);
		w.touch(MotionEvent.ACTION_DOWN, 500, 900);
		w.touch(MotionEvent.ACTION_MOVE, 600, 900);
		w.frames(100);
		assertTrue(w.renderer.getCamera().getX() > 0);
		// A far drag, given 3 s to settle, must stop at the limits: 1300 × 0.04 = 52 across and
		// 300 × 0.04 = 12 up.
		w.touch(MotionEvent.ACTION_MOVE, 100000, -100000);
		w.frames(3000);
		assertEquals(1300 * 0.04f, w.renderer.getCamera().getX(), 0.01);
		assertEquals(300 * 0.04f, w.renderer.getCamera().getY(), 0.01);

		// On a landscape surface, dragging far left settles at -700 × 0.04 = -28.
		RunningWallpaper landscape = new RunningWallpaper(1920, 1080);
		landscape.touch(MotionEvent.ACTION_DOWN, 0, 0);
		landscape.touch(MotionEvent.ACTION_MOVE, -100000, 0);
		landscape.frames(3000);
		assertEquals(-700 * 0.04f, landscape.renderer.getCamera().getX(), 0.01);
	}

	@Test
	public void tapInTheCentreTogglesTheChosenTune() {
		// music2 2 selects R.raw.musica. A centre tap creates and starts one player, and a second
		// centre tap takes it to END.
		RunningWallpaper.preferences().edit().putString("music2", "2").commit();
		RunningWallpaper w = new RunningWallpaper(1080, 1920);
		w.tap(540, 960);
		assertEquals(1, players.size());
		assertEquals(R.raw.musica, shadowOf(players.get(0)).getSourceResId());
		assertTrue(players.get(0).isPlaying());
		w.tap(540, 960);
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());

		// Neither a tap near the left edge nor a drag that starts in the centre may create another
		// player.
		w.tap(20, 960);
		w.touch(MotionEvent.ACTION_DOWN, 540, 960);
		w.touch(MotionEvent.ACTION_MOVE, 560, 960);
		w.touch(MotionEvent.ACTION_UP, 560, 960);
		assertEquals(1, players.size());
	}

	@Test
	public void noTuneIsChosenByDefault() {
		// Without a music2 preference, a centre tap creates no player.
		RunningWallpaper w = new RunningWallpaper(1080, 1920);
		w.tap(540, 960);
		assertTrue(players.isEmpty());
	}

	@Test
	public void tiltShiftsTheCameraWhileVisibleUnlessTurnedOff() {
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.SENSOR_SERVICE);
		// The shadow sensor manager needs an accelerometer before the renderer can register as its
		// listener.
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors).addSensor(accelerometer);
		RunningWallpaper w = new RunningWallpaper(1080, 1920);
		assertTrue(shadowOf(sensors).hasListener(w.renderer));
		// An x reading of 3 should bring the camera to x ≈ 3 within a second.
		shadowOf(sensors).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder(accelerometer, new float[] { 3, 0, 9.8f }).build());
		w.frames(1000);
		assertEquals(3, w.renderer.getCamera().getX(), 0.2);

		// Turning the accelerometer off and bumping the counter must return the camera to exactly
		// 0 within 50 ms.
		RunningWallpaper.preferences().edit().putBoolean("accelerometer", false).commit();
		Settings.actualizarPreferencias++;
		w.frames(50);
		assertEquals(0, w.renderer.getCamera().getX(), 0);
	}

	@Test
	public void hidingStopsMusicAndSensorAndRerollsARandomScene() {
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.SENSOR_SERVICE);
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		// music2 3 picks R.raw.musica2, and random makes the renderer reroll its choices when it
		// is shown again.
		RunningWallpaper.preferences().edit().putString("music2", "3").putBoolean("random", true).commit();
		RunningWallpaper w = new RunningWallpaper(1080, 1920);
		w.tap(540, 960);
		assertEquals(R.raw.musica2, shadowOf(players.get(0)).getSourceResId());
		Object comets = w.renderer.mCometa.getTextures().get(0);

		// Hiding must pause the tune, drop the sensor listener and bump the counter once. The
		// comet texture then stays the same until the wallpaper is visible again and a frame runs.
		w.engine.onVisibilityChanged(false);
		assertFalse(players.get(0).isPlaying());
		assertFalse(shadowOf(sensors).hasListener(w.renderer));
		assertEquals(1, Settings.actualizarPreferencias);
		w.frames(100);
		assertSame(comets, w.renderer.mCometa.getTextures().get(0));
		w.engine.onVisibilityChanged(true);
		w.frames(16);
		assertNotSame(comets, w.renderer.mCometa.getTextures().get(0));
	}
}
