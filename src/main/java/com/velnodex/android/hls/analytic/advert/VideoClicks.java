/*
 * Holds the click-through URL, the click tracking beacons and the custom click list of a creative
 * or icon; null inputs become "" or an empty list, so the getters never return null.
 */
package com.velnodex.android.hls.analytic.advert;

import android.text.TextUtils;

import java.util.Collections;
import java.util.List;

public class VideoClicks {
	
	public final String mClickThroughUrl;
	public final List mClickTrackings;
	public final List mCustomClicks;
	
	
	@SuppressWarnings("unchecked")
	public VideoClicks(String clickThroughUrl, List clickTrackings, List customClicks) {
		mClickThroughUrl = (TextUtils.isEmpty(clickThroughUrl)) ? "" : clickThroughUrl;
		// A non-null list is wrapped in a read-only view, so later changes to the caller's list
		// still show through.
		mClickTrackings = (clickTrackings == null) ? Collections.EMPTY_LIST : Collections.unmodifiableList(clickTrackings);
		mCustomClicks = (customClicks == null) ? Collections.EMPTY_LIST : Collections.unmodifiableList(customClicks);
	}

	/**
	 * Clickthrough page URL.
	 * 
	 * @return String defining the target URL.
	 */
	public String getClickThroughUrl() {
		return mClickThroughUrl;
	}
	
	/**
	 * List of beacons used to track clickthrough.
	 */
	public List<String> getClicktrackings() {
		return mClickTrackings;
	}
	
	/**
	 * Non-standard link actions.
	 */
	public List<String> getCustomclicks() {
		return mCustomClicks;
	}
	
}
