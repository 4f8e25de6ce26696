/*
 * Saves and restores named designs, each a JSON snapshot of chosen settings. Saving reads the
 * backed-up keys plus user_objects from the settings file, writes each value as its type's initial
 * followed by its text, and stores {version, values} under the typed name in a second preferences
 * file. Tapping a listed name decodes those values back into the settings file. After every save
 * the list is refilled with that file's names in sorted order.
 */
package com.bridevan.wallpaper.mainlib.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.bridevan.wallpaper.mainlib.WallpaperConfig;

import de.norlerix.livewallpaper.mountainsummer.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Keeps named designs (copies of the backed up settings and the placed objects) and writes one back when tapped.
 */
public abstract class BaseDesignManageActivity extends Activity
{
	private SharedPreferences settings;
	private SharedPreferences designs;
	private ArrayAdapter adapter;

	public abstract WallpaperConfig getWallpaperConfig();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		WallpaperConfig config = getWallpaperConfig();
		// The same file name the renderer reads its placed objects from.
		settings = getSharedPreferences(config.getPreferencesName(), Context.MODE_PRIVATE);
		// one entry per design: name -> {version, values}
		designs = getSharedPreferences(config.getPreferencesName() + ".designs", Context.MODE_PRIVATE);
		ArrayList keys = new ArrayList(Arrays.asList(config.getBackupPreferenceKeys()));
		// Placed objects are always part of a design, on top of the config's backup keys.
		keys.add("user_objects");

		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		EditText name = new EditText(this);
		name.setHint(R.string.design_name);
		Button save = new Button(this);
		save.setText(R.string.save_design);
		ListView list = new ListView(this);
		// Saving under an existing name replaces that design.
		adapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, designNames());
		list.setAdapter(adapter);
		layout.addView(name);
		layout.addView(save);
		layout.addView(list);
		setContentView(layout);

		save.setOnClickListener(v -> {
			// each value as its type's initial (Boolean, Float, Integer, Long, String) and its text
			Map all = new HashMap(settings.getAll());
			// no placed objects is a value too
			all.putIfAbsent("user_objects", "");
			JSONObject values = new JSONObject();
			try {
				for(Object key : keys) {
					Object value = all.get(key);
					// Keys with no stored value are left out of the design.
					if(value != null) {
						// true becomes "Btrue", 0.5f becomes "F0.5" and a String gets an "S" in
						// front; the restore switch reads that first letter.
						values.put((String)key, value.getClass().getSimpleName().charAt(0) + value.toString());
					}
				}
				designs.edit().putString(name.getText().toString(),
						new JSONObject().put("version", config.getBackupVersion()).put("values", values).toString()).apply();
			} catch(JSONException e) {
				throw new RuntimeException(e);
			}
			// Refills the list so that a new or replaced name shows.
			adapter.clear();
			adapter.addAll(designNames());
		});

		list.setOnItemClickListener((parent, v, position, id) -> {
			// keys the design lacks stay as they are
			SharedPreferences.Editor editor = settings.edit();
			try {
				JSONObject values = new JSONObject(designs.getString((String)adapter.getItem(position), null)).getJSONObject("values");
				for(Iterator i = values.keys(); i.hasNext(); ) {
					String key = (String)i.next();
					String value = values.getString(key);
					// The stored text without its type letter.
					String text = value.substring(1);
					switch(value.charAt(0)) {
						case 'B': editor.putBoolean(key, Boolean.parseBoolean(text)); break;
						case 'F': editor.putFloat(key, Float.parseFloat(text)); break;
						case 'I': editor.putInt(key, Integer.parseInt(text)); break;
						case 'L': editor.putLong(key, Long.parseLong(text)); break;
						// 'S' and any other letter are restored as a String.
						default: editor.putString(key, text);
					}
				}
			} catch(JSONException e) {
				throw new RuntimeException(e);
			}
			// Commits all the restored values as one batch.
			editor.apply();
		});
	}

	private ArrayList designNames()
	{
		// Every key in the designs file is a design name.
		ArrayList names = new ArrayList(designs.getAll().keySet());
		// Natural String order, in which uppercase names come before lowercase ones.
		Collections.sort(names);
		return names;
	}
}
