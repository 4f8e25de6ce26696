/*
 * Reads getColor at click time, so the listener gets the colour last set by the hue and box
 * touches, the same colour the swatch shows.
 */
package com.bridevan.wallpaper.mainlib.ambilwarna;

import android.content.DialogInterface;

/**
 * OK button: hands the picked colour to the dialog's listener.
 */
class PositiveButtonListener implements DialogInterface.OnClickListener
{
	private final AmbilWarnaDialog dialog;

	PositiveButtonListener(AmbilWarnaDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public void onClick(DialogInterface d, int which)
	{
		dialog.listener.onOk(dialog, dialog.getColor());
	}
}
