/*
 * Engine options the service creates, adding nothing to EngineOptions.
 */
package com.bridevan.wallpaper.mainlib;

/**
 * Options the wallpaper service passes to a new engine.
 */
public class EngineSettings extends EngineOptions
{
	public EngineSettings(boolean previewMode)
	{
		super(previewMode);
	}
}
