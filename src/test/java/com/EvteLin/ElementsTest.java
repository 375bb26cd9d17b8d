/*
 * Checks, under Robolectric with native graphics, how the engine's update moves, turns, scales and
 * fades Elements. Most tests take bare elements from element, hand them to an engine from engine,
 * and call update(null) once or a few times. They compare the results against numbers worked out
 * from the set-up durations. The first test instead lets a started engine's frame loop run.
 */
package com.EvteLin;

import static com.EvteLin.WallpaperActivityTest.frames;
import static com.EvteLin.WallpaperActivityTest.pokreni;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ElementsTest {

	/** A 24 px element that stands still, with no effect on, at (x, y). */
	static Elements element(float x, float y) {
		Elements el = new Elements(Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888));
		el.kretanje(false, 0, 0, x, y, true);
		// brzinaAlfa here is round(255 * 20 / 1000) = 5; every effect starts off, so each test
		// turns on only what it checks.
		el.alfa(false, 1000, 255, 0);
		el.scale(false, 1000, 1f, 0);
		el.rotacija(false, 1000, 0, true);
		return el;
	}

	/** An engine on a 480 x 800 surface, random spots seeded with 1, that holds only the given elements. */
	static WallpaperActivity.CubeEngine engine(Elements... els) {
		WallpaperActivity service = Robolectric.setupService(WallpaperActivity.class);
		WallpaperActivity.CubeEngine engine = (WallpaperActivity.CubeEngine) service.onCreateEngine();
		service.randomGenerator = new Random(1);
		service.width = 480;
		service.height = 800;
		// With the list replaced, update works on these elements alone, and no surface or
		// visibility call is needed.
		engine.elements = new ArrayList<Elements>(Arrays.asList(els));
		return engine;
	}

	@Test
	public void engineElementsDriftTurnAndFade() {
		WallpaperActivity service = Robolectric.setupService(WallpaperActivity.class);
		WallpaperActivity.CubeEngine engine = pokreni(service, 200, 800);
		Elements el2 = engine.elements.get(0), el1 = engine.elements.get(1), el3 = engine.elements.get(2);
		frames(10);
		// 11 updates: one when shown, then one a frame
		for (int i = 2; i < 7; i++) {
			assertTrue("element " + i, engine.elements.get(i).x > engine.elements.get(i).startX);
		}
		// el3 starts at -450 and moves 1 px a frame, giving -439; el2 turns back 360 * 20 / 50000
		// = 0.144 degrees a frame.
		assertEquals(-450f + 11, el3.x, 0.001f);
		assertEquals(-11 * 360f * 20 / 50000, el2.rotacija, 0.001f);
		assertEquals(255 - 11, el1.alfa);
		assertEquals(255 - 11, el2.alfa);

		// el1 fades down to its step of 1, then climbs back; el3 passes the right edge (200 + 24)
		// and returns to its start
		el1.alfa = 3;
		// From 3 the alpha goes 2, 1, 2, 3 over the four updates, so it ends where it started.
		el3.x = 222;
		frames(4);
		assertEquals(3, el1.alfa);
		assertEquals(-450f + 2, el3.x, 0.001f);
		assertFalse(el3.bioNaEkranu);
	}

	@Test
	public void moveFollowsAngleAndSpeed() {
		Elements el = element(100, 100);
		el.kretanje(true, -15, 12, 100, 100, true);
		engine(el).update(null);
		// x gains 12 * cos(-15°) ≈ 11.59 and y gains 12 * sin(-15°) ≈ -3.11, so a negative angle
		// moves up the screen.
		assertEquals(100 + 11.59f, el.x, 0.01f);
		assertEquals(100 - 3.11f, el.y, 0.01f);
	}

	@Test
	public void elementPastTheEdgeResets() {
		Elements naEkranu = element(0, 0);
		naEkranu.kretanje(true, 0, 10, 50, 60, true);
		// 495 + 10 = 505 is past 480 + 24, so this element is put back at its start values.
		naEkranu.x = 495;
		naEkranu.rotacija = 77;
		naEkranu.alfa = 3;
		Elements random = element(0, 0);
		random.kretanje(true, 0, 10, 50, 60, true);
		random.randomNastavak(true);
		random.x = 495;
		random.y = 300;
		Elements dolazi = element(0, 0);
		dolazi.kretanje(true, 0, 10, -100, 60, false);
		Elements ulazi = element(0, 0);
		ulazi.kretanje(true, 0, 10, -30, 60, false);
		engine(naEkranu, random, dolazi, ulazi).update(null);

		assertEquals(50f, naEkranu.x, 0f);
		assertEquals(60f, naEkranu.y, 0f);
		assertEquals(0f, naEkranu.rotacija, 0f);
		assertEquals(255, naEkranu.alfa);
		assertTrue(naEkranu.bioNaEkranu);

		// a random spot where the whole picture fits on screen
		Random seeded = new Random(1);
		assertEquals(seeded.nextInt(480 - 24), random.x, 0f);
		assertEquals(seeded.nextInt(800 - 24), random.y, 0f);

		// not yet on screen: it keeps moving in until it first enters
		assertEquals(-90f, dolazi.x, 0f);
		assertFalse(dolazi.bioNaEkranu);
		// ulazi at -20 reaches x = 4 with its 24 px picture and so counts as on screen; dolazi at
		// -90 is still wholly off it.
		assertEquals(-20f, ulazi.x, 0f);
		assertTrue(ulazi.bioNaEkranu);
	}

	@Test
	public void rotationAndScaleStepByTheirType() {
		Elements plus = element(10, 10);
		plus.rotacija(true, 2000, 10, true);
		Elements minus = element(10, 10);
		minus.rotacija(true, 2000, 10, false);
		Elements tip2 = element(10, 10);
		tip2.scale(true, 1000, 1f, 2);
		Elements tip1 = element(10, 10);
		tip1.scale(true, 1000, 0f, 1);
		Elements okrece = element(10, 10);
		okrece.scale(true, 1000, 0f, 0);
		engine(plus, minus, tip2, tip1, okrece).update(null);

		// A 2000 ms turn is 360 * 20 / 2000 = 3.6 degrees a frame, in either direction.
		assertEquals(13.6f, plus.rotacija, 0.001f);
		assertEquals(6.4f, minus.rotacija, 0.001f);
		// Scale steps by 20 / 1000 = 0.02: type 2 at 1 starts again from 0, type 1 at 0 starts
		// again from 1, and type 0 at 0 grows.
		assertEquals(0.02f, tip2.scale, 0.0001f);
		assertEquals(0.98f, tip1.scale, 0.0001f);
		assertEquals(0.02f, okrece.scale, 0.0001f);
	}

	@Test
	public void fadeTurnsAtItsStep() {
		Elements el = element(10, 10);
		el.alfa(true, 1000, 255, 0);
		assertEquals(5, el.brzinaAlfa);
		Elements tip1 = element(10, 10);
		tip1.alfa(true, 1000, 255, 1);
		tip1.alfa = 5;
		Elements tip2 = element(10, 10);
		tip2.alfa(true, 1000, 255, 2);

		WallpaperActivity.CubeEngine engine = engine(el, tip1, tip2);
		engine.update(null);
		// At its step of 5, type 1 goes back to 255 and fades to 250; type 2 falls from 255
		// straight to 5.
		assertEquals(250, tip1.alfa);
		assertEquals(5, tip2.alfa);

		// 255, 250 ... 5, then it climbs again
		for (int ocekivano = 245; ocekivano >= 5; ocekivano -= 5) {
			engine.update(null);
			assertEquals(ocekivano, el.alfa);
		}
		engine.update(null);
		assertEquals(10, el.alfa);
	}
}
