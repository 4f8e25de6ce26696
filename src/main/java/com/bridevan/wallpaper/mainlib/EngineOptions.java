/*
 * Holds whether an engine runs as a preview, fixed at construction.
 */
package com.bridevan.wallpaper.mainlib;

public class EngineOptions
{
	public boolean previewMode;

	public EngineOptions(boolean previewMode)
	{
		this.previewMode = previewMode;
	}
}
