/*
 * Shows a full-screen coloured view that keeps the screen on and shows over the lock screen. A
 * Runnable that reposts itself on the view fades the view in from the config's minimum alpha to
 * its maximum over the config's max time. Tapping the view finishes the activity.
 */
package com.bridevan.wallpaper.mainlib.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.WindowManager;

import com.bridevan.wallpaper.mainlib.WallpaperConfig;

/**
 * Light alarm: a light over the wallpaper that brightens slowly and keeps the screen on; a tap closes it.
 */
public abstract class BaseTransparentLightAlarmActivity extends Activity
{
	public abstract WallpaperConfig getWallpaperConfig();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		final WallpaperConfig config = getWallpaperConfig();
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
		final View light = new View(this);
		light.setBackgroundColor(config.getDayTimeColor());
		light.setOnClickListener(v -> finish());
		setContentView(light);
		final long start = SystemClock.uptimeMillis();
		// alpha on the config's 0..255 scale, raised once a second
		new Runnable()
		{
			public void run()
			{
				// f is the share of getMaxTime that has elapsed, capped at 1. With max time 60000
				// ms, min 0 and max 255, after 30000 ms f is 0.5 and the alpha is 127.5/255, about
				// 0.5. Reposting stops once f reaches 1.
				float f = Math.min(1f, (SystemClock.uptimeMillis() - start) / (float) config.getMaxTime());
				light.setAlpha((config.getMinAlpha() + f * (config.getMaxAlpha() - config.getMinAlpha())) / 255f);
				if (f < 1f)
					light.postDelayed(this, 1000);
			}
		}.run();
	}
}
