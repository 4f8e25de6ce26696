/*
 * Opens the dialog on a set-up Activity, with the test itself as the listener: onOk stores the
 * colour and onCancel counts calls. Touches go straight to the hue bar and the box, and the
 * assertions read the dialog's fields and views directly.
 */
package com.bridevan.wallpaper.mainlib.ambilwarna;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The colour picker dialog, opened as an app's caller opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class AmbilWarnaDialogTest implements AmbilWarnaListener
{
	private int okColor, cancels;

	public void onOk(AmbilWarnaDialog dialog, int color)
	{
		okColor = color;
	}

	public void onCancel(AmbilWarnaDialog dialog)
	{
		cancels++;
	}

	private AmbilWarnaDialog open(int color)
	{
		AmbilWarnaDialog d = new AmbilWarnaDialog(Robolectric.buildActivity(Activity.class).setup().get(), color, this);
		d.show();
		// Runs the first layout, so the views have sizes and InitialLayoutListener has placed the
		// cursor and target before any test uses them.
		ShadowLooper.idleMainLooper();
		return d;
	}

	private static void touch(View v, float x, float y)
	{
		// Only ACTION_DOWN is sent, because the touch listeners act on any action.
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
	}

	@Test
	public void pickAndOk()
	{
		AmbilWarnaDialog d = open(Color.RED);
		View hue = d.viewHue, box = d.viewSatBri;
		// A touch below the bar clamps to the bottom, giving hue 0; a quarter of the way down
		// gives 360 - 90 = 270.
		touch(hue, 0, hue.getHeight() * 1.5f);
		assertEquals(0f, d.getHue(), 0.01f);
		touch(hue, 0, hue.getHeight() / 4f);
		assertEquals(270f, d.getHue(), 0.01f);
		touch(box, box.getWidth() / 2f, box.getHeight() / 4f);
		// The box is touched at half width and a quarter of the way down: saturation 0.5, value
		// 0.75.
		int expected = Color.HSVToColor(new float[] { 270f, 0.5f, 0.75f });
		assertEquals(expected, ((ColorDrawable) d.viewNewColor.getBackground()).getColor());
		d.dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(expected, okColor);
	}

	@Test
	public void cancelAndBack()
	{
		open(Color.RED).dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(1, cancels);
		AmbilWarnaDialog d = open(Color.RED);
		// Both down and up are sent, since a dialog cancels on the back key's release.
		d.dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		d.dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		ShadowLooper.idleMainLooper();
		assertEquals(2, cancels);
	}

	@Test
	public void startPlacesCursorAndTarget()
	{
		AmbilWarnaDialog d = open(Color.HSVToColor(new float[] { 90f, 0.5f, 0.25f }));
		View hue = d.viewHue, box = d.viewSatBri, c = d.viewCursor, t = d.viewTarget;
		// Hue 90 puts the cursor (360 - 90)/360 = 0.75 of the way down the bar. Saturation 0.5 and
		// value 0.25 put the target at half width and 0.75 of the way down. The 1.5 px tolerance
		// absorbs rounding.
		assertEquals(hue.getTop() + hue.getHeight() * 0.75f, c.getTop() + c.getHeight() / 2f, 1.5f);
		assertEquals(box.getLeft() + box.getWidth() * 0.5f, t.getLeft() + t.getWidth() / 2f, 1.5f);
		assertEquals(box.getTop() + box.getHeight() * 0.75f, t.getTop() + t.getHeight() / 2f, 1.5f);
	}
}
