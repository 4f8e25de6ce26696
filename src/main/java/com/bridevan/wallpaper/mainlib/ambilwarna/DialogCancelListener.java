/*
 * Passes a cancel of the dialog to the dialog's listener field. The Cancel button reports through
 * NegativeButtonListener instead, and the test shows this listener does not also fire.
 */
package com.bridevan.wallpaper.mainlib.ambilwarna;

import android.content.DialogInterface;

/**
 * Back key or a touch outside: tells the dialog's listener.
 */
class DialogCancelListener implements DialogInterface.OnCancelListener
{
	private final AmbilWarnaDialog dialog;

	DialogCancelListener(AmbilWarnaDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public void onCancel(DialogInterface d)
	{
		dialog.listener.onCancel(dialog);
	}
}
