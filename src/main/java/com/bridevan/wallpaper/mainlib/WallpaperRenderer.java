/*
 * Base scene renderer whose drawing runs on the GL thread. start reads the preferences, sets the
 * season and requests a reload. The next onDrawFrame holds reloadLock while it deletes the owned
 * textures, has the subclass load new ones, uploads the background, rebuilds the sprites (overlays
 * plus placed edit objects) and applies the preferences again. Every frame then draws the tinted
 * background and each sprite from a copy taken under spriteLock, so other threads may change the
 * lists while drawing runs. Placing an edit object writes it to the preferences and requests
 * another reload.
 */
package com.bridevan.wallpaper.mainlib;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Base of a wallpaper scene: loads its textures, builds and draws its sprites, passes on taps.
 */
public abstract class WallpaperRenderer implements WallpaperEngine, SettingsListener
{
	protected Context context;
	protected GL10 gl;
	/**
	 * Rebuilt on every reload and changed only under spriteLock; drawn in list order.
	 */
	public ArrayList sprites = new ArrayList();
	/**
	 * Drawn after sprites and emptied on every reload.
	 */
	public ArrayList dynamicSprites = new ArrayList();
	/**
	 * Textures this renderer owns, deleted on every reload; shared textures loaded with keep are
	 * not in this list.
	 */
	protected ArrayList textures = new ArrayList();
	// Item i is preference index i of onPreferenceChanged
	protected ArrayList preferenceItems = new ArrayList();
	/**
	 * Guards both sprite lists; held only to copy or change them, never while drawing.
	 */
	public final Object spriteLock = new Object();
	/**
	 * Held across a whole reload and by placeEditObject, so a placement never reads kinds while a
	 * reload rebuilds them.
	 */
	protected final Object reloadLock = new Object();
	/**
	 * Also makes the engine's frame loop render without waiting for the next due frame.
	 */
	protected volatile boolean reloadRequested;
	/**
	 * Any thread may set this to get a render before the next due frame.
	 */
	public volatile boolean redrawRequested;
	public MiscValues dayCycle;
	protected SeasonOverride seasonOverride = new SeasonOverride();
	protected Sprite firstOverlay, secondOverlay;
	protected Texture baseTexture, easterEggTexture, multiSeedsTexture, infoTexture, emptyTexture;

	private WallpaperConfig config;
	private EngineOptions options;
	private Class configClass;
	/**
	 * drawableId to Texture, so each drawable is uploaded at most once per surface unless a reload
	 * unmaps it.
	 */
	private HashMap shared = new HashMap();
	// Edit object kinds: {UserEditObject, Texture, maxCount, scale}
	private ArrayList kinds = new ArrayList();
	/**
	 * nextKind keeps rotating through the kinds from one placement to the next.
	 */
	private int nextKind, width, height;

	public WallpaperRenderer(Context context, WallpaperHost host, EngineOptions options, Class configClass,
			Handler handler, AlarmManager alarmManager, MiscValues miscValues)
	{
		this.context = context;
		this.options = options;
		this.configClass = configClass;
		dayCycle = miscValues;
		config = host.createConfig();
		// Index i stands for "toggleevent" followed by i, so index 3 means toggleevent3; indices
		// run from 0 to 15.
		for(int i = 0; i < 16; i++) preferenceItems.add("toggleevent" + i);
	}

	public WallpaperConfig getConfig()
	{
		return config;
	}

	@Override
	public void start()
	{
		getPreferenceHandler(false);
		// Calendar.MONTH runs from 0 to 11 and is passed as the season.
		setSeason(Calendar.getInstance().get(Calendar.MONTH));
		reloadRequested = true;
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig eglConfig)
	{
		this.gl = gl;
		// The old textures died with the old surface
		shared.clear();
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		// The next frame rebuilds textures and sprites on this context.
		reloadRequested = true;
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height)
	{
		this.width = width;
		this.height = height;
		gl.glViewport(0, 0, width, height);
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		// Screen fractions: x right, y down
		gl.glOrthof(0, 1, 1, 0, -1, 1);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
		// Boxes depend on h/w, so every sprite lays itself out again on its next draw.
		for(Object s : snapshot()) ((SceneObject) s).setPrepared(false);
	}

	@Override
	public void onDrawFrame(GL10 gl)
	{
		this.gl = gl;
		synchronized(reloadLock) {
			// Runs inside the lock, so placeEditObject cannot read kinds or set the flag partway
			// through a reload.
			if(reloadRequested) reload();
		}
		// Cleared first, so a request made while drawing is kept
		redrawRequested = false;
		int tint = dayCycle.getTint();
		baseTexture.bind(gl);
		// A tint of 0xFF8040 gives a colour of about (1, 0.5, 0.25), which scales the background's
		// channels.
		gl.glColor4f((tint >> 16 & 255) / 255f, (tint >> 8 & 255) / 255f, (tint & 255) / 255f, 1);
		Sprite.quad(gl, Sprite.QUAD);
		for(Object o : snapshot()) {
			SceneObject s = (SceneObject) o;
			// refresh comes before draw, so a TouchSprite's new frame is laid out in the same
			// pass.
			s.refresh(0);
			s.draw(width, height, width, height, 0);
		}
	}

	private ArrayList snapshot()
	{
		synchronized(spriteLock) {
			// Copied under the lock so that drawing can walk the list without holding it.
			ArrayList all = new ArrayList(sprites);
			all.addAll(dynamicSprites);
			return all;
		}
	}

	private void reload()
	{
		// Removes every static sprite; the dynamic ones are cleared below.
		removeSprites(new ArrayList(sprites));
		// Unmaps the owned textures so loadSharedTexture uploads them again; kept textures stay
		// mapped.
		shared.values().removeAll(textures);
		for(Object t : textures) gl.glDeleteTextures(1, new int[] { ((Texture) t).name }, 0);
		textures.clear();
		synchronized(spriteLock) {
			dynamicSprites.clear();
		}
		// Kinds must be registered again through registerEditObject before createSprites, whose
		// stored entries index into kinds.
		kinds.clear();
		// loadTextures must create baseTexture, because the next line uploads the background into
		// it.
		loadTextures(gl);
		upload(gl, baseTexture, config.getBackgroundResource());
		ArrayList list = new ArrayList();
		// Built in a private list and added in one step, so a snapshot never sees half a scene.
		createSprites(list);
		arrangeSprites(list);
		synchronized(spriteLock) {
			sprites.addAll(list);
		}
		// The stored preferences again, so what they hide stays hidden
		getPreferenceHandler(true);
		reloadRequested = false;
	}

	// The GL stand-in knows drawables by these bytes
	private void upload(GL10 gl, Texture texture, int drawableId)
	{
		BitmapFactory.Options o = new BitmapFactory.Options();
		// Unscaled ARGB_8888 gives 4 bytes per pixel at the drawable's own size, which matches
		// GL_RGBA with GL_UNSIGNED_BYTE.
		o.inPreferredConfig = Bitmap.Config.ARGB_8888;
		o.inScaled = false;
		Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), drawableId, o);
		ByteBuffer buf = ByteBuffer.allocateDirect(bitmap.getByteCount());
		bitmap.copyPixelsToBuffer(buf);
		// Rewound because copyPixelsToBuffer leaves the position at the end.
		buf.position(0);
		// Recorded for Sprite.prepare, which computes the aspect ratio from it.
		texture.width = bitmap.getWidth();
		texture.height = bitmap.getHeight();
		gl.glBindTexture(GL10.GL_TEXTURE_2D, texture.name);
		gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, texture.width, texture.height, 0, GL10.GL_RGBA,
				GL10.GL_UNSIGNED_BYTE, buf);
	}

	protected Texture loadTexture(GL10 gl, int drawableId)
	{
		// An owned texture, deleted and loaded again on every reload.
		Texture texture = new Texture(gl);
		upload(gl, texture, drawableId);
		textures.add(texture);
		return texture;
	}

	// One texture per drawable; with keep it is not deleted on reload
	protected Texture loadSharedTexture(GL10 gl, int drawableId, boolean keep)
	{
		Texture texture = (Texture) shared.get(drawableId);
		if(texture == null) {
			shared.put(drawableId, texture = loadTexture(gl, drawableId));
			// Taken out of the owned list, so a reload neither deletes nor unmaps it; only
			// onSurfaceCreated clears it from the map.
			if(keep) textures.remove(texture);
		}
		return texture;
	}

	private SharedPreferences settings()
	{
		// MODE_MULTI_PROCESS reloads the file, so edits made in another process are seen.
		return context.getSharedPreferences(config.getPreferencesName(), Context.MODE_MULTI_PROCESS);
	}

	// A kind of object the user may place; its index is its order of registration
	protected void registerEditObject(UserEditObject object, int drawableId, int maxCount, float scale, int textureFlags)
	{
		// Shared but not kept, so it is uploaded again on every reload, and the flags are set
		// again with it.
		Texture texture = loadSharedTexture(gl, drawableId, false);
		texture.flags = textureFlags;
		kinds.add(new Object[] { object, texture, maxCount, scale });
	}

	// Adds the next enabled kind at (x, y) to user_objects ("kind,x,y;" each)
	public void placeEditObject(float x, float y)
	{
		synchronized(reloadLock) {
			// Tries each kind at most once, starting after the last kind used. With kinds A
			// (disabled), B and C and nextKind 0, A is skipped, B is placed and nextKind ends at
			// 2. If no kind is enabled, nothing is stored.
			for(int i = 0; i < kinds.size(); i++) {
				int k = nextKind++ % kinds.size();
				if(((UserEditObject) ((Object[]) kinds.get(k))[0]).enabled) {
					SharedPreferences prefs = settings();
					// Placing kind 1 at (0.5, 0.8) appends "1,0.5,0.8;" to the stored string.
					prefs.edit().putString("user_objects", prefs.getString("user_objects", "") + k + "," + x + "," + y + ";").apply();
					// The object appears once the next frame has rebuilt the sprites.
					reloadRequested = true;
					return;
				}
			}
		}
	}

	// Appends the overlays and the placed edit objects
	protected void createSprites(ArrayList list)
	{
		// The overlays come first in the list, so placed objects draw over them.
		list.add(firstOverlay = new Sprite(gl, emptyTexture, 0, 0, 0, 0.1f));
		list.add(secondOverlay = new Sprite(gl, infoTexture, 0, 0, 0, 0.1f));
		// Per-kind counts cap how many entries are built; with maxCount 3 only the first three
		// entries of a kind appear, and later ones stay stored but are not drawn.
		int[] counts = new int[kinds.size()];
		for(String entry : settings().getString("user_objects", "").split(";")) {
			String[] p = entry.split(",");
			// Skips the empty piece left after the trailing ';' and any entry with fewer than
			// three parts.
			if(p.length < 3) continue;
			int k = Integer.parseInt(p[0]);
			Object[] kind = (Object[]) kinds.get(k);
			UserEditObject o = (UserEditObject) kind[0];
			if(counts[k]++ < (Integer) kind[2]) {
				// Height is the kind's size times its registered scale; o.scale widens the box.
				list.add(new LayeredSprite(gl, o.layer, (Texture) kind[1], o.size * (Float) kind[3],
						Float.parseFloat(p[1]), Float.parseFloat(p[2]), o.angle, o.speed, false, o.scale));
			}
		}
		// Passes the preview flag; the subclass decides what showing the overlays means.
		setOverlaysShown(options.previewMode);
	}

	protected void removeSprites(ArrayList list)
	{
		synchronized(spriteLock) {
			// Affects only the static list; dynamic sprites stay.
			sprites.removeAll(list);
		}
	}

	protected void arrangeSprites(ArrayList list)
	{
	}

	protected void onModeChanged(boolean b)
	{
	}

	@Override
	public void onVisibilityChanged(boolean visible)
	{
	}

	public void onPreferenceChanged(int index, boolean value)
	{
	}

	public void onPreferenceChanged(int index, float value)
	{
	}

	protected void setSeason(int season)
	{
	}

	protected void setOverlaysShown(boolean visible)
	{
	}

	protected void setTouchEffectsEnabled(boolean enabled)
	{
	}

	protected void updateTouchSprite()
	{
	}

	protected boolean isInTouchArea(float x, float y, boolean isCurrentScreen)
	{
		// The base scene has no touch area, so onTouch returns false unless a subclass overrides
		// this.
		return false;
	}

	@Override
	public boolean onTouch(float x, float y)
	{
		if(!isInTouchArea(x, y, true)) return false;
		// FLAG_ACTIVITY_NEW_TASK is needed because the context may be the wallpaper service rather
		// than an activity.
		context.startActivity(new Intent(context, configClass).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		return true;
	}

	protected abstract PreferenceHandler getPreferenceHandler(boolean force);

	protected abstract void loadTextures(GL10 gl);
}
