/*
 * Runs the wallpaper service under Robolectric and checks the engine's start, scale, frame loop,
 * drawing and response to surface changes. pokreni repeats the system's start calls. frames
 * advances the main looper, on which the frame loop runs, in 20 ms steps. isPicture compares a
 * bitmap's pixels with a decoded drawable.
 */
package com.EvteLin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperActivityTest {

	/** The system's start: it takes the service's engine and hands it a visible surface. */
	static WallpaperActivity.CubeEngine pokreni(WallpaperActivity service, int w, int h) {
		WallpaperActivity.CubeEngine engine = (WallpaperActivity.CubeEngine) service.onCreateEngine();
		engine.onCreate(engine.getSurfaceHolder());
		engine.onSurfaceChanged(engine.getSurfaceHolder(), 0, w, h);
		// Becoming visible draws one frame at once, so one update has already run before the first
		// frames call.
		engine.onVisibilityChanged(true);
		return engine;
	}

	/** Lets n frames of 20 ms pass on the main looper. */
	static void frames(int n) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20L * n));
	}

	static boolean isPicture(Bitmap b, int drawable) {
		return b.sameAs(BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), drawable));
	}

	@Test
	public void startRunsTheChosenBackgroundAndSevenElementsInOrder() {
		WallpaperActivity service = Robolectric.setupService(WallpaperActivity.class);
		WallpaperActivity.CubeEngine engine = pokreni(service, 480, 800);

		assertEquals(1f, service.scale, 0f);
		assertTrue(isPicture(service.bg, R.drawable.pozadina1));
		int[] redosled = {R.drawable.e2, R.drawable.e1, R.drawable.e8, R.drawable.e9, R.drawable.e5, R.drawable.e6, R.drawable.e7};
		assertEquals(redosled.length, engine.elements.size());
		for (int i = 0; i < redosled.length; i++) {
			assertTrue("element " + i, isPicture(engine.elements.get(i).b, redosled[i]));
		}
		float x = engine.elements.get(2).x;
		frames(5);
		// Element 2 moves 1 px a frame at scale 1, so five frames add 5.
		assertEquals(x + 5, engine.elements.get(2).x, 0.001f);
	}

	@Test
	@Config(qualifiers = "w1280dp-h800dp-mdpi")
	public void screenOverNineInchesDoublesScale() {
		WallpaperActivity service = Robolectric.setupService(WallpaperActivity.class);
		WallpaperActivity.CubeEngine engine = (WallpaperActivity.CubeEngine) service.onCreateEngine();

		assertEquals(2f, service.scale, 0f);
		assertEquals(2f, engine.elements.get(2).brzina, 0f);
		assertEquals(-900f, engine.elements.get(2).startX, 0f);
	}

	@Test
	public void frameLoopRunsOnlyWhileVisible() {
		WallpaperActivity service = Robolectric.setupService(WallpaperActivity.class);
		WallpaperActivity.CubeEngine engine = pokreni(service, 480, 800);
		Elements el3 = engine.elements.get(2);
		float x = el3.x;
		frames(5);
		assertEquals(x + 5, el3.x, 0.001f);

		engine.onVisibilityChanged(false);
		frames(5);
		// While hidden, the loop stops and x stays put.
		assertEquals(x + 5, el3.x, 0.001f);

		engine.onVisibilityChanged(true);
		engine.onSurfaceDestroyed(engine.getSurfaceHolder());
		frames(5);
		// Becoming visible draws one frame (x + 6); destroying the surface then stops the loop, so
		// the five frames add nothing.
		assertEquals(x + 6, el3.x, 0.001f);

		engine.onOffsetsChanged(0.5f, 0, 0.5f, 0, 0, 0);
		frames(5);
		// An offset change draws a frame and restarts the loop: 1 + 5 more px.
		assertEquals(x + 12, el3.x, 0.001f);

		engine.onDestroy();
		frames(5);
		assertEquals(x + 12, el3.x, 0.001f);
		for (Elements el : engine.elements) {
			// onDestroy stops the loop and drops every element's bitmap.
			assertNull(el.b);
		}
	}

	@Test
	public void drawAllPaintsFillBackgroundAndElements() {
		WallpaperActivity service = Robolectric.setupService(WallpaperActivity.class);
		WallpaperActivity.CubeEngine engine = pokreni(service, 480, 800);
		Bitmap slika = Bitmap.createBitmap(100, 200, Bitmap.Config.ARGB_8888);
		Elements el7 = engine.elements.get(6);
		el7.x = 30;
		el7.y = 60;

		engine.drawAll(new Canvas(slika));
		assertEquals(Color.rgb(70, 130, 200), slika.getPixel(99, 199));
		// el7 is drawn at scale 2 about its centre, so its 24 px circle covers 18..66 by 48..96
		assertEquals(Color.rgb(0, 200, 200), slika.getPixel(42, 72));
		// x = 22 lies outside the unscaled 30..54 span but inside the scaled one, so this pixel
		// shows the scale was applied.
		assertEquals(Color.rgb(0, 200, 200), slika.getPixel(22, 72));

		// A new 1 x 1 ARGB_8888 bitmap is transparent, so the corner then shows the fill drawn
		// beneath the background.
		service.bg = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
		engine.drawAll(new Canvas(slika));
		assertEquals(Color.parseColor("#F772A7"), slika.getPixel(99, 199));
	}

	@Test
	public void surfaceOrientationPicksBackgroundAndScalesStartX() {
		WallpaperActivity service = Robolectric.setupService(WallpaperActivity.class);
		WallpaperActivity.CubeEngine engine = pokreni(service, 480, 800);
		Elements el3 = engine.elements.get(2);
		assertEquals(-450f, el3.startX, 0f);

		engine.onSurfaceChanged(engine.getSurfaceHolder(), 0, 800, 480);
		assertTrue(isPicture(service.bg, R.drawable.lpozadina1));
		// Turning to 800 x 480 picks the landscape background and doubles startX from -450 to
		// -900, moving x there too.
		assertEquals(-900f, el3.startX, 0f);
		assertEquals(-900f, el3.x, 0f);

		// a setting changed in landscape keeps the landscape background and start positions
		service.getSharedPreferences(WallpaperActivity.SHARED_PREFS_NAME, Context.MODE_PRIVATE).edit().putString("optionOne", "pozadina2").commit();
		assertTrue(isPicture(service.bg, R.drawable.lpozadina2));
		// el3 is fetched again after the setting change, and the portrait checks below apply to
		// this new element.
		el3 = engine.elements.get(2);
		assertEquals(-900f, el3.startX, 0f);
		assertEquals(-900f, el3.x, 0f);

		engine.onSurfaceChanged(engine.getSurfaceHolder(), 0, 480, 800);
		assertTrue(isPicture(service.bg, R.drawable.pozadina2));
		assertEquals(-450f, el3.startX, 0f);
		assertEquals(-450f, el3.x, 0f);
	}
}
