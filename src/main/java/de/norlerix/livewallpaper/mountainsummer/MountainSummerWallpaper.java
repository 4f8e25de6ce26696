/*
 * Builds and runs a summer mountain scene on top of WallpaperRenderer. loadTextures loads the
 * images and registers editable tree types. createSprites then assembles grass, flowers, trees,
 * huts, bushes, moon and sun into the sprite list under spriteLock, and the base renderer draws
 * them. Preference, season and tree-mode changes either flip sprite visibility directly or set
 * reloadRequested so the scene is rebuilt. Touches spawn a short-lived easter egg at the rabbit or
 * toggle the night hut. The hut flags are shared with SunToggleSprite, which settles them while
 * drawing.
 */
package de.norlerix.livewallpaper.mountainsummer;

import android.app.AlarmManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;

import com.bridevan.wallpaper.mainlib.EngineOptions;
import com.bridevan.wallpaper.mainlib.GrassSprite;
import com.bridevan.wallpaper.mainlib.LayeredSprite;
import com.bridevan.wallpaper.mainlib.MiscValues;
import com.bridevan.wallpaper.mainlib.PreferenceHandler;
import com.bridevan.wallpaper.mainlib.Sprite;
import com.bridevan.wallpaper.mainlib.Texture;
import com.bridevan.wallpaper.mainlib.TouchSprite;
import com.bridevan.wallpaper.mainlib.UserEditObject;
import com.bridevan.wallpaper.mainlib.WallpaperHost;
import com.bridevan.wallpaper.mainlib.WallpaperRenderer;

import java.util.ArrayList;
import java.util.Timer;

import javax.microedition.khronos.opengles.GL10;

public class MountainSummerWallpaper extends WallpaperRenderer
{
	private Texture seedTexture ;
	private Texture bushTexture ;
	private Texture bushTexture2 ;
	private Texture rabbitTexture ;
	private Texture flattichTexture ;
	private Texture flowerTexture ;
	
	private Texture stdTreeTexture ;
	private Texture stdTreeTexture2 ;
	private Texture parkTreeTexture ;
	private Texture leavesTreeTexture ;
	private Texture rowanTreeTexture ;
	private Texture treeStdTexture2 ;
	
	/**
	 * Evaluated during construction, right after the superclass constructor, so getConfig must
	 * already work there. A restricted config starts false (leaves tree); otherwise the value is
	 * true (rowan tree).
	 */
	private boolean treeMode = !getConfig().isRestricted() ;
	
	private Texture hutDayTexture = null ;
	private Texture signTexture ;
	private Texture hutNightTexture = null ;
	
	private LayeredSprite secondBushSprite ;
	private LayeredSprite bushSprite ;
	private boolean grassVisible = false ;
	
	private Texture moonTexture = null ;
	private Texture sunTexture = null ;
	/**
	 * Season number. 8 is the start value and the value updateSeason falls back to when the season
	 * is forced.
	 */
	private int seasonMode = 8 ;
	
	private TouchSprite rabbitSprite;
	
	private Sprite sunSprite = null ;
	
	private ArrayList grassSprites = null ;
	
	/**
	 * Shared with SunToggleSprite.draw. hutToggled means a tap overrides the day-cycle fade,
	 * nightHutOn is the chosen hut state, and nightHutWasOn is the state the fade last settled on.
	 */
	boolean hutToggled = false ;
	boolean nightHutOn = false ;
	boolean nightHutWasOn = false ;
	
	private ArrayList extraSprites = new ArrayList<>() ;
	private long timestamp = 0L ;
	
	private Sprite dayHutSprite = null ;
	private Sprite nightHutSprite = null ;
	private boolean resetPending = false ;
	private boolean touchEnabled = false ;
	private boolean bushesVisible = true ;
	private ArrayList seasonalSprites = null ;

	public MountainSummerWallpaper(Context context, WallpaperHost host,
			EngineOptions options, Class configClass, Handler handler,
			AlarmManager amgr, MiscValues miscValues) {
		super(context, host, options, configClass, handler, amgr, miscValues);
	}

	private void updateSeason(GL10 gl2) 
	{
		// With a forced season, anything but 6 becomes 8. The switch below then returns for every
		// value.
		if(seasonOverride.getState().isForced() && seasonMode != 6)
		{
			seasonMode = 8 ;
		}
		
		switch(seasonMode)
		{
			default:
				return;
		}
	}

	private void addGrassSprites(ArrayList list)
	{
		// Three rows of three sprites start at x -0.6, -0.2 and 0.2 and step by 0.1 (e.g. -0.6,
		// -0.5, -0.4). Three more at 0.49, 0.47 and 0.53 make twelve in all, each on layer 25814.
		for(int index = 0; index < 3; index++) 
		{
			list.add(
					new GrassSprite(
							gl, 25814, seedTexture, 0.1F,
							-0.6F + index * 0.1F , 0.0F, false, 27.5F
					)
			);
			list.add(
					new GrassSprite(
							gl, 25814, seedTexture, 0.1F,
							-0.2F + index * 0.1F , 0.0F, false, 27.5F
					)
			);
			list.add(
					new GrassSprite(
							gl, 25814, seedTexture, 0.1F,
							0.2F + index * 0.1F , 0.0F, false, 27.5F
					)
			);
		}
		
		list.add(
				new GrassSprite(
						gl, 25814, seedTexture, 0.1F,
						0.48999998F , 0.0F, false, 27.5F
				)
		);
		list.add(
				new GrassSprite(
						gl, 25814, seedTexture, 0.1F,
						0.47F , 0.0F, false, 27.5F
				)
		);
		list.add(
				new GrassSprite(
						gl, 25814, seedTexture, 0.1F,
						0.53F , 0.0F, false, 27.5F
				)
		);
	}

	private void addSunSprite(ArrayList list)
	{
		// Counterpart of updateSeason: a forced season other than 8 becomes 6, so a forced 3 or 7
		// ends up as 6 here.
		if(seasonOverride.getState().isForced() && seasonMode != 8)
		{
			seasonMode = 6 ;
		}
		
		// The tint resets to white first, so a season without a case does not keep the previous
		// season's tint.
		dayCycle.setTint(Color.WHITE) ;
		switch(seasonMode)
		{
			case 3:
				dayCycle.setTint(0xCCCCBB) ;
				break ;
			case 6:
				dayCycle.setTint(0xFFAAAA) ;
				break ;
			case 7:
				dayCycle.setTint(0xFFA0A0) ;
				break ;
			default:
				break ;
		}
		// Without a sun texture no sun is added, and sunSprite keeps its previous value. The
		// scale is 0.6 for season 3, 0.5 for season 8 and 0.52 otherwise.
		if(sunTexture != null) {
			sunSprite  = new SunSprite(
					this, gl, sunTexture, 0.0F , 0.0F, 
					0.994F, 
					(seasonMode == 3 ? 0.6F
						:(seasonMode == 8 ? 0.5F 
							: 0.52F))
			) ;
			list.add(sunSprite);
		}
			
	}
	
	private void setGrassVisible(boolean visible)
	{
		// Null until createSprites has run, so a grass preference that arrives earlier changes no
		// sprites.
		if(grassSprites != null) {
			for(Object o : grassSprites) {
				((GrassSprite)o).setVisible(visible) ;
			}
		} 		
	}
	
	@Override
	public void start()
	{
		super.start() ;
		
		// One second after start, a Timer thread marks every sprite unprepared, then ends.
		final Timer timer = new Timer() ;
		timer.schedule(new DelayedRefreshTask(this) {
			@Override
			public void run() {
				super.run() ;
				timer.cancel() ;
			}
		}, 1000) ;
	}
	
	@Override
	public void setSeason(int season)
	{
		// Repeating the current season does nothing. A new season is stored, and reloadRequested
		// makes the renderer rebuild.
		if(seasonMode == season) { 
			return ;
		}
		
		seasonMode = season ; 
		reloadRequested = true ;
	}
	
	@Override
	public void onPreferenceChanged(int index, boolean value) {
		
		super.onPreferenceChanged(index, value) ;
		
		// Cases 0, 4, 6, 7 and 9 return after acting. Cases 14 and 15 fall through to the
		// bushesVisible check below, and other indices are ignored.
		switch (index) {
			case 0: // Show/hide grass
				setGrassVisible(value) ;
				grassVisible = value ;
				return ;
			case 4:
				// The overlays show only when this user switch and the last setOverlaysShown
				// request, kept in pendingOverlay, are both true.
				overlayEnabled = value ;
				if(firstOverlay != null && secondOverlay != null) {
					setOverlayEnabled( value && pendingOverlay) ;
				}
				return ;
			case 6: 
				if(treeMode != value)
				{
					// On a restricted config treeMode stays false whatever value is, but a reload is
					// still requested.
					treeMode = (value && !getConfig().isRestricted() ? true : false) ;
					reloadRequested = true; 
				}
				return ;
			case 7: 
				setTouchEffectsEnabled(value) ;
				return ;
			case 9:
				// seasonalSprites is the same list as grassSprites, so this shows or hides the
				// same twelve grass sprites as case 0.
				if(seasonalSprites != null) {
					for(Object seasonalSprite : seasonalSprites) {
						((Sprite)seasonalSprite).setVisible(value) ;
					}
				}
				return ;
			case 14: 
				// Shows or hides both huts and both bushes together, holding reloadLock, the lock
				// onDrawFrame takes when turning resetPending into a reload.
				synchronized(reloadLock) {
					if(dayHutSprite != null) {
						dayHutSprite.setVisible(value) ;
					}
					if(nightHutSprite != null) {
						nightHutSprite.setVisible(value) ;
					}
					if(secondBushSprite != null) {
						secondBushSprite.setVisible(value) ;
					}
					if(bushSprite != null) {
						bushSprite.setVisible(value) ;
					}
				}
				break ;
			case 15:
				break ;
			default:
				return ;
		}
		
		// createSprites reads bushesVisible to decide whether the flowers and trees are added, so
		// a change needs a reload. Case 15 reaches only this step and touches no sprite directly.
		if(bushesVisible != value) {
			bushesVisible = value ;
			reloadRequested = true ;
		}
	}

	@Override
	public void onPreferenceChanged(int index, float value) {
		
	}
	
	@Override
	protected boolean isInTouchArea(float screenX, float screenY, boolean isCurrentScreen)
	{
		// On the current screen, x of 0.87 or more is rejected; on another screen, y of 0.84 or
		// more is. For example, (0.6, 0.1) lies in the box 0.45 < x < 0.75, 0.02 < y < 0.18 and
		// returns true, while (0.6, 0.2) returns false.
		if((screenX >= 0.87f && isCurrentScreen) || (screenY >= 0.84f && !isCurrentScreen)) return false ;
		return (screenX > 0.45F && screenX < 0.75F && screenY > 0.02F && screenY < 0.18F) ;
	}
	@Override
	public boolean onTouch(float xTouch, float yTouch) 
	{
		boolean handled = super.onTouch(xTouch, yTouch) ;
		
		// Check rabbit touch event
		if(rabbitSprite != null && touchEnabled && rabbitSprite.isTouched(xTouch, yTouch))
		{ 
			
			// Rabbit touched, add easter egg sprite
			LayeredSprite sprite = new LayeredSprite(gl, 10000, easterEggTexture, getConfig().getEffectScale(),
					rabbitSprite.getX(), rabbitSprite.getY() - 0.01F, 0, 0) ;
			
			// dynamicSprites is also changed by updateTouchSprite and RemoveSpriteTimer, each
			// under spriteLock. redrawRequested asks for a new frame.
			synchronized (spriteLock) { 
				dynamicSprites.add(sprite) ;
				redrawRequested = true ;
			}
			
			// Duration and interval are both the touch duration times 1.25, cast to int. onTick is
			// empty, so the egg just disappears after that time; a touch duration of 2000 gives
			// 2500 ms.
			new RemoveSpriteTimer(this, (int) (getConfig().getTouchDuration() * 1.25f), (int) (getConfig().getTouchDuration() * 1.25f), sprite).start() ;
		}
		
		// Toggle day / night
		if(!getConfig().isRestricted() && dayHutSprite != null && dayHutSprite.containsPoint(xTouch, yTouch, 1.0F, 1.0F)) 
		{
				// Restricted configs never toggle. hutToggled marks a manual state that differs
				// from the day cycle; a second tap makes nightHutOn equal nightHutWasOn again and
				// restores the normal fade.
				nightHutOn = !nightHutOn ;
				
				if(nightHutOn == nightHutWasOn) {
					hutToggled = false ;
				} else {
					hutToggled = true ;
				}
				handled = true ;
		}
			
		return handled;
	}

	@Override
	protected void createSprites(ArrayList list) 
	{
		synchronized(spriteLock) {
			// Rebuilt on every call. The grass sprites are added to list before any scenery, and
			// grassSprites aliases this same list for later visibility changes.
			seasonalSprites = new ArrayList(10) ;
	
			// Add grass sprites at lowest layer
			addGrassSprites(seasonalSprites) ;
			grassSprites = seasonalSprites ;
			list.addAll(seasonalSprites) ;
			
			// With touch on, this adds a new rabbit sprite to dynamicSprites and points
			// rabbitSprite at it.
			updateTouchSprite() ;
			
			// Flowers and trees are added only when bushesVisible is true; preference 14 or 15
			// changes it and requests a reload.
			if(bushesVisible)
			{
				// White bush flowers
				list.add(
							new LayeredSprite(
									gl, 7000, 
									flowerTexture, 0.25f, 0.55f + 0.160f, 
									0.956F, -2.5f, 4.f, 
									false, 1.3f
							)
				);
				list.add(
							new LayeredSprite(
									gl, 7000, 
									flowerTexture, 0.25f, 0.47f + 0.16f, 
									1.066F, -2f, 2.5f, 
									false, 1.3f
							)
				);
				list.add(
							new LayeredSprite(
									gl, 7000, 
									flowerTexture, 0.25f, 0.514f +0.160f, 
									1.0960001F, -2.5f, 4.7f, 
									false, 1.3f
							)
				);
				
				
				// Foreground trees
				
				
				list.add(new LayeredSprite(gl, 14651, stdTreeTexture2, 0.8F, 0.018F, 1.15F, 3.0F, 4.0F));	
				list.add(new LayeredSprite(gl, 15610, stdTreeTexture, 0.65F, 0.157F, 0.8F, 1.0F, 8.0F));				
				list.add(new LayeredSprite(gl, 17080, treeStdTexture2, 0.8F, 0.117F, 0.801F, -4.0F, 8.0F));
				// The tree choice must match loadTextures, which loads the rowan texture only when
				// treeMode is true and the leaves texture otherwise. That is why changing treeMode
				// in preference 6 also requests a reload.
				if(!getConfig().isRestricted()) {
					if(treeMode) {
						LayeredSprite rowanSprite = new LayeredSprite(gl, 14000, rowanTreeTexture, 0.68F, 0.38F, 1.05F, 2.5F, 4.0F, false, 1.2F);
						list.add(rowanSprite) ;
						rowanSprite.setOffset(-4.0f) ;
					}
					LayeredSprite huflattich = new LayeredSprite(gl, 9000, flattichTexture, 0.13F, 0.24F, 1.03F, -24.0F, 15.0F) ;
					list.add(huflattich);
					huflattich.setOffset(-5.0f) ;	
					list.add(new LayeredSprite(gl, 8000, flattichTexture, 0.084F, 0.21F, 0.913F, -14.0F, 6.0F));	
					list.add(new LayeredSprite(gl, 8000, flattichTexture, 0.084F, 0.215F, 0.93F, -11.0F, 16.0F));	
					list.add(new LayeredSprite(gl, 8500, flattichTexture, 0.084F, 0.160F, 0.83F, 10.0F, 8.0F));	
				}
				if(!treeMode) {
					list.add(new LayeredSprite(gl, 21000, leavesTreeTexture, 0.82F, 0.41F, 1.3F, -2.0F, 4.0F));			
				}
		
				// Park trees	
				list.add(new LayeredSprite(gl, 7088, treeStdTexture2, 0.67F, 0.63F, 0.84F, -3.0F, 6.0F));	
				list.add(new LayeredSprite(gl, 8200, parkTreeTexture, 0.7F, 0.67F, 0.79F, -4.0F, 5.0F));
				
			}
			
			// Sign, day hut and both bushes are added whatever bushesVisible is, so preference 14
			// can toggle the huts and bushes directly.
			list.add(new LayeredSprite(gl, 1000, signTexture, 0.35F, 0.165F, 1.05F, 3.0F, 0.0F));

			// This sprite is the tap target in onTouch. The night hut added later sits at the same
			// x 0.91 and at y 0.73701 against 0.737.
			dayHutSprite = new LayeredSprite(gl, 1000, hutDayTexture, 0.25F, 0.91F, 0.737F, 0.0F, 0.0F);
			list.add(dayHutSprite) ;
		
			list.add(bushSprite = new LayeredSprite(gl, 7000, bushTexture2, 0.25F, 0.925F, 0.740F, -4.0F, 8.0F));	
			list.add(secondBushSprite = new LayeredSprite(gl, 9000, bushTexture, 0.333F, 0.955F, 0.710F, -4.0F, 8.0F));
			// Moon and stars use DaylightSprite, whose alpha rises with day-cycle progress.
			list.add(new DaylightSprite(this, gl, moonTexture, 0.0F, 0.0F, 0.85F, 0.5F)) ;
			
			addSunSprite(list) ;
	
			// SunToggleSprite fades the night hut in between progress 0.6 and 0.62 unless a hut
			// tap overrides it.
			list.add(nightHutSprite = new SunToggleSprite(this, gl, 1000, hutNightTexture, 
				0.25F, 0.91F, 0.73701f, 0.0F, 0.0F)) ;
			
			// The base implementation runs last, still under spriteLock, once every scene sprite
			// is in list.
			super.createSprites(list) ;
		}
		
	}
	
	@Override
	protected void arrangeSprites(ArrayList list) {
	}
	
	@Override
	public void onVisibilityChanged(boolean visible) {
		
	}
	
	@Override
	protected void removeSprites(ArrayList sprites) 
	{
		// Drops the sprites from this renderer's own sprites list before the base class handles
		// them.
		this.sprites.removeAll(sprites) ;
		super.removeSprites(sprites);
	}
	
	@Override
	public void onDrawFrame(GL10 gl2) {
		
		synchronized(reloadLock) {
			// Under reloadLock, a pending reset becomes a reload only when no reload is already
			// queued, and this happens before the base draws the frame.
			if(resetPending && !reloadRequested) {
				resetPending = false ;
				reloadRequested = true ;
			}
		}
		
		super.onDrawFrame(gl2) ;
	}
	
	protected void setOverlayEnabled(boolean visible)
	{
		// Either overlay may be null; each is changed only if present.
		if(firstOverlay != null) 
		{
			firstOverlay.setVisible(visible); 
		}
		if(secondOverlay != null) 
		{
			secondOverlay.setVisible(visible); 
		}

	}
	
	private boolean pendingOverlay = true ;
	
	@Override
	protected void setOverlaysShown(boolean visible)
	{
		// Remembered so that turning preference 4 back on can restore the last requested state.
		pendingOverlay = visible ;
		if(overlayEnabled)
		{
			setOverlayEnabled(visible) ;
		}
	
	}
	
	@Override
	protected void loadTextures(GL10 gl2) {
		
		// A base texture built without a resource goes first into textures; the rest come from
		// drawable resources.
		baseTexture = new Texture(gl2) ;
		textures.add(baseTexture) ;

		seedTexture = loadSharedTexture(gl2, DrawableIds.seed1, true);
		
		multiSeedsTexture = loadTexture(gl2, DrawableIds.multiseeds_2048_512) ;
		
		flowerTexture = loadTexture(gl2, DrawableIds.manywhiteflowersconcat) ;
		
		parkTreeTexture = loadTexture(gl2, DrawableIds.tree_park1) ;
		// flags is set to 1 only on the park, leaves or rowan, both standard tree, day hut and
		// info textures.
		parkTreeTexture.flags = 1 ;	
		// Only the tree texture that createSprites will use is loaded; the other one is not loaded
		// here.
		if(!treeMode) {
			leavesTreeTexture = loadTexture(gl2, DrawableIds.tree_leaves1) ;
			leavesTreeTexture.flags = 1 ;	
		} else {
			rowanTreeTexture = loadTexture(gl2, DrawableIds.vogelbeere3) ;
			rowanTreeTexture.flags = 1 ;	
		}
		
		stdTreeTexture = loadTexture(gl2, DrawableIds.tree_std1_x2) ;
		stdTreeTexture.flags = 1 ;	
		stdTreeTexture2 = loadTexture(gl2, DrawableIds.tree_std1_x2) ;
		stdTreeTexture2.flags = 1 ;	
		bushTexture = loadTexture(gl2, DrawableIds.bush_std1_x1) ;
		
		hutDayTexture = loadTexture(gl2, DrawableIds.hut2_day) ; 
		hutDayTexture.flags = 1 ;
		
		hutNightTexture = loadTexture(gl2, DrawableIds.hut1_night) ;
		
		flattichTexture = loadTexture(gl2, DrawableIds.huflattich_group2) ;

		treeStdTexture2 = loadTexture(gl2, DrawableIds.tree_std2) ;
		
		bushTexture2 = loadTexture(gl2, DrawableIds.bush_std2_x1) ;
		signTexture = loadTexture(gl2, DrawableIds.sign1) ;
		
		rabbitTexture = loadTexture(gl2, DrawableIds.rabbit1) ;

		easterEggTexture = loadTexture(gl2, DrawableIds.eastereggs) ;
		
		moonTexture = loadTexture(gl2, DrawableIds.moonandstars) ;
		infoTexture = loadTexture(gl2, DrawableIds.infotext) ;
		infoTexture.flags = 1 ;
		
		// Runs after the scene textures and before the empty texture, applying the forced-season
		// fallback to seasonMode.
		updateSeason(gl2) ;
		emptyTexture = loadTexture(gl2, DrawableIds.smallwhiteempty) ;

		// Editor objects
		UserEditObject editObj = new UserEditObject() ;
		editObj.enabled = true; 
		editObj.size = 0.490F ;
		editObj.layer = 15610 ;
		editObj.angle = 1.0f ;
		editObj.speed = 8.0f ;
		registerEditObject(editObj, DrawableIds.tree_std1_x2, 64, 1.0F, 1) ;
	
		editObj = new UserEditObject() ;
		editObj.enabled = true ;
		editObj.size = 0.670F ;
		editObj.layer = 17080 ;
		editObj.angle = -4.0f ;
		editObj.speed = 8.0f ;
		registerEditObject(editObj, DrawableIds.tree_std2, 64, 1.0F, 1) ;
		
		editObj = new UserEditObject() ;
		editObj.enabled = true ;
		editObj.size = 0.820F ;
		editObj.layer = 21000 ;
		editObj.angle = -2.0f ;
		editObj.speed = 4.0f ;
		
		registerEditObject(editObj, DrawableIds.tree_leaves1, 64, 1.0F, 1) ;
		
		editObj = new UserEditObject() ;
		editObj.enabled = true ;
		editObj.size = 0.480F ;
		editObj.layer = 14000 ;
		editObj.angle = 2.5f ;
		editObj.speed = 4.0f ;
		editObj.scale = 1.2f ;
		registerEditObject(editObj, DrawableIds.vogelbeere3, 64, 1.0F, 1) ;
		
		editObj = new UserEditObject() ;
		editObj.enabled = true ;
		editObj.size = 0.700F ;
		editObj.layer = 8200 ;
		editObj.angle = -4.0f ;
		editObj.speed = 5.0f ;
		registerEditObject(editObj, DrawableIds.tree_park1, 64, 1.0F, 1) ;
		
		editObj = new UserEditObject() ;
		editObj.enabled = true ;
		editObj.size = 0.084F ;
		editObj.layer = 8000 ;
		editObj.angle = -14.0f ;
		editObj.speed = 6.0f ;
		registerEditObject(editObj, DrawableIds.huflattich_group2, 64, 1.0F, 1) ;
		
		editObj = new UserEditObject() ;
		editObj.enabled = true ;
		editObj.size = 0.200F ;
		editObj.scale = 1.3f ;
		editObj.layer = 7000 ;
		editObj.angle = -2.5f ;
		editObj.speed = 4.f ;
		registerEditObject(editObj, DrawableIds.manywhiteflowersconcat, 64, 1.0F, 1) ;
	}
	
	@Override
	public void onSurfaceChanged(GL10 gl2, int width, int height) 
	{
		super.onSurfaceChanged(gl2, width, height) ;
	}
	
	@Override
	public void onModeChanged(boolean b)
	{
	}
	
	private boolean effectsEnabled = true ;
	private boolean overlayEnabled = true ;

	private PreferenceHandler preferenceHandler = null;	
	
	@Override
	public void setTouchEffectsEnabled(boolean enabled)
	{
		// Acts only on a change, so repeated calls with the same value add no extra rabbit.
		if(touchEnabled != enabled) {
			touchEnabled = enabled ;
			updateTouchSprite() ;
		}
	}
	
	@Override
	protected void updateTouchSprite()
	{
		// With touch on, a new rabbit is built from the config's touch duration, frames and scale.
		// With touch off, the current rabbit is removed from dynamicSprites and cleared, so
		// onTouch skips the rabbit test.
		if(touchEnabled) {
			rabbitSprite = new RedrawFlagSprite(this, gl, rabbitTexture, getConfig().getTouchDuration(),
					getConfig().getTouchFrames(), getConfig().getTouchScale()
			);
			
			synchronized(spriteLock) {
				dynamicSprites.add(rabbitSprite) ;
				redrawRequested = true ;
			}
			
		} else if(rabbitSprite != null) {
			synchronized(spriteLock) {
				dynamicSprites.remove(rabbitSprite) ;
			}
			rabbitSprite = null ;
		}
	}

	@Override
	public PreferenceHandler getPreferenceHandler(boolean force) {
		
		// Created lazily on the first call. With force, the old handler is released before a new
		// one is built over the config's shared preferences, opened with MODE_MULTI_PROCESS.
		if(preferenceHandler == null || force) {
			if(preferenceHandler != null) {
				preferenceHandler.release();
			}
			preferenceHandler = new PreferenceLoader(this, 
					gl,
					this, preferenceItems, context.getSharedPreferences(
					getConfig().getPreferencesName(),
					Context.MODE_MULTI_PROCESS), -1
					);
		}
		
		return preferenceHandler ;
	}
}
