// Host example standing in for Android: runs the wallpaper service or an activity under Robolectric.
package hoststub;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;

import com.bridevan.wallpaper.mainlib.BaseWallpaperService;
import com.bridevan.wallpaper.mainlib.WallpaperRenderer;

import de.norlerix.livewallpaper.mountainsummer.DroidTecLiveWallpaper;
import de.norlerix.livewallpaper.mountainsummer.MountainSummerConfig;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import sun.misc.Unsafe;

/**
 * Runs only by name: mvn -o -q test -Dtest=HostExample [-Dframes=N] [-Dtaps="x,y;x,y"] [-Dpreview=true],
 * or with -Dactivity=CLASS to save that activity's screen as target/NAME.png (in -Dbuild.dir when given).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HostExample
{
	public static final int WIDTH = 480, HEIGHT = 800;
	int frame;

	/**
	 * Creates the service's engine and plays the system's attach and surface callbacks; the engine is visible.
	 */
	public static BaseWallpaperService.Engine createEngine(BaseWallpaperService service, boolean preview) throws Exception
	{
		BaseWallpaperService.Engine engine = service.onCreateEngine();
		// The system's attach needs a window session; the engine only reads the preview flag from it.
		Field unsafe = Unsafe.class.getDeclaredField("theUnsafe");
		unsafe.setAccessible(true);
		// The wrapper is allocated without running its constructor, so only mIsPreview is set and
		// its other fields stay null or zero, unlike in the system, where the constructor fills
		// them.
		Object wrapper = ((Unsafe) unsafe.get(null)).allocateInstance(
				Class.forName("android.service.wallpaper.WallpaperService$IWallpaperEngineWrapper"));
		ReflectionHelpers.setField(wrapper, "mIsPreview", preview);
		ReflectionHelpers.setField(engine, "mIWallpaperEngine", wrapper);
		SurfaceHolder holder = engine.getSurfaceHolder();
		engine.onCreate(holder);
		engine.onSurfaceCreated(holder);
		// The surface always has a fixed 480 by 800 size here, not the device's screen size.
		engine.onSurfaceChanged(holder, PixelFormat.RGBX_8888, WIDTH, HEIGHT);
		engine.onVisibilityChanged(true);
		return engine;
	}

	@Test
	public void run() throws Exception
	{
		String activity = System.getProperty("activity");
		if (activity != null)
		{
			// The extra the start screen gives the editor
			Intent intent = new Intent().putExtra("config", MountainSummerConfig.class.getName());
			View screen = Robolectric.buildActivity(Class.forName(activity).asSubclass(Activity.class), intent).setup().get()
					.getWindow().getDecorView();
			Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
			screen.draw(new Canvas(bitmap));
			String file = System.getProperty("build.dir", "target") + "/" + activity.substring(activity.lastIndexOf('.') + 1) + ".png";
			try (FileOutputStream out = new FileOutputStream(file))
			{
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("saved " + file);
			return;
		}
		DroidTecLiveWallpaper service = Robolectric.setupService(DroidTecLiveWallpaper.class);
		BaseWallpaperService.Engine engine = createEngine(service, Boolean.getBoolean("preview"));
		WallpaperRenderer renderer = engine.renderer;
		GLStandIn stand = new GLStandIn(service);
		// The GL thread's part, with the stand-in.
		renderer.onSurfaceCreated(stand.gl, null);
		// These callbacks run on the test thread, and onSurfaceCreated gets a null EGLConfig,
		// whereas GLSurfaceView calls them on its own GL thread with a real config.
		renderer.onSurfaceChanged(stand.gl, WIDTH, HEIGHT);
		int frames = Integer.getInteger("frames", 1);
		draw(stand, renderer, frames);
		String taps = System.getProperty("taps", "");
		for (String tap : taps.isEmpty() ? new String[0] : taps.split(";"))
		{
			String[] xy = tap.split(",");
			// Each tap delivers only ACTION_DOWN, with no ACTION_UP, so any handling that waits
			// for a finger lift never runs.
			engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
					Float.parseFloat(xy[0]) * WIDTH, Float.parseFloat(xy[1]) * HEIGHT, 0));
			Intent started = shadowOf(service).getNextStartedActivity();
			System.out.println("tap " + tap + (started == null ? "" : " started " + started.getComponent().getClassName()));
			draw(stand, renderer, frames);
		}
		engine.onVisibilityChanged(false);
		engine.onDestroy();
	}

	// Draws frames one frame period apart (the main looper runs meanwhile) and prints each drawn sprite.
	private void draw(GLStandIn stand, WallpaperRenderer renderer, int frames)
	{
		for (int i = 0; i < frames; i++)
		{
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000 / renderer.getConfig().getFramesPerSecond()));
			stand.draws.clear();
			// Frames are drawn only here, one per call after the looper idles, not continuously as
			// a GL thread would draw them.
			renderer.onDrawFrame(stand.gl);
			System.out.println("frame " + ++frame);
			for (GLStandIn.Draw d : stand.draws)
				System.out.printf("  %s %.2f%n", d.drawable, d.alpha);
		}
	}
}
