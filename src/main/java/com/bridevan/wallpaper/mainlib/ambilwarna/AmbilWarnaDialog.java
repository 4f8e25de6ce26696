/*
 * Shows a color picker dialog and keeps the selected color in one HSV array, which starts from the
 * color passed in. The constructor inflates the layout and finds the hue strip, the
 * saturation/brightness box, the cursor, the target and the old and new swatches. It passes this
 * dialog to each touch, button and cancel listener it creates. The two positioning methods turn
 * the HSV values into RelativeLayout margins. They read measured sizes, which stay zero until
 * layout has run, so the constructor registers a global-layout listener on the inflated view.
 */
package com.bridevan.wallpaper.mainlib.ambilwarna;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bridevan.wallpaper.mainlib.LayoutIds;
import com.bridevan.wallpaper.mainlib.ViewIds;

/**
 * Color picker dialog with a hue bar and a saturation/brightness box.
 */
public class AmbilWarnaDialog {
	final AmbilWarnaListener listener;
	final View viewHue;
	final AmbilWarnaKotak viewSatBri;
	final View viewOldColor;
	final View viewNewColor;
	final ImageView viewCursor;
	final ImageView viewTarget;
	final ViewGroup viewContainer;
	final AlertDialog dialog;

	/**
	 * Index 0 holds the hue in degrees from 0 to 360, and indexes 1 and 2 hold saturation and
	 * value from 0 to 1, as Color.colorToHSV writes them. The setters change single entries in
	 * place.
	 */
	final float[] currentColorHsv = new float[3];

	public AmbilWarnaDialog(Context context, int color, AmbilWarnaListener listener) {
		this.listener = listener;
		// Only hue, saturation and value are kept, so any alpha in the given color is dropped and
		// getColor returns an opaque color.
		Color.colorToHSV(color, currentColorHsv);

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(LayoutIds.ambilwarna_dialog, null);
		viewHue = view.findViewById(ViewIds.ambilwarna_viewHue);
		viewSatBri = view.findViewById(ViewIds.ambilwarna_viewSatBri);
		viewCursor = view.findViewById(ViewIds.ambilwarna_cursor);
		viewOldColor = view.findViewById(ViewIds.ambilwarna_warnaLama);
		viewNewColor = view.findViewById(ViewIds.ambilwarna_warnaBaru);
		viewTarget = view.findViewById(ViewIds.ambilwarna_target);
		viewContainer = view.findViewById(ViewIds.ambilwarna_viewContainer);

		viewSatBri.setHue(getHue());
		viewOldColor.setBackgroundColor(color);
		viewNewColor.setBackgroundColor(color);

		viewHue.setOnTouchListener(new HueTouchListener(this));

		viewSatBri.setOnTouchListener(new SatBriTouchListener(this));

		dialog = new AlertDialog.Builder(context)
				.setPositiveButton(android.R.string.ok,
						new PositiveButtonListener(this))
				.setNegativeButton(android.R.string.cancel,
						new NegativeButtonListener(this)).setOnCancelListener(new DialogCancelListener(this)).create();
		// Zero spacing places the picker layout flush against the edges of the dialog.
		dialog.setView(view, 0, 0, 0, 0);

		view.getViewTreeObserver().addOnGlobalLayoutListener(
				new InitialLayoutListener(this, view));
	}

	final void setHue(float hue) {
		currentColorHsv[0] = hue;
	}

	final void setSaturation(float sat) {
		currentColorHsv[1] = sat;
	}

	final void setValue(float val) {
		currentColorHsv[2] = val;
	}

	final int getColor() {
		return Color.HSVToColor(currentColorHsv);
	}

	final float getHue() {
		return currentColorHsv[0];
	}

	private float getSaturation() {
		return currentColorHsv[1];
	}

	private float getValue() {
		return currentColorHsv[2];
	}

	/**
	 * Hue 0 is at the bottom and hue rises toward the top. With a 300 px strip, hue 90 gives y 225
	 * and hue 180 gives 150. Hue 0 would give y 300, past the end of the strip, so it is moved to
	 * 0, the same spot as hue 360.
	 */
	protected void positionHueCursor() {
		float y = viewHue.getMeasuredHeight()
				- (getHue() * viewHue.getMeasuredHeight() / 360.f);
		if (y == viewHue.getMeasuredHeight()) {
			y = 0f;
		}
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewCursor
				.getLayoutParams();
		// Margins are measured from the container. The strip's own offset is added, half the
		// cursor size is subtracted and the container padding is removed, so the cursor is centred
		// on the strip's left edge at height y.
		layoutParams.leftMargin = (int) (viewHue.getLeft()-Math.floor(viewCursor
				.getMeasuredWidth() / 2) - viewContainer.getPaddingLeft());
		layoutParams.topMargin = (int) (y + viewHue.getTop()-Math.floor(viewCursor
				.getMeasuredHeight() / 2) - viewContainer.getPaddingTop());
		viewCursor.setLayoutParams(layoutParams);
	}

	/**
	 * Saturation runs left to right and value runs bottom to top. In a 200 by 200 box, saturation
	 * 0.5 and value 0.25 give x 100 and y 150, and the target is then centred on that point.
	 */
	protected void positionSatBriTarget() {
		float sat = getSaturation();
		float x = sat * viewSatBri.getMeasuredWidth();

		float bri = getValue();
		float y = (1.f - bri) * viewSatBri.getMeasuredHeight();

		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewTarget
				.getLayoutParams();
		layoutParams.leftMargin = (int) (x + viewSatBri.getLeft()-Math.floor(viewTarget
				.getMeasuredWidth() / 2) - viewContainer.getPaddingLeft());
		layoutParams.topMargin = (int) (viewSatBri.getTop() + y - Math
				.floor(viewTarget.getMeasuredHeight() / 2)
				- viewContainer.getPaddingTop());
		viewTarget.setLayoutParams(layoutParams);
	}

	public void show() {
		dialog.show();
	}
}
