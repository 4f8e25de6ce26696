/*
 * Subclasses SettingsLoader only to keep a reference to the wallpaper. getPreferenceHandler builds
 * it with the wallpaper as both engine and listener, plus preferenceItems, the shared preferences
 * and id -1.
 */
package de.norlerix.livewallpaper.mountainsummer;

import android.content.SharedPreferences;

import com.bridevan.wallpaper.mainlib.SettingsListener;
import com.bridevan.wallpaper.mainlib.SettingsLoader;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

class PreferenceLoader extends SettingsLoader {
	final MountainSummerWallpaper engine;

	PreferenceLoader(MountainSummerWallpaper wallpaper, GL10 gl, SettingsListener listener, ArrayList items, SharedPreferences preferences, int id) {
		super(gl, listener, items, preferences, id);
		engine = wallpaper;
	}

}
