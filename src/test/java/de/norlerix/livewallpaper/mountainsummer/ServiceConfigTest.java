/*
 * Checks, through the host engine, how the wallpaper service's engine paces its frames and handles
 * touches. It also checks the free config's build properties and the promo view's links. Render
 * requests are read by reflection from the GLSurfaceView's private GL thread, while advancing the
 * main looper fires the engine's timers.
 */
package de.norlerix.livewallpaper.mountainsummer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bridevan.wallpaper.mainlib.BaseWallpaperService;

import de.norlerix.livewallpaper.mountainsummer.activity.DroidTecLiveWallpaperSettings;

import hoststub.GLStandIn;
import hoststub.HostExample;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * The service's engine, the config's build properties and the product info view.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceConfigTest
{
	Object glThread;

	// Whether the engine asked its GLSurfaceView for a frame within the time; clears the request.
	boolean rendersWithin(int ms)
	{
		// Advances only looper time; mRequestRender is a private field of the platform's GL
		// thread, so this check depends on GLSurfaceView internals.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
		boolean asked = ReflectionHelpers.getField(glThread, "mRequestRender");
		ReflectionHelpers.setField(glThread, "mRequestRender", false);
		return asked;
	}

	@Test
	public void engineDrawsAtItsRateAndOnRequestWhileVisibleAndPassesTaps() throws Exception
	{
		DroidTecLiveWallpaper service = Robolectric.setupService(DroidTecLiveWallpaper.class);
		BaseWallpaperService.Engine engine = HostExample.createEngine(service, false);
		// The engine's private view field, then that GLSurfaceView's mGLThread.
		glThread = ReflectionHelpers.getField(ReflectionHelpers.getField(engine, "view"), "mGLThread");
		assertTrue(engine.renderer instanceof LiveWallpaperEngine);
		// start() asked for a reload: a frame at once
		assertTrue(rendersWithin(0));
		GLStandIn stand = new GLStandIn(service);
		engine.renderer.onDrawFrame(stand.gl);
		// one frame a second
		assertFalse(rendersWithin(500));
		assertTrue(rendersWithin(500));
		// Setting redrawRequested brings a frame within 40 ms, well before the one-second rate.
		engine.renderer.redrawRequested = true;
		assertTrue(rendersWithin(40));
		// (0.6, 0.1) of the surface is in the settings' touch area
		engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 288, 80, 0));
		// 288/480 = 0.6 and 80/800 = 0.1, and the tap starts the settings activity.
		assertEquals(DroidTecLiveWallpaperSettings.class.getName(),
				shadowOf(service).getNextStartedActivity().getComponent().getClassName());
		engine.onVisibilityChanged(false);
		// Hidden, no request for 3 s; visible again, a request at once; destroyed, none.
		assertFalse(rendersWithin(3000));
		engine.onVisibilityChanged(true);
		assertTrue(rendersWithin(0));
		engine.onDestroy();
		assertFalse(rendersWithin(3000));
	}

	@Test
	public void freeBuildStaysRestricted()
	{
		MountainSummerConfig config = new DroidTecLiveWallpaper().createMountainSummerConfig();
		assertFalse(config.isFullFeatured());
		assertTrue(config.isRestricted());
		assertEquals(config.getFreeSettingsName(), config.getPreferencesName());
		// These are exactly the keys BaseLiveWallpaperSettings disables when the config is
		// restricted.
		assertArrayEquals(new String[] { "shake_enabled", "toggleevent6" }, config.getFreeRestrictedKeys());
	}

	@Test
	public void promoLinkOpensTheStorePage()
	{
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ViewGroup promo = (ViewGroup) new MountainSummerConfig().createPromoView(activity, null, null, null, null);
		((ViewGroup) promo.getChildAt(0)).getChildAt(1).performClick();
		// The first block's second child is the link; only the prefix of the intent's data is
		// checked, so the referrer value can vary.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertTrue(intent.getDataString().startsWith("market://details?id=de.norlerix.livewallpaper.mountainsummer.full&referrer="));
		// with a bitmap, the second block links the given package under the given title and name
		promo = (ViewGroup) new MountainSummerConfig().createPromoView(activity,
				Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), "Title", "Name", "x.y");
		ViewGroup block = (ViewGroup) promo.getChildAt(1);
		// In the block, child 1 is the title and child 2 is the name, which also acts as the link.
		assertEquals("Title", ((TextView) block.getChildAt(1)).getText().toString());
		assertEquals("Name", ((TextView) block.getChildAt(2)).getText().toString());
		block.getChildAt(2).performClick();
		assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().startsWith("market://details?id=x.y&referrer="));
	}
}
