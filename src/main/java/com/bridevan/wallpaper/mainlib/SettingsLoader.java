/*
 * Connects SharedPreferences to a SettingsListener. The constructor first pushes the current value
 * of every listed key, then registers for changes until release unregisters it. A key's position
 * in items is the index the listener receives, and with id >= 0 only that one item passes.
 */
package com.bridevan.wallpaper.mainlib;

import android.content.SharedPreferences;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

/**
 * Forwards the stored Boolean or Float items (only item id when id >= 0), then their changes.
 */
public class SettingsLoader implements PreferenceHandler, SharedPreferences.OnSharedPreferenceChangeListener
{
	private SettingsListener listener;
	private ArrayList items;
	private SharedPreferences prefs;
	private int id;

	public SettingsLoader(GL10 gl, SettingsListener listener, ArrayList items, SharedPreferences prefs, int id)
	{
		this.listener = listener;
		this.items = items;
		this.prefs = prefs;
		this.id = id;
		// Every item is cast to String, so every entry must be a key.
		for(Object key : items) onSharedPreferenceChanged(prefs, (String) key);
		// Preferences hold listeners weakly; the renderer holds this loader
		prefs.registerOnSharedPreferenceChangeListener(this);
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences prefs, String key)
	{
		int index = items.indexOf(key);
		// Keys not in the list are ignored, and so are the other items when filtering; with id 3,
		// only items.get(3) reaches the listener.
		if(index < 0 || id >= 0 && index != id) return;
		// The stored type chooses the overload; Integer, Long, String and absent values are
		// dropped.
		Object value = prefs.getAll().get(key);
		if(value instanceof Boolean) listener.onPreferenceChanged(index, (Boolean) value);
		else if(value instanceof Float) listener.onPreferenceChanged(index, (Float) value);
	}

	@Override
	public void release()
	{
		prefs.unregisterOnSharedPreferenceChangeListener(this);
	}
}
