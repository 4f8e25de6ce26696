/*
 * Day-cycle values shared by the scene; the renderer paints its background with the tint.
 */
package com.bridevan.wallpaper.mainlib;

/**
 * Day cycle values shared by the scene.
 */
public interface MiscValues
{
	/**
	 * 0 at noon, rising to 1 at midnight.
	 */
	double getProgress();

	void setTint(int rgb);

	int getTint();
}
