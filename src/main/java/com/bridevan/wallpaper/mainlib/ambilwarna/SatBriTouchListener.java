/*
 * Clamps the touch to the box and maps it to saturation x/w and value 1 - y/h, leaving the hue
 * unchanged. A touch at (w/2, h/4) gives saturation 0.5 and value 0.75. Every event is consumed,
 * so drags keep updating.
 */
package com.bridevan.wallpaper.mainlib.ambilwarna;

import android.view.MotionEvent;
import android.view.View;

/**
 * Sets the dialog's saturation (left to right) and value (1 at the top) from a touch in the box.
 */
class SatBriTouchListener implements View.OnTouchListener
{
	private final AmbilWarnaDialog dialog;

	SatBriTouchListener(AmbilWarnaDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		float w = v.getMeasuredWidth(), h = v.getMeasuredHeight();
		dialog.setSaturation(Math.max(0f, Math.min(event.getX(), w)) / w);
		dialog.setValue(1f - Math.max(0f, Math.min(event.getY(), h)) / h);
		dialog.positionSatBriTarget();
		dialog.viewNewColor.setBackgroundColor(dialog.getColor());
		return true;
	}
}
