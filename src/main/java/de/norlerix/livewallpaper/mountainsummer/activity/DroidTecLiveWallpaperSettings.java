/*
 * Plugs the MountainSummer configuration into the inherited live wallpaper settings screen, which
 * receives it through getWallpaperConfig.
 */
package de.norlerix.livewallpaper.mountainsummer.activity;

import com.bridevan.wallpaper.mainlib.WallpaperConfig;
import com.bridevan.wallpaper.mainlib.activity.BaseLiveWallpaperSettings;

import de.norlerix.livewallpaper.mountainsummer.MountainSummerConfig;

public class DroidTecLiveWallpaperSettings extends BaseLiveWallpaperSettings {
    @Override
    public WallpaperConfig getWallpaperConfig() {
        // A new config object is built on each call, and nothing is cached here.
        return createSettings();
    }

    public MountainSummerConfig createSettings() {
        return new MountainSummerConfig();
    }
}
