/*
 * Robolectric tests that build the start screen, the settings screen and the light alarm, then
 * check each one's views, the intents its clicks start and its stored preferences. The light alarm
 * test also steps the main looper forward to follow the fade of the light's alpha over time. Each
 * test reaches the activity's own root view through content().
 */
package de.norlerix.livewallpaper.mountainsummer.activity;

import static android.view.WindowManager.LayoutParams.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.preference.CheckBoxPreference;
import android.view.*;
import android.widget.*;

import com.bridevan.wallpaper.mainlib.activity.DrawSurfaceMultiActivity;

import de.norlerix.livewallpaper.mountainsummer.MountainSummerConfig;
import de.norlerix.livewallpaper.mountainsummer.ResourceIds;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start, settings and light alarm screens.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest
{
	static View content(Activity a)
	{
		// The first child of android.R.id.content is the root view that the activity set as its
		// content, without the decor or the action bar around it.
		return ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
	}

	@Test
	public void startScreen()
	{
		Activity a = Robolectric.buildActivity(StartSettingsActivity.class).setup().get();
		ViewGroup layout = (ViewGroup) content(a);
		// The image is checked by the resource it was created from, not by its pixels.
		assertEquals(ResourceIds.centered_image, shadowOf(((ImageView) layout.getChildAt(0)).getDrawable()).getCreatedFromResId());
		int[] at = new int[2];
		layout.getLocationInWindow(at);
		// The layout's top edge in window coordinates must lie at or below the action bar's
		// height, so the action bar does not cover the content.
		assertTrue(at[1] >= a.getActionBar().getHeight());
		Button settings = (Button) layout.getChildAt(1), edit = (Button) layout.getChildAt(2);
		assertEquals("Settings Edit", settings.getText() + " " + edit.getText());
		settings.performClick();
		// getNextStartedActivity takes started intents in the order they were started, so each
		// click is matched with the intent it started.
		assertEquals(DroidTecLiveWallpaperSettings.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		edit.performClick();
		var intent = shadowOf(a).getNextStartedActivity();
		assertEquals(DrawSurfaceMultiActivity.class.getName(), intent.getComponent().getClassName());
		// The editor learns which wallpaper configuration to edit only from the class name passed
		// in the "config" extra.
		assertEquals(MountainSummerConfig.class.getName(), intent.getStringExtra("config"));
	}

	@Test
	public void settings()
	{
		DroidTecLiveWallpaperSettings a = Robolectric.buildActivity(DroidTecLiveWallpaperSettings.class).setup().get();
		assertFalse(a.findPreference("toggleevent6").isEnabled());
		((CheckBoxPreference) a.findPreference("toggleevent7")).setChecked(true);
		// Checking the box must write through to the preferences file named by
		// MountainSummerConfig; mode 0 is MODE_PRIVATE.
		assertTrue(a.getSharedPreferences(new MountainSummerConfig().getPreferencesName(), 0).getBoolean("toggleevent7", false));
		assertEquals(1, a.getListView().getHeaderViewsCount());
		String opened = "";
		for (String key : new String[] {"editor", "designs", "lightalarm"})
			opened += a.findPreference(key).getIntent().getComponent().getClassName().replaceAll(".*\\.", "") + " ";
		assertEquals("DrawSurfaceMultiActivity DesignManageActivity TransparentLightAlarmActivity ", opened);
	}

	@Test
	public void lightAlarm()
	{
		Activity a = Robolectric.buildActivity(TransparentLightAlarmActivity.class).setup().get();
		int flags = FLAG_KEEP_SCREEN_ON | FLAG_SHOW_WHEN_LOCKED | FLAG_SHOW_WALLPAPER;
		// Masking with the same flags checks that all three are set and ignores any other window
		// flags.
		assertEquals(flags, a.getWindow().getAttributes().flags & flags);
		View light = content(a);
		assertEquals(new MountainSummerConfig().getDayTimeColor(), ((ColorDrawable) light.getBackground()).getColor());
		// Alpha is compared in 0 to 255 units: it starts near 191, which is about 0.75 opacity.
		assertEquals(191, light.getAlpha() * 255, 0.5f);
		// The main looper runs every task that falls due within the next 25 seconds, so the fade
		// advances as if that time had passed.
		ShadowLooper.idleMainLooper(25, TimeUnit.SECONDS);
		// After 25 seconds alpha should be about 210.5, within 1, and after 30 seconds more about
		// 230, within 0.5.
		assertEquals(210.5f, light.getAlpha() * 255, 1f);
		ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
		assertEquals(230, light.getAlpha() * 255, 0.5f);
		light.performClick();
		// A click anywhere on the light closes the alarm.
		assertTrue(a.isFinishing());
	}
}
