/*
 * Configures the inherited start screen for this wallpaper. It provides a fresh
 * MountainSummerConfig, names DroidTecLiveWallpaperSettings as the settings screen class, and
 * returns the centered_image resource id.
 */
package de.norlerix.livewallpaper.mountainsummer.activity;

import com.bridevan.wallpaper.mainlib.WallpaperConfig;
import com.bridevan.wallpaper.mainlib.activity.BaseStartSettingsActivity;

import de.norlerix.livewallpaper.mountainsummer.MountainSummerConfig;
import de.norlerix.livewallpaper.mountainsummer.ResourceIds;

public class StartSettingsActivity extends BaseStartSettingsActivity {
    @Override
    public WallpaperConfig getWallpaperConfig() {
        return createStartSettings();
    }

    @Override
    public Class getSettingsActivityClass() {
        // Returns the class itself, not an instance, so no settings screen is created here.
        return DroidTecLiveWallpaperSettings.class;
    }

    @Override
    protected int getImageResourceId() {
        return ResourceIds.centered_image;
    }

    public MountainSummerConfig createStartSettings() {
        return new MountainSummerConfig();
    }
}
