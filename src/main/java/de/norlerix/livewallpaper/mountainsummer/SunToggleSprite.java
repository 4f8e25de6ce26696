/*
 * Draws the night hut with an opacity that follows the day cycle unless a hut tap has set a manual
 * state. getFadeFraction maps dayCycle progress onto 0 to 1. draw compares that value with
 * nightHutWasOn and, once the fade settles on the other state, clears the manual override.
 */
package de.norlerix.livewallpaper.mountainsummer;

import com.bridevan.wallpaper.mainlib.LayeredSprite;
import com.bridevan.wallpaper.mainlib.Texture;

import javax.microedition.khronos.opengles.GL10;

class SunToggleSprite extends LayeredSprite {
	final MountainSummerWallpaper engine;

	SunToggleSprite(MountainSummerWallpaper wallpaper, GL10 gl, int layer, Texture texture, float size, float x, float y, float angle, float speed) {
		super(gl, layer, texture, size, x, y, angle, speed);
		this.engine = wallpaper ;
	}
	
	public float getFadeFraction()
	{
		double sunProgress = engine.dayCycle.getProgress() ;
		float alpha = 0 ;
		
		if(sunProgress <= 0.6)
		{
			alpha = 0.f ;
		} 
		else if(sunProgress >= 0.62) 
		{
			alpha = 1.0f  ;
		} 
		else 
		{
			// Linear fade between progress 0.6 and 0.62
			double progress = (sunProgress - 0.6) / 0.02 ;
			// For example, progress 0.61 gives (0.61 - 0.6) / 0.02 = 0.5.
			alpha = (float) progress ;
		}
		
		return alpha ;
	}

	@Override
	public void draw(int viewportWidth, int viewportHeight, int renderWidth, int renderHeight, int flags) 
	{
		float alpha = getFadeFraction() ;
		
		// Alpha of 0.5 splits the fade into on and off. With nightHutWasOn false and progress 0.7,
		// alpha is 1, so nightHutOn and nightHutWasOn become true and hutToggled is cleared.
		boolean fadeNightHutOn = alpha >= 0.5 ;
		// A manual toggle is dropped only once the fade reaches 0 or 1 on the other side of
		// nightHutWasOn.
		if(fadeNightHutOn != engine.nightHutWasOn && (alpha == 0.0f || alpha == 1.0f)) {
			engine.nightHutOn = fadeNightHutOn ;
			engine.hutToggled = false ;
			engine.nightHutWasOn = fadeNightHutOn ;
		} 
		
		if(engine.hutToggled) {
			setAlpha(engine.nightHutOn ? 1.0f : 0.0f);
			super.draw(viewportWidth, viewportHeight, renderWidth, renderHeight, flags) ;
		} else {
			setAlpha(alpha);		
			super.draw(viewportWidth, viewportHeight, renderWidth, renderHeight, flags) ;
		}
		
	}
	
	/**
	 * Does nothing, so the base refresh is skipped.
	 */
	@Override
	public void refresh(int flags) {
	}


}
