/*
 * Adds start, tap and visibility calls to GLSurfaceView's renderer callbacks, so the service
 * drives the scene through this one type.
 */
package com.bridevan.wallpaper.mainlib;

import android.opengl.GLSurfaceView;

/**
 * What a wallpaper host calls on its renderer besides the GL callbacks.
 */
public interface WallpaperEngine extends GLSurfaceView.Renderer
{
	void start();

	/**
	 * x and y are screen fractions. Returns true when the tap was used.
	 */
	boolean onTouch(float x, float y);

	void onVisibilityChanged(boolean visible);
}
