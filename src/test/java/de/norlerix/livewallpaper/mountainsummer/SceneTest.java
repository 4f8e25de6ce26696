/*
 * Drives LiveWallpaperEngine directly, built from a set-up service and drawing into GLStandIn,
 * which records each draw's drawable name, texture, colour and alpha. Toggles go into the config's
 * preferences file as toggleevent plus an index. The progress field, read through the engine's
 * RendererProvider, moves the day cycle between frames. Tests assert draw order, alphas, tints,
 * touch results and redraw requests.
 */
package de.norlerix.livewallpaper.mountainsummer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.bridevan.wallpaper.mainlib.EngineSettings;
import com.bridevan.wallpaper.mainlib.RendererProvider;
import com.bridevan.wallpaper.mainlib.SceneObject;

import de.norlerix.livewallpaper.mountainsummer.activity.DroidTecLiveWallpaperSettings;

import hoststub.GLStandIn;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The scene: the wallpaper's renderer drawn through the GL stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SceneTest
{
	private DroidTecLiveWallpaper service;
	private SharedPreferences prefs;
	private GLStandIn stand;
	/**
	 * The day-cycle position returned by getProgress; it stays 1 unless a test changes it between
	 * frames.
	 */
	private double progress = 1;

	// Built as DroidTecLiveWallpaper.onCreateEngine builds it, with a day cycle the test sets;
	// toggles are pairs of index and value stored before start()
	private LiveWallpaperEngine start(boolean preview, Object... toggles) throws Exception
	{
		service = Robolectric.setupService(DroidTecLiveWallpaper.class);
		prefs = service.getSharedPreferences(service.createConfig().getPreferencesName(), Context.MODE_MULTI_PROCESS);
		for(int i = 0; i < toggles.length; i += 2) set(toggles[i], (Boolean) toggles[i + 1]);
		stand = new GLStandIn(service);
		LiveWallpaperEngine engine = new LiveWallpaperEngine(service, service, service, new EngineSettings(preview),
				service.getSettingsClass(), new Handler(Looper.getMainLooper()),
				(AlarmManager) service.getSystemService(Context.ALARM_SERVICE), new RendererProvider() {
					public double getProgress()
					{
						return progress;
					}
				});
		// The surface is created and sized at 480 by 800 after start(), so the first frame() can
		// draw straight away.
		engine.start();
		engine.onSurfaceCreated(stand.gl, null);
		engine.onSurfaceChanged(stand.gl, 480, 800);
		return engine;
	}

	private void set(Object toggle, boolean value)
	{
		prefs.edit().putBoolean("toggleevent" + toggle, value).commit();
	}

	private List<String> frame(LiveWallpaperEngine engine)
	{
		// Cleared first, so the returned names are only this frame's draws, in draw order.
		stand.draws.clear();
		engine.onDrawFrame(stand.gl);
		return stand.drawnNames();
	}

	// Alpha the drawable was drawn with, 0 when not drawn
	private float alpha(String name)
	{
		// The first draw with that name wins, so a name drawn twice reports its first alpha.
		for(GLStandIn.Draw d : stand.draws) if(name.equals(d.drawable)) return d.alpha;
		return 0;
	}

	@Test
	public void frameDrawsBackgroundAndSceneInOrder() throws Exception
	{
		List<String> expected = new ArrayList<>(Collections.singletonList("background_mountain3"));
		expected.addAll(Collections.nCopies(12, "seed1"));
		expected.addAll(Collections.nCopies(3, "manywhiteflowersconcat"));
		expected.addAll(Arrays.asList("tree_std1_x2", "tree_std1_x2", "tree_std2", "tree_leaves1", "tree_std2", "tree_park1",
				"sign1", "hut2_day", "bush_std2_x1", "bush_std1_x1", "moonandstars", "hut1_night", "smallwhiteempty", "infotext"));
		// A preview engine with no stored toggles; any change to the draw order or the count fails
		// this test.
		assertEquals(expected, frame(start(true)));
	}

	@Test
	public void moonAndNightHutFollowTheDayCycle() throws Exception
	{
		LiveWallpaperEngine engine = start(false);
		progress = 0;
		// At progress 0 both are either absent or fully transparent, since alpha() gives 0 for
		// both cases.
		frame(engine);
		assertEquals(0, alpha("moonandstars") + alpha("hut1_night"), 0);
		progress = 0.59;
		frame(engine);
		assertEquals(0, alpha("hut1_night"), 0);
		// The night hut is off at 0.59 and fully on at 0.62.
		progress = 0.62;
		frame(engine);
		assertEquals(1, alpha("hut1_night"), 0);
		progress = 1;
		frame(engine);
		assertEquals(1, alpha("moonandstars"), 0);
	}

	@Test
	public void anotherSeasonReloadsWithItsTint() throws Exception
	{
		LiveWallpaperEngine engine = start(false);
		frame(engine);
		engine.setSeason(3);
		frame(engine);
		// Texture id of the background after the first switch to season 3.
		int background = stand.draws.get(0).texture;
		engine.setSeason(3);
		frame(engine);
		// A reload makes new textures
		assertEquals(background, stand.draws.get(0).texture);
		// A second switch to season 3 keeps that texture, and its red is 0xCC / 255 = 0.8.
		assertEquals(0xCC / 255f, stand.draws.get(0).red, 1e-6);
		engine.setSeason(6);
		frame(engine);
		// Season 6 loads a new background texture with tint 0xFFAAAA, so green is 0xAA / 255,
		// about 0.667.
		assertNotEquals(background, stand.draws.get(0).texture);
		assertEquals(0xFFAAAA, engine.dayCycle.getTint());
		assertEquals(0xAA / 255f, stand.draws.get(0).green, 1e-6);
	}

	@Test
	public void tapOnDayHutChangesNothingInFreeBuild() throws Exception
	{
		LiveWallpaperEngine engine = start(false);
		List<String> before = frame(engine);
		// onTouch returns false and the next frame is identical; at the default progress of 1 the
		// night hut is fully on.
		assertFalse(engine.onTouch(0.91f, 0.6f));
		assertEquals(before, frame(engine));
		assertEquals(1, alpha("hut1_night"), 0);
	}

	@Test
	public void tapOnRabbitAnimatesItAndLaysAnEggFor2500ms() throws Exception
	{
		// Toggle 7 is stored on before start, and with it the rabbit is drawn.
		LiveWallpaperEngine engine = start(false, 7, true);
		assertTrue(frame(engine).contains("rabbit1"));
		engine.onTouch(0.3f, 0.92f);
		assertTrue(engine.redrawRequested);
		frame(engine);
		// Looper time drives the animation: eggs are drawn after 600 ms and are gone by 2600 ms,
		// which is past 2500.
		ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
		assertTrue(frame(engine).contains("eastereggs"));
		// The animation's next frame asks for a redraw
		assertTrue(engine.redrawRequested);
		ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
		assertFalse(frame(engine).contains("eastereggs"));
	}

	@Test
	public void tapInTouchAreaOpensSettings() throws Exception
	{
		LiveWallpaperEngine engine = start(false);
		frame(engine);
		// (0.5, 0.1) returns true and starts the settings; (0.45, 0.1) returns false and starts
		// nothing.
		assertTrue(engine.onTouch(0.5f, 0.1f));
		assertEquals(DroidTecLiveWallpaperSettings.class.getName(),
				shadowOf(service).getNextStartedActivity().getComponent().getClassName());
		assertFalse(engine.onTouch(0.45f, 0.1f));
		assertNull(shadowOf(service).getNextStartedActivity());
	}

	@Test
	public void storedAndChangedTogglesReachTheScene() throws Exception
	{
		// Toggles 0 and 4 off and toggle 6 on are stored before start.
		LiveWallpaperEngine engine = start(true, 0, false, 4, false, 6, true);
		List<String> names = frame(engine);
		assertFalse(names.contains("seed1") || names.contains("infotext") || names.contains("vogelbeere3"));
		assertTrue(names.contains("tree_leaves1"));
		set(0, true);
		assertTrue(frame(engine).contains("seed1"));
		set(9, false);
		set(14, false);
		// Toggle 0 changed after start shows on the very next frame; with 9 and 14 also off, only
		// these three drawables remain.
		assertEquals(Arrays.asList("background_mountain3", "sign1", "moonandstars"), frame(engine));
	}

	@Test
	public void spritesAreUnpreparedAfterOneSecondAndPreparedAgain() throws Exception
	{
		LiveWallpaperEngine engine = start(false);
		frame(engine);
		// Real time here, not looper time: after 1.3 s without a frame every sprite's private
		// prepared flag is false. The reflection breaks if that field is renamed.
		Thread.sleep(1300);
		Field prepared = SceneObject.class.getDeclaredField("prepared");
		prepared.setAccessible(true);
		for(Object s : engine.sprites) assertFalse(prepared.getBoolean(s));
		frame(engine);
		for(Object s : engine.sprites) assertTrue(prepared.getBoolean(s));
	}
}
