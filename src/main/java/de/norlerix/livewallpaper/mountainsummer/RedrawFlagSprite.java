/*
 * Touch sprite used for the rabbit. Whenever the base class invalidates it, it asks the engine for
 * a new frame by setting redrawRequested.
 */
package de.norlerix.livewallpaper.mountainsummer;

import com.bridevan.wallpaper.mainlib.Texture;
import com.bridevan.wallpaper.mainlib.TouchSprite;

import javax.microedition.khronos.opengles.GL10;

class RedrawFlagSprite extends TouchSprite {
	final MountainSummerWallpaper engine;

	RedrawFlagSprite(MountainSummerWallpaper wallpaper, 
			GL10 gl, Texture texture, int duration, int frames,
			float scale) {
		super(gl, texture, duration, frames, scale);
		
		engine = wallpaper ;
	}

	@Override
	protected void onInvalidate() {
		
		// Set under spriteLock, the same lock onTouch and updateTouchSprite hold when they set
		// this flag.
		synchronized(engine.spriteLock) {
			engine.redrawRequested = true ;
		}
	
	}
}
