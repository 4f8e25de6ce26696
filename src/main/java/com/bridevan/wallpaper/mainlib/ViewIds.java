/*
 * Re-exports seven view ids from the app's R class under their own names, so library code can
 * refer to them through this package without importing that class.
 */
package com.bridevan.wallpaper.mainlib;

import de.norlerix.livewallpaper.mountainsummer.R;

/**
 * View ids of the library's layouts.
 */
public final class ViewIds
{
	public static final int ambilwarna_cursor = R.id.ambilwarna_cursor;

	public static final int ambilwarna_target = R.id.ambilwarna_target;

	public static final int ambilwarna_viewContainer = R.id.ambilwarna_viewContainer;

	public static final int ambilwarna_viewHue = R.id.ambilwarna_viewHue;

	public static final int ambilwarna_viewSatBri = R.id.ambilwarna_viewSatBri;

	public static final int ambilwarna_warnaBaru = R.id.ambilwarna_warnaBaru;

	public static final int ambilwarna_warnaLama = R.id.ambilwarna_warnaLama;
}
