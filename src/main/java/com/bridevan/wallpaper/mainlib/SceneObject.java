/*
 * Base of everything the renderer draws. Subclasses clear the prepared flag to force a layout pass
 * on the next draw, and the visible flag suppresses drawing. On every frame the renderer calls
 * refresh and then draw.
 */
package com.bridevan.wallpaper.mainlib;

/**
 * Something the renderer refreshes and draws each frame.
 */
public abstract class SceneObject
{
	// Cleared from other threads too
	protected volatile boolean prepared;
	/**
	 * A plain field, read and written without a lock.
	 */
	protected boolean visible = true;

	public void setPrepared(boolean prepared)
	{
		this.prepared = prepared;
	}

	public void setVisible(boolean visible)
	{
		this.visible = visible;
	}

	/**
	 * The renderer passes its surface size for both pairs of sizes and 0 for flags.
	 */
	public abstract void draw(int viewportWidth, int viewportHeight, int renderWidth, int renderHeight, int flags);

	// Per-frame update, called before draw
	public void refresh(int flags)
	{
	}
}
