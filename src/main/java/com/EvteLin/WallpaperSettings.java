package com.EvteLin;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * The wallpaper's settings: the background picture (optionOne) and the settings shortcut
 * (optionEight), stored in the preferences that the engine reads.
 */
public class WallpaperSettings extends PreferenceActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getPreferenceManager().setSharedPreferencesName(WallpaperActivity.SHARED_PREFS_NAME);
		addPreferencesFromResource(R.xml.settings);
	}
}
