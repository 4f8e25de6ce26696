/*
 * Draws the saturation/value square for the current hue. The shader is rebuilt on each draw from
 * the measured size, so it follows size changes; setHue redraws.
 */
package com.bridevan.wallpaper.mainlib.ambilwarna;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Shader.TileMode;
import android.util.AttributeSet;
import android.view.View;

/**
 * The saturation/value box: saturation rises left to right, value falls from 1 at the top to 0.
 */
public class AmbilWarnaKotak extends View
{
	private final Paint paint = new Paint();
	/**
	 * Saturation and value stay at 1, so HSVToColor gives the hue's fullest colour; only index 0
	 * ever changes.
	 */
	private final float[] color = { 0f, 1f, 1f };

	public AmbilWarnaKotak(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	void setHue(float hue)
	{
		color[0] = hue;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		int w = getMeasuredWidth(), h = getMeasuredHeight();
		// White to black downwards, times white to the full hue across.
		paint.setShader(new ComposeShader(
				new LinearGradient(0, 0, 0, h, Color.WHITE, Color.BLACK, TileMode.CLAMP),
				new LinearGradient(0, 0, w, 0, Color.WHITE, Color.HSVToColor(color), TileMode.CLAMP),
				PorterDuff.Mode.MULTIPLY));
		// The colour at (x, y) is about HSV(hue, x/w, 1 - y/h): the top-right corner is the pure
		// hue and the bottom edge is black, which is the mapping SatBriTouchListener uses.
		canvas.drawRect(0, 0, w, h, paint);
	}
}
