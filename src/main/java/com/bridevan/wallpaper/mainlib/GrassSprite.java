/*
 * Maps grass coordinates onto LayeredSprite, with the sway speed fixed at 5 and the stretch at 1.
 */
package com.bridevan.wallpaper.mainlib;

import javax.microedition.khronos.opengles.GL10;

/**
 * A grass tuft placed with x from the screen's centre and y up from its bottom.
 */
public class GrassSprite extends LayeredSprite
{
	public GrassSprite(GL10 gl, int layer, Texture texture, float size, float x, float y, boolean flipped, float angle)
	{
		// x = 0 lands at 0.5, the centre, and y = 0.2 lands at 0.8, a fifth above the bottom.
		super(gl, layer, texture, size, 0.5f + x, 1 - y, angle, 5, flipped, 1);
	}
}
