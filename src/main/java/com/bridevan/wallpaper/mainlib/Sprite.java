/*
 * Draws a textured rectangle in screen-fraction coordinates with fixed-function OpenGL ES 1.0
 * calls. The first draw after construction or invalidation runs prepare, which sets the box's
 * left, top and width from the texture's aspect ratio and the viewport, and builds the texture
 * coordinates for the u0..u1 span. Subclasses move the box in prepare and add matrix steps in
 * transform. draw then translates to the box, applies transform, scales the unit quad to the box
 * and draws it.
 */
package com.bridevan.wallpaper.mainlib;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * A textured quad: x, y its top-left and scale its height in screen fractions.
 */
public class Sprite extends SceneObject
{
	// Unit square strip; also the whole texture's coordinates
	static final FloatBuffer QUAD = buffer(0, 0, 0, 1, 1, 0, 1, 1);

	protected GL10 gl;
	protected Texture texture;
	/**
	 * scale is the height as a fraction of the screen; alpha multiplies the texture's own alpha.
	 */
	protected float x, y, scale, alpha = 1;
	// Box in screen fractions, computed when unprepared
	protected float left, top, width;
	// Span of the texture shown, across
	protected float u0 = 0, u1 = 1;
	private FloatBuffer coords;

	public Sprite(GL10 gl, Texture texture, float x, float y, float depth, float scale)
	{
		this.gl = gl;
		this.texture = texture;
		this.x = x;
		this.y = y;
		this.scale = scale;
	}

	public void setAlpha(float alpha)
	{
		this.alpha = alpha;
	}

	public float computeAlpha()
	{
		return alpha;
	}

	public float getX()
	{
		return x;
	}

	public float getY()
	{
		return y;
	}

	// Whether the point lies in the box scaled about its centre
	public boolean containsPoint(float px, float py, float scaleX, float scaleY)
	{
		// Measured from the box's centre; scale factors of 1 test the box itself, and 2 doubles it
		// about that centre.
		return Math.abs(px - left - width / 2) <= width * scaleX / 2 && Math.abs(py - top - scale / 2) <= scale * scaleY / 2;
	}

	protected void prepare(int w, int h)
	{
		// Keeps the pixel aspect ratio of the visible span: a 200×100 texture at scale 0.1 on a
		// 1080×1920 view gets 0.1·2·1920/1080, about 0.356.
		width = scale * texture.width * Math.abs(u1 - u0) / texture.height * h / w;
		left = x;
		top = y;
		// Same vertex order as QUAD: (u0,0), (u0,1), (u1,0), (u1,1).
		coords = buffer(u0, 0, u0, 1, u1, 0, u1, 1);
		prepared = true;
	}

	// Applied with the origin at the box's top-left
	protected void transform(int w, int h)
	{
	}

	@Override
	public void draw(int viewportWidth, int viewportHeight, int renderWidth, int renderHeight, int flags)
	{
		if(!prepared) prepare(viewportWidth, viewportHeight);
		float a = computeAlpha();
		// prepare has already run at this point, so a hidden sprite still has a current box for
		// containsPoint.
		if(!visible || a == 0) return;
		texture.bind(gl);
		// White with alpha a, which GL's default modulate mode multiplies into the texture.
		gl.glColor4f(1, 1, 1, a);
		gl.glPushMatrix();
		gl.glTranslatef(left, top, 0);
		transform(viewportWidth, viewportHeight);
		gl.glScalef(width, scale, 1);
		quad(gl, coords);
		gl.glPopMatrix();
	}

	static void quad(GL10 gl, FloatBuffer coords)
	{
		// QUAD gives the positions and the caller's buffer the texture coordinates; both client
		// array states must already be enabled.
		gl.glVertexPointer(2, GL10.GL_FLOAT, 0, QUAD);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, coords);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
	}

	private static FloatBuffer buffer(float... values)
	{
		// A direct buffer in native order, as GL requires, rewound so that reading starts at the
		// first value.
		FloatBuffer b = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		b.put(values).position(0);
		return b;
	}
}
