package com.velnodex.hls.player;

/**
 * One report of the player's state: what it does, where the playhead stands and whether the change
 * came from the user touching the player (such reports are ignored by the session).
 */
public class PlayerState
{
	private final PlaybackState mPlaybackState;
	private final long mPlaybackPosition;
	private final boolean mTouched;

	public PlayerState(PlaybackState playbackState, long playbackPosition, boolean touched)
	{
		mPlaybackState = playbackState;
		mPlaybackPosition = playbackPosition;
		mTouched = touched;
	}

	public PlaybackState getPlaybackState()
	{
		return mPlaybackState;
	}

	public long getPlaybackPosition()
	{
		return mPlaybackPosition;
	}

	public boolean isTouched()
	{
		return mTouched;
	}

	@Override
	public String toString()
	{
		return mPlaybackState + "@" + mPlaybackPosition + (mTouched ? " (touched)" : "");
	}
}
