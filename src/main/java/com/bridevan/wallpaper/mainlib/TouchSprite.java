/*
 * A sprite anchored by its bottom centre at (0.3, 0.97), whose texture is a strip of equal frames.
 * isTouched starts the animation on a hit. refresh then steps through the frames and forces a new
 * prepare whenever the shown span changes, and returns to the first frame when the animation ends.
 */
package com.bridevan.wallpaper.mainlib;

import android.os.SystemClock;

import javax.microedition.khronos.opengles.GL10;

/**
 * A sprite in the meadow whose texture holds frames side by side, played once when tapped.
 */
public class TouchSprite extends Sprite
{
	private int duration, frames;
	// Animation start, -1 at rest
	private long start = -1;

	public TouchSprite(GL10 gl, Texture texture, int duration, int frames, float scale)
	{
		super(gl, texture, 0.3f, 0.97f, 0, scale);
		this.duration = duration;
		this.frames = frames;
		// Only the first frame shows.
		u1 = 1f / frames;
	}

	public boolean isTouched(float x, float y)
	{
		if(!containsPoint(x, y, 1, 1)) return false;
		start = SystemClock.uptimeMillis();
		return true;
	}

	@Override
	public void refresh(int flags)
	{
		if(start < 0) return;
		long t = SystemClock.uptimeMillis() - start;
		if(t >= duration) start = -1;
		// With duration 2000, 4 frames and t = 1100, the frame is (int) 2.2 = 2 and u is 0.5; once
		// t reaches duration, u goes back to 0.
		float u = t < duration ? (int) (t * frames / duration) / (float) frames : 0;
		if(u != u0) {
			u0 = u;
			u1 = u + 1f / frames;
			// The next draw rebuilds the texture coordinates for the new frame.
			prepared = false;
			onInvalidate();
		}
	}

	/**
	 * Called after every change of frame; empty here.
	 */
	protected void onInvalidate()
	{
	}

	@Override
	protected void prepare(int w, int h)
	{
		super.prepare(w, h);
		left = x - width / 2;
		top = y - scale;
	}
}
