/*
 * Values for one kind that the renderer reads when it builds a placed object's LayeredSprite:
 * size, layer, sway angle and speed, width stretch, and whether the kind may be placed.
 */
package com.bridevan.wallpaper.mainlib;

/**
 * A kind of object the user may place in the editor, drawn as a LayeredSprite.
 */
public class UserEditObject
{
	public boolean enabled;
	public float size;
	public int layer;
	public float angle;
	public float speed;
	public float scale = 1.0f;
}
