/*
 * Receives Boolean and Float preference values; index is the key's position in the loader's item
 * list.
 */
package com.bridevan.wallpaper.mainlib;

/**
 * Receives stored preference values by index.
 */
public interface SettingsListener
{
	void onPreferenceChanged(int index, boolean value);

	void onPreferenceChanged(int index, float value);
}
