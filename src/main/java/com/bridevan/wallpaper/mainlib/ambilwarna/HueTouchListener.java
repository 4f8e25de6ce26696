/*
 * Clamps the touch's y to the bar and turns it into a hue, then updates the box, the cursor and
 * the new-colour swatch through the dialog.
 */
package com.bridevan.wallpaper.mainlib.ambilwarna;

import android.view.MotionEvent;
import android.view.View;

/**
 * Sets the dialog's hue from a touch on the hue bar: bottom 0, top 360.
 */
class HueTouchListener implements View.OnTouchListener
{
	private final AmbilWarnaDialog dialog;

	HueTouchListener(AmbilWarnaDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		float h = v.getMeasuredHeight();
		float y = Math.max(0f, Math.min(event.getY(), h));
		// On a 400 px bar, y 100 gives 360 - 90 = 270; a y past the bottom clamps to 400, giving
		// 0.
		dialog.setHue(360f - y * 360f / h);
		dialog.viewSatBri.setHue(dialog.getHue());
		dialog.positionHueCursor();
		dialog.viewNewColor.setBackgroundColor(dialog.getColor());
		return true;
	}
}
