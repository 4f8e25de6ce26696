/*
 * Builds the wallpaper's preferences screen from the config the subclass supplies. The config
 * names the preferences file and the settings XML, lists the keys to disable when restricted, and
 * supplies a promo header for the free version.
 */
package com.bridevan.wallpaper.mainlib.activity;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;

import com.bridevan.wallpaper.mainlib.WallpaperConfig;

/**
 * Settings screen: the config's preferences, restricted keys disabled, promo above the list in the free version.
 */
public abstract class BaseLiveWallpaperSettings extends PreferenceActivity
{
	public abstract WallpaperConfig getWallpaperConfig();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		WallpaperConfig config = getWallpaperConfig();
		// Must come before addPreferencesFromResource, so the inflated preferences read and write
		// the config's file.
		getPreferenceManager().setSharedPreferencesName(config.getPreferencesName());
		addPreferencesFromResource(config.getSettingsXmlResource());
		if (config.isRestricted())
			for (String key : config.getFreeRestrictedKeys())
			{
				Preference preference = findPreference(key);
				// A restricted key that the settings XML does not contain is skipped.
				if (preference != null)
					preference.setEnabled(false);
			}
		if (config.isFreeVersion())
			getListView().addHeaderView(config.createPromoView(this, null, null, null, null));
	}
}
