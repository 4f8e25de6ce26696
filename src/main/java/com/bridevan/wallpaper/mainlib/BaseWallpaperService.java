/*
 * Runs a live wallpaper in which each engine draws a WallpaperRenderer through a GLSurfaceView
 * bound to the engine's own surface holder. On creation an engine asks the subclass for its
 * renderer through onCreateEngine(EngineSettings), puts it on the view in on-demand render mode
 * and starts it. While the engine is visible, a main-thread loop asks for a frame when one is due
 * at the config's frame rate or when the renderer asks for one. Visibility changes pause or resume
 * both the view and the loop, presses reach the renderer as screen fractions, and onDestroy stops
 * the loop before the GL thread ends.
 */
package com.bridevan.wallpaper.mainlib;

import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

/**
 * Live wallpaper service that shows each engine's renderer in a GLSurfaceView on the engine's surface.
 */
public abstract class BaseWallpaperService extends WallpaperService implements WallpaperHost
{
	/**
	 * Bound to the main looper, so the frame loop and the engine callbacks run on the same thread.
	 */
	protected Handler handler = new Handler(Looper.getMainLooper());
	protected RendererProvider rendererProvider = new RendererProvider();

	public abstract String getFreeVersionBackgroundsRestriction();

	public abstract String getAppName();

	public abstract WallpaperEngine onCreateEngine(EngineSettings settings);

	@Override
	public Engine onCreateEngine()
	{
		return new Engine();
	}

	/**
	 * Draws its renderer getFramesPerSecond() times a second while visible, and at once when it asks.
	 */
	public class Engine extends WallpaperService.Engine
	{
		public WallpaperRenderer renderer;
		EngineView view;
		int width, height;
		/**
		 * Uptime in ms at which the next regular frame falls due.
		 */
		long nextFrame;

		// Checks every 40 ms whether a frame is due or asked for.
		final Runnable frameLoop = new Runnable()
		{
			public void run()
			{
				long now = SystemClock.uptimeMillis();
				if (renderer.redrawRequested || renderer.reloadRequested || now >= nextFrame)
				{
					view.requestRender();
					// The frame rate must be positive; at 25 frames per second frames fall 40 ms
					// apart, and above 1000 the spacing becomes 0, so every tick renders.
					nextFrame = now + 1000 / renderer.getConfig().getFramesPerSecond();
				}
				// Reposts itself until onVisibilityChanged or onDestroy removes it.
				handler.postDelayed(this, 40);
			}
		};

		@Override
		public void onCreate(SurfaceHolder holder)
		{
			super.onCreate(holder);
			setTouchEventsEnabled(true);
			// The cast requires the subclass's onCreateEngine to return a WallpaperRenderer.
			renderer = (WallpaperRenderer) onCreateEngine(new EngineSettings(isPreview()));
			view = new EngineView();
			view.setRenderer(renderer);
			// The view renders only when frameLoop calls requestRender.
			view.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
			renderer.start();
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height)
		{
			this.width = width;
			this.height = height;
		}

		@Override
		public void onTouchEvent(MotionEvent event)
		{
			// Only presses go through; dividing by the last surface size turns pixels into
			// fractions, so x = 540 on a 1080-wide surface becomes 0.5.
			if (event.getAction() == MotionEvent.ACTION_DOWN)
				renderer.onTouch(event.getX() / width, event.getY() / height);
		}

		@Override
		public void onVisibilityChanged(boolean visible)
		{
			renderer.onVisibilityChanged(visible);
			// Removing the loop before posting keeps exactly one loop running when visibility is
			// reported twice.
			handler.removeCallbacks(frameLoop);
			if (visible)
			{
				view.onResume();
				handler.post(frameLoop);
			}
			else
				view.onPause();
		}

		@Override
		public void onDestroy()
		{
			// The loop stops first, so no further render request reaches a view whose GL thread is
			// ending.
			handler.removeCallbacks(frameLoop);
			view.onDetachedFromWindow();
		}

		/**
		 * A GLSurfaceView on the engine's surface, whose holder passes it the surface callbacks.
		 */
		class EngineView extends GLSurfaceView
		{
			EngineView()
			{
				super(BaseWallpaperService.this);
			}

			@Override
			public SurfaceHolder getHolder()
			{
				// Lets the GLSurfaceView draw on the wallpaper's surface instead of a surface of
				// its own.
				return getSurfaceHolder();
			}

			// Ends the GL thread; overridden so that onDestroy may call it.
			@Override
			protected void onDetachedFromWindow()
			{
				super.onDetachedFromWindow();
			}
		}
	}
}
