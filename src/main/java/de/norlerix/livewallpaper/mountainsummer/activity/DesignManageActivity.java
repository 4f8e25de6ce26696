/*
 * Supplies the inherited design-management screen with this wallpaper's configuration by returning
 * a fresh MountainSummerConfig through getWallpaperConfig.
 */
package de.norlerix.livewallpaper.mountainsummer.activity;

import com.bridevan.wallpaper.mainlib.WallpaperConfig;
import com.bridevan.wallpaper.mainlib.activity.BaseDesignManageActivity;

import de.norlerix.livewallpaper.mountainsummer.MountainSummerConfig;

public class DesignManageActivity extends BaseDesignManageActivity {
    @Override
    public WallpaperConfig getWallpaperConfig() {
        // Delegates to createDesignSettings, so every call yields a new instance rather than a
        // shared one.
        return createDesignSettings();
    }

    public MountainSummerConfig createDesignSettings() {
        return new MountainSummerConfig();
    }
}
