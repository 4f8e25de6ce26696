package com.bridevan.wallpaper.mainlib;

/**
 * Host of a renderer built inside the app, through WallpaperConfig.buildRenderer.
 */
public interface RendererCallback extends WallpaperHost
{
}
