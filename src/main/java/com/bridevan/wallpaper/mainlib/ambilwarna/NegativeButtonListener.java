/*
 * Sends the Cancel button straight to onCancel, the same callback the back key reaches, so the
 * listener cannot tell the two apart.
 */
package com.bridevan.wallpaper.mainlib.ambilwarna;

import android.content.DialogInterface;

/**
 * Cancel button: tells the dialog's listener.
 */
class NegativeButtonListener implements DialogInterface.OnClickListener
{
	private final AmbilWarnaDialog dialog;

	NegativeButtonListener(AmbilWarnaDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public void onClick(DialogInterface d, int which)
	{
		dialog.listener.onCancel(dialog);
	}
}
