package com.velnodex.hls.player;

/**
 * Playback states that the player reports to a session.
 */
public enum PlaybackState
{
	INITIALISING,
	PLAYING,
	PAUSED,
	STOPPED,
	BUFFERING_START,
	BUFFERING_END,
	PLAYHEAD_UPDATE
}
