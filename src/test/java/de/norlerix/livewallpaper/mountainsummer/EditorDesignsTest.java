/*
 * Checks that editor taps and saved designs reach a wallpaper engine built afterwards from the
 * service. The editor and the design screen write the shared preferences. wallpaper() then
 * creates, starts and draws a fresh engine, and its sprites and drawn names show what it loaded.
 */
package de.norlerix.livewallpaper.mountainsummer;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import com.bridevan.wallpaper.mainlib.EngineSettings;
import com.bridevan.wallpaper.mainlib.LayeredSprite;
import com.bridevan.wallpaper.mainlib.WallpaperEngine;
import com.bridevan.wallpaper.mainlib.activity.DrawSurfaceMultiActivity;
import de.norlerix.livewallpaper.mountainsummer.activity.DesignManageActivity;
import hoststub.GLStandIn;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * Editor taps and designs, as a running wallpaper sees them.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorDesignsTest
{
	private GLStandIn s;

	/**
	 * The engine comes from the service's own onCreateEngine and has drawn one frame before a test
	 * reads its sprites or s.drawnNames().
	 */
	private LiveWallpaperEngine wallpaper() throws Exception
	{
		LiveWallpaperEngine w = (LiveWallpaperEngine)Robolectric.setupService(DroidTecLiveWallpaper.class).onCreateEngine(new EngineSettings(false));
		w.start();
		draw(w);
		return w;
	}

	// as the GL thread does
	private void draw(WallpaperEngine w) throws Exception
	{
		// A new GLStandIn is made on every call, so s holds only the draws of the engine drawn
		// last; the surface is 480 by 800.
		s = new GLStandIn(RuntimeEnvironment.getApplication());
		w.onSurfaceCreated(s.gl, null);
		w.onSurfaceChanged(s.gl, 480, 800);
		w.onDrawFrame(s.gl);
	}

	private View content(Activity a)
	{
		// Returns the view given to setContentView, which is the first child of the content frame.
		return ((ViewGroup)a.findViewById(android.R.id.content)).getChildAt(0);
	}

	@Test
	public void tapsPlaceObjects() throws Exception
	{
		Activity editor = Robolectric.buildActivity(DrawSurfaceMultiActivity.class, new Intent()
				.putExtra("config", MountainSummerConfig.class.getName())).setup().get();
		draw(ReflectionHelpers.getField(editor, "renderer"));
		View v = content(editor);
		float w = v.getWidth(), h = v.getHeight();
		// Taps at quarter width and half height, then at half width and quarter height; the placed
		// objects must carry exactly these fractions.
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, w / 4, h / 2, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, w / 2, h / 4, 0));
		// layers of kinds 0 (tree_std1_x2) and 1 (tree_std2)
		assertEquals(2, wallpaper().sprites.stream().filter(o -> o instanceof LayeredSprite l
				&& (l.getLayer() == 15610 && l.getX() == 0.25f && l.getY() == 0.5f
				|| l.getLayer() == 17080 && l.getX() == 0.5f && l.getY() == 0.25f)).count());
	}

	@Test
	public void designComesBack() throws Exception
	{
		SharedPreferences p = RuntimeEnvironment.getApplication()
				.getSharedPreferences(new MountainSummerConfig().getPreferencesName(), 0);
		// The design saved below must capture this state, and the user_objects string must come
		// back unchanged.
		p.edit().putBoolean("toggleevent0", false).putString("user_objects", "0,1,1;").commit();
		ViewGroup layout = (ViewGroup)content(Robolectric.setupActivity(DesignManageActivity.class));
		((EditText)layout.getChildAt(0)).setText("a");
		// Child 0 takes the design's name, child 1 saves it, and child 2 lists the saved designs.
		layout.getChildAt(1).performClick();
		p.edit().putBoolean("toggleevent0", true).putString("user_objects", "").commit();
		LiveWallpaperEngine w = wallpaper();
		// With toggle 0 now on, the fresh engine draws seed1 twelve times.
		assertEquals(12, Collections.frequency(s.drawnNames(), "seed1"));
		((ListView)layout.getChildAt(2)).performItemClick(null, 0, 0);
		assertFalse(p.getBoolean("toggleevent0", true));
		assertEquals("0,1,1;", p.getString("user_objects", null));
		s.draws.clear();
		// The same running engine now draws no seed1, so restoring a design takes effect without
		// building a new engine.
		w.onDrawFrame(s.gl);
		assertEquals(0, Collections.frequency(s.drawnNames(), "seed1"));
	}
}
