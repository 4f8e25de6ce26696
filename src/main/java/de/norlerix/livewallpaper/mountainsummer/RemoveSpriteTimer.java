/*
 * Countdown that removes one sprite from the engine's dynamic sprites when it ends. onTouch uses
 * it to take the easter egg away after 1.25 times the touch duration.
 */
package de.norlerix.livewallpaper.mountainsummer;

import android.os.CountDownTimer;

import com.bridevan.wallpaper.mainlib.LayeredSprite;

class RemoveSpriteTimer extends CountDownTimer
{
	final MountainSummerWallpaper engine;
	private final LayeredSprite sprite ;

	RemoveSpriteTimer(MountainSummerWallpaper wallpaper, long millisInFuture, long countDownInterval, LayeredSprite sprite) {
		super(millisInFuture, countDownInterval);
		this.engine = wallpaper;
		this.sprite = sprite;
	}

	@Override
	public void onFinish() 
	{
		synchronized(engine.spriteLock) {
			engine.dynamicSprites.remove(sprite) ;
		}
	}

	@Override
	public void onTick(long millisUntilFinished) 
	{

	}

}
