/*
 * Copies the settings XML id from R into a public constant under the same name.
 */
package de.norlerix.livewallpaper.mountainsummer;

/**
 * Xml resource ids, as aapt numbers them in R.
 */
public final class XmlIds
{
	public static final int mountainsummer_settings = R.xml.mountainsummer_settings;
}
