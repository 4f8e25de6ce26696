/*
 * A handle to a preference forwarder; calling release ends the forwarding.
 */
package com.bridevan.wallpaper.mainlib;

public interface PreferenceHandler
{
	/**
	 * Stops forwarding changes.
	 */
	void release();
}
