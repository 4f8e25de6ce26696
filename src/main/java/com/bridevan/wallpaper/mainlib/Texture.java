/*
 * Wraps one generated GL texture name. Whoever uploads the image sets width and height, and bind
 * applies the filter that flags selects every time it binds.
 */
package com.bridevan.wallpaper.mainlib;

import javax.microedition.khronos.opengles.GL10;

/**
 * A GL texture name with the size of its image and its filter flags.
 */
public class Texture
{
	// Bit 1: linear filtering, else nearest
	public int flags, width, height;
	/**
	 * Generated in the constructor, so a GL context must be current on the calling thread.
	 */
	final int name;

	public Texture(GL10 gl)
	{
		int[] names = new int[1];
		gl.glGenTextures(1, names, 0);
		name = names[0];
	}

	void bind(GL10 gl)
	{
		gl.glBindTexture(GL10.GL_TEXTURE_2D, name);
		// Only bit 1 counts: flags 1 or 3 give linear filtering, 0 or 2 give nearest.
		float filter = (flags & 1) != 0 ? GL10.GL_LINEAR : GL10.GL_NEAREST;
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, filter);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, filter);
	}
}
