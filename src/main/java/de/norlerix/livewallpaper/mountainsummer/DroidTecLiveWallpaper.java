/*
 * Wallpaper service that plugs the mountain-summer parts into BaseWallpaperService. It supplies
 * the config, the free-version strings and the settings activity class, and builds a new engine on
 * each onCreateEngine call.
 */
package de.norlerix.livewallpaper.mountainsummer;

import android.app.AlarmManager;
import android.content.Context;

import com.bridevan.wallpaper.mainlib.BaseWallpaperService;
import com.bridevan.wallpaper.mainlib.EngineSettings;
import com.bridevan.wallpaper.mainlib.WallpaperConfig;
import com.bridevan.wallpaper.mainlib.WallpaperEngine;

import de.norlerix.livewallpaper.mountainsummer.activity.DroidTecLiveWallpaperSettings;

public class DroidTecLiveWallpaper extends BaseWallpaperService {
	
	@Override
	public WallpaperConfig createConfig() {
		return createMountainSummerConfig();
	}
	
	@Override
	public String getFreeVersionBackgroundsRestriction() {
		return getString(StringIds.free_version_backgrounds_restriction);
	}

	public MountainSummerConfig createMountainSummerConfig() {
		return new MountainSummerConfig();
	}

	/**
	 * This settings activity class is passed to every engine this service creates.
	 */
	public Class getSettingsClass() {
		return DroidTecLiveWallpaperSettings.class;
	}

	@Override
	public String getAppName() {
		return getString(StringIds.app_name_free);
	}


	@Override
	public WallpaperEngine onCreateEngine(EngineSettings settings) {
		// The service passes itself as owner, context and host. handler and rendererProvider are
		// not declared here, so they come from the base service, and the alarm manager is looked
		// up for each engine.
		return new LiveWallpaperEngine(this, this, this, settings, getSettingsClass(), handler,
					(AlarmManager)getSystemService(Context.ALARM_SERVICE), rendererProvider);
	}
}
