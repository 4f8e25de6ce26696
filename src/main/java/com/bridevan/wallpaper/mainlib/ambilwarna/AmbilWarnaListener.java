/*
 * onOk gets the picked colour; onCancel covers both the Cancel button and the back key.
 */
package com.bridevan.wallpaper.mainlib.ambilwarna;

/**
 * Receives the outcome of an AmbilWarnaDialog.
 */
public interface AmbilWarnaListener
{
	void onOk(AmbilWarnaDialog dialog, int color);

	void onCancel(AmbilWarnaDialog dialog);
}
