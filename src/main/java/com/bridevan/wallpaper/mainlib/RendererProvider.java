/*
 * Computes the day-cycle progress from the device clock on every call and keeps a tint that any
 * thread may set.
 */
package com.bridevan.wallpaper.mainlib;

import android.graphics.Color;

import java.util.Calendar;

/**
 * Day cycle from the local clock; the tint is white until set.
 */
public class RendererProvider implements MiscValues
{
	/**
	 * volatile, so a tint set on another thread reaches the GL thread, which reads it every frame.
	 */
	private volatile int tint = Color.WHITE;

	@Override
	public double getProgress()
	{
		Calendar now = Calendar.getInstance();
		// Hours with their fraction: 18:30:00 gives 18.5, and |18.5 − 12| / 12 is about 0.54.
		double hours = now.get(Calendar.HOUR_OF_DAY) + now.get(Calendar.MINUTE) / 60.0 + now.get(Calendar.SECOND) / 3600.0;
		// Noon gives 0, midnight 1, either side alike.
		return Math.abs(hours - 12.0) / 12.0;
	}

	@Override
	public void setTint(int rgb)
	{
		tint = rgb;
	}

	@Override
	public int getTint()
	{
		return tint;
	}
}
