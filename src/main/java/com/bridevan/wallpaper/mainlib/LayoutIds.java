/*
 * Re-exports one layout id from the app's R class, so library code can name it through this
 * package.
 */
package com.bridevan.wallpaper.mainlib;

import de.norlerix.livewallpaper.mountainsummer.R;

/**
 * Layout ids of the library's views.
 */
public final class LayoutIds
{
	public static final int ambilwarna_dialog = R.layout.ambilwarna_dialog;
}
