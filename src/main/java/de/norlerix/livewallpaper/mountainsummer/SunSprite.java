/*
 * Plain sprite that keeps a reference to the wallpaper. addSunSprite creates it for the sun, and
 * it adds no behaviour to Sprite.
 */
package de.norlerix.livewallpaper.mountainsummer;

import com.bridevan.wallpaper.mainlib.Sprite;
import com.bridevan.wallpaper.mainlib.Texture;

import javax.microedition.khronos.opengles.GL10;

class SunSprite extends Sprite {
	final MountainSummerWallpaper engine ;
	SunSprite(MountainSummerWallpaper wallpaper, GL10 gl, Texture tex, float x, float y, float depth, float scale)
	{
		super(gl, tex, x, y, depth, scale) ;
		this.engine = wallpaper ;
	}

}
