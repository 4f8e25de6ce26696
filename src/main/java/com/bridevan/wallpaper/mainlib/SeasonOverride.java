/*
 * Holds whether the season follows the calendar (AUTO, the starting state) or has been forced;
 * isForced tests for the latter.
 */
package com.bridevan.wallpaper.mainlib;

/**
 * Whether the season follows the calendar or is forced.
 */
public class SeasonOverride
{
	public enum State
	{
		AUTO, FORCED;

		public boolean isForced()
		{
			return this == FORCED;
		}
	}

	private State state = State.AUTO;

	public State getState()
	{
		return state;
	}

	public void setState(State state)
	{
		this.state = state;
	}
}
