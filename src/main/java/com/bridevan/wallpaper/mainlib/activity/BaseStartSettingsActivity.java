/*
 * Builds the start screen in code as a centred vertical column: the subclass's image, then two
 * buttons whose backgrounds come from the config. Settings opens the subclass's settings activity.
 * Edit opens the config's editor activity and passes along the config's class name, so the editor
 * can rebuild the same config.
 */
package com.bridevan.wallpaper.mainlib.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bridevan.wallpaper.mainlib.WallpaperConfig;

import de.norlerix.livewallpaper.mountainsummer.R;

/**
 * Start screen: the app's image with a Settings and an Edit button.
 */
public abstract class BaseStartSettingsActivity extends Activity
{
	public abstract WallpaperConfig getWallpaperConfig();

	public abstract Class getSettingsActivityClass();

	protected abstract int getImageResourceId();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		WallpaperConfig config = getWallpaperConfig();
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setGravity(Gravity.CENTER);
		ImageView image = new ImageView(this);
		image.setImageResource(getImageResourceId());
		layout.addView(image);
		Button settings = new Button(this);
		settings.setBackgroundResource(config.getSettingsButtonResource());
		settings.setText(R.string.settings);
		settings.setOnClickListener(v -> startActivity(new Intent(this, getSettingsActivityClass())));
		layout.addView(settings);
		Button edit = new Button(this);
		edit.setBackgroundResource(config.getEditButtonResource());
		edit.setText(R.string.edit);
		// The editor recreates the config with Class.forName and newInstance, so the config class
		// needs a public no-argument constructor. Because only the name is passed, the editor gets
		// a fresh instance, not this one.
		edit.setOnClickListener(v -> startActivity(new Intent(this, config.getDrawSurfaceMultiActivityClass())
				.putExtra("config", config.getClass().getName())));
		layout.addView(edit);
		setContentView(layout);
	}
}
