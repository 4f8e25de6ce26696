/*
 * Engine type that the wallpaper service creates: a MountainSummerWallpaper built from the same
 * arguments that also keeps a reference to the service that made it.
 */
package de.norlerix.livewallpaper.mountainsummer;

import android.app.AlarmManager;
import android.content.Context;
import android.os.Handler;

import com.bridevan.wallpaper.mainlib.EngineSettings;
import com.bridevan.wallpaper.mainlib.RendererProvider;
import com.bridevan.wallpaper.mainlib.WallpaperHost;

class LiveWallpaperEngine extends MountainSummerWallpaper {
    final DroidTecLiveWallpaper owner;
    
    LiveWallpaperEngine(DroidTecLiveWallpaper owner, Context context, WallpaperHost host,
    		EngineSettings settings, Class settingsClass, Handler handler, AlarmManager alm, RendererProvider rendererProvider) {
        super (context, host, settings, settingsClass, handler, alm, rendererProvider);
        this.owner = owner;
    }
}
