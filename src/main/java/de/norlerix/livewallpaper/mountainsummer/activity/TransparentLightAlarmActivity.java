/*
 * Hands the inherited transparent light-alarm screen its wallpaper configuration, building a new
 * MountainSummerConfig on each getWallpaperConfig call.
 */
package de.norlerix.livewallpaper.mountainsummer.activity;

import com.bridevan.wallpaper.mainlib.WallpaperConfig;
import com.bridevan.wallpaper.mainlib.activity.BaseTransparentLightAlarmActivity;

import de.norlerix.livewallpaper.mountainsummer.MountainSummerConfig;

public class TransparentLightAlarmActivity extends BaseTransparentLightAlarmActivity {
    @Override
    public WallpaperConfig getWallpaperConfig() {
        return createAlarmSettings();
    }

    /**
     * The narrower MountainSummerConfig return type lets callers use the concrete type without
     * casting.
     */
    public MountainSummerConfig createAlarmSettings() {
        return new MountainSummerConfig();
    }
}
