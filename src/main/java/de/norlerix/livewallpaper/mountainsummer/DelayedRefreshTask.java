/*
 * When run as a TimerTask, clears the prepared flag of every sprite the engine holds, so each one
 * is prepared again.
 */
package de.norlerix.livewallpaper.mountainsummer;

import com.bridevan.wallpaper.mainlib.SceneObject;

import java.util.ArrayList;
import java.util.TimerTask;

class DelayedRefreshTask extends TimerTask
{
	final MountainSummerWallpaper engine ;

	DelayedRefreshTask(MountainSummerWallpaper wallpaper) {
		this.engine = wallpaper ;
	}
	
	@Override
	public void run()
	{
		
		// Loops over a shallow copy, so the engine can change its own list while this Timer thread
		// iterates.
		ArrayList engineSprites = (ArrayList)engine.sprites.clone() ;
		for(Object object : engineSprites) {
			((SceneObject)object).setPrepared(false) ;
		}		
	}
}
