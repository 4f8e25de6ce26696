/*
 * Copies the drawable's id from R into a public constant under the same name.
 */
package de.norlerix.livewallpaper.mountainsummer;

/**
 * Drawable ids that DrawableIds does not pin.
 */
public final class ResourceIds
{
	public static final int centered_image = R.drawable.centered_image;
}
