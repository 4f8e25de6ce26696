/*
 * Runs after the dialog's first layout, when measured sizes exist, and places the hue cursor and
 * the box target for the starting colour. It then unregisters itself, so later layouts do not move
 * them back.
 */
package com.bridevan.wallpaper.mainlib.ambilwarna;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Places the hue cursor and the target for the starting colour after the first layout, once.
 */
class InitialLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
	private final AmbilWarnaDialog dialog;
	private final View view;

	InitialLayoutListener(AmbilWarnaDialog dialog, View view)
	{
		this.dialog = dialog;
		this.view = view;
	}

	@Override
	public void onGlobalLayout()
	{
		dialog.positionHueCursor();
		dialog.positionSatBriTarget();
		view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
	}
}
