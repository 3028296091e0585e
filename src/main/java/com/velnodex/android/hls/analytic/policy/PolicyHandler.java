package com.velnodex.android.hls.analytic.policy;

import com.velnodex.android.hls.analytic.Session;

/**
 * This class exposes methods which will be triggered by Session PolicyAdverts
 * It's most common usage is to set the current PlaybackMode, returned to the application through SessionEvents
 */
public interface PolicyHandler
{
	/**
	 * Allows the user to tell the Session what their analytic events represent
	 * See {@link Session.PlaybackMode}
	 * 
	 * @param mode - Tells the session what playback mode we are in
	 */
	public void setPlaybackMode( Session.PlaybackMode mode );
}
