/*
 * Lets a renderer obtain its WallpaperConfig from whatever hosts it.
 */
package com.bridevan.wallpaper.mainlib;

/**
 * Whatever hosts a renderer: the wallpaper service or the editor. It gives the config.
 */
public interface WallpaperHost
{
	WallpaperConfig createConfig();
}
