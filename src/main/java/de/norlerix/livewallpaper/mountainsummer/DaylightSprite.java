/*
 * Gives a sprite an opacity that follows the engine's day cycle. computeAlpha reads dayCycle
 * progress and maps it onto 0 to 1, so the sprite is hidden early in the cycle and fully shown
 * late.
 */
package de.norlerix.livewallpaper.mountainsummer;

import com.bridevan.wallpaper.mainlib.Sprite;
import com.bridevan.wallpaper.mainlib.Texture;

import javax.microedition.khronos.opengles.GL10;

class DaylightSprite extends Sprite {
	final MountainSummerWallpaper engine;

	DaylightSprite(MountainSummerWallpaper wallpaper, GL10 gl, Texture texture, float x, float y, float depth, float scale) {
		super(gl, texture, x, y, depth, scale) ;
		this.engine = wallpaper ;
	}
	
	@Override
	public float computeAlpha()
	{
		double sunProgress = engine.dayCycle.getProgress() ;
		float alpha = 0 ;
		
		if(sunProgress <= 0.1)
		{
			alpha = 0.f ;
		} 
		else if(sunProgress >= 0.85) 
		{
			alpha = 1.0f  ;
		} 
		else 
		{
			// Exponential fade between progress 0.1 and 0.85
			double progress = (sunProgress - 0.1) / 0.75 ;
			// Dividing by 511 pins the ends, so progress 0 gives 0 and progress 1 gives 1. A sun
			// progress of 0.475 gives progress 0.5 and alpha (22.63 - 1) / 511, about 0.042.
			alpha = (float) ((Math.pow(512, progress) - 1.0) / (512 - 1)) ;
		}
		
		return alpha ;
	}
}
