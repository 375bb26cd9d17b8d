/*
 * Checks that the settings screen and touches reach a running engine. Preference changes made
 * through WallpaperSettings land in the shared preferences the engine reads, so the background and
 * element list change at once. A tap in the corner area opens the settings screen only when the
 * optionEight shortcut is on.
 */
package com.EvteLin;

import static com.EvteLin.WallpaperActivityTest.isPicture;
import static com.EvteLin.WallpaperActivityTest.pokreni;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperSettingsTest {

	static void dodir(WallpaperActivity.CubeEngine engine, int action, float x, float y) {
		// Down time, event time and meta state are all 0; only the action and position vary
		// between calls.
		engine.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	@Test
	public void settingsChangeTheRunningWallpaper() {
		WallpaperActivity service = Robolectric.setupService(WallpaperActivity.class);
		WallpaperActivity.CubeEngine engine = pokreni(service, 480, 800);
		WallpaperSettings settings = Robolectric.buildActivity(WallpaperSettings.class).setup().get();

		((ListPreference) settings.findPreference("optionOne")).setValue("pozadina2");
		assertTrue(isPicture(service.bg, R.drawable.pozadina2));
		// A new background keeps seven elements.
		assertEquals(7, engine.elements.size());

		((CheckBoxPreference) settings.findPreference("optionEight")).setChecked(true);
		assertEquals(8, engine.elements.size());
		// The shortcut adds the settings picture in front, so e2 moves from index 0 to 1.
		assertTrue(isPicture(engine.elements.get(0).b, R.drawable.settings));
		assertTrue(isPicture(engine.elements.get(1).b, R.drawable.e2));
	}

	@Test
	public void cornerTapOpensSettingsWhenShortcutIsOn() {
		WallpaperActivity service = Robolectric.setupService(WallpaperActivity.class);
		WallpaperActivity.CubeEngine engine = pokreni(service, 480, 800);
		// klik is static, so it is reset here in case an earlier test left it true.
		WallpaperActivity.klik = false;

		dodir(engine, MotionEvent.ACTION_UP, 100, 100);
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

		service.getSharedPreferences(WallpaperActivity.SHARED_PREFS_NAME, Context.MODE_PRIVATE).edit().putBoolean("optionEight", true).commit();
		dodir(engine, MotionEvent.ACTION_UP, 156, 100);
		dodir(engine, MotionEvent.ACTION_DOWN, 100, 100);
		// A touch at x = 156 lies outside the hit area, and an ACTION_DOWN inside it does not
		// count, so neither opens anything or sets klik.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		assertFalse(WallpaperActivity.klik);

		dodir(engine, MotionEvent.ACTION_UP, 155, 155);
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(WallpaperSettings.class.getName(), intent.getComponent().getClassName());
		// FLAG_ACTIVITY_NEW_TASK is required by Android because the activity is started from a
		// service context rather than from an activity.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
		assertTrue(WallpaperActivity.klik);
	}
}
