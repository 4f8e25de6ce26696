/*
 * Editor: rebuilds the config named in the intent, builds a renderer from it and shows it in a
 * GLSurfaceView. Taps reach placeEditObject as screen fractions, and the activity's pause and
 * resume are passed on to the view. createConfig returns that same config instance, so it is null
 * before onCreate.
 */
package com.bridevan.wallpaper.mainlib.activity;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import com.bridevan.wallpaper.mainlib.RendererCallback;
import com.bridevan.wallpaper.mainlib.WallpaperConfig;
import com.bridevan.wallpaper.mainlib.WallpaperRenderer;

/**
 * The editor: shows the wallpaper and places a user object where the screen is tapped.
 */
public class DrawSurfaceMultiActivity extends Activity implements RendererCallback
{
	private WallpaperConfig config;
	private WallpaperRenderer renderer;
	private GLSurfaceView view;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		try {
			// A missing or unknown class name, or a class without a public no-argument
			// constructor, makes onCreate fail with a RuntimeException.
			config = (WallpaperConfig)Class.forName(getIntent().getStringExtra("config")).newInstance();
		} catch(Exception e) {
			throw new RuntimeException(e);
		}
		renderer = config.buildRenderer(null, this, new Handler(Looper.getMainLooper()),
				(AlarmManager)getSystemService(Context.ALARM_SERVICE), this, true);
		view = new GLSurfaceView(this);
		view.setRenderer(renderer);
		// Returning true for every event keeps the gesture with this listener, so its ACTION_UP
		// arrives. For example, an up at (120, 400) on a 480 by 800 view places at (0.25, 0.5).
		view.setOnTouchListener((v, e) -> {
			// screen fractions of the tapped point
			if(e.getAction() == MotionEvent.ACTION_UP) {
				renderer.placeEditObject(e.getX() / v.getWidth(), e.getY() / v.getHeight());
			}
			return true;
		});
		setContentView(view);
		// shows the user's settings
		renderer.start();
	}

	@Override
	public WallpaperConfig createConfig()
	{
		return config;
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		view.onPause();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		view.onResume();
	}
}
