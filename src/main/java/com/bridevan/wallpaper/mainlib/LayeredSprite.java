/*
 * A sprite that stands on its bottom centre, sways back and forth and carries a layer number.
 * prepare moves the box from Sprite's top-left anchor to this bottom-centre anchor, and transform
 * rotates about that point on every draw by angle times a sine of the uptime clock.
 */
package com.bridevan.wallpaper.mainlib;

import android.os.SystemClock;

import javax.microedition.khronos.opengles.GL10;

/**
 * A sprite standing on its bottom centre (x, y) that sways ±angle degrees at speed.
 */
public class LayeredSprite extends Sprite
{
	private int layer;
	private float angle, speed, stretch, offset;

	public LayeredSprite(GL10 gl, int layer, Texture texture, float size, float x, float y, float angle, float speed)
	{
		this(gl, layer, texture, size, x, y, angle, speed, false, 1);
	}

	public LayeredSprite(GL10 gl, int layer, Texture texture, float size, float x, float y, float angle, float speed,
			boolean flipped, float scale)
	{
		super(gl, texture, x, y, 0, size);
		this.layer = layer;
		this.angle = angle;
		this.speed = speed;
		stretch = scale;
		// flipped swaps the span to run from 1 to 0, which mirrors the texture across.
		u0 = flipped ? 1 : 0;
		u1 = 1 - u0;
	}

	public void setOffset(float offset)
	{
		this.offset = offset;
	}

	public int getLayer()
	{
		return layer;
	}

	@Override
	protected void prepare(int w, int h)
	{
		super.prepare(w, h);
		// The stretch widens the box after Sprite has set its width from the aspect ratio, and
		// before the box is centred.
		width *= stretch;
		left = x - width / 2;
		top = y - scale;
	}

	// Rotates about the bottom centre, in pixels so the shape keeps its proportions
	@Override
	protected void transform(int w, int h)
	{
		gl.glTranslatef(width / 2, scale, 0);
		gl.glScalef(1f / w, 1f / h, 1);
		// The period is 8000π/speed ms, about 5027 ms at speed 5; offset shifts the phase, so
		// sprites with equal speeds need not sway in step.
		gl.glRotatef(angle * (float) Math.sin(SystemClock.uptimeMillis() / 4000.0 * speed + offset), 0, 0, 1);
		gl.glScalef(w, h, 1);
		gl.glTranslatef(-width / 2, -scale, 0);
	}
}
