package com.velnodex.android.hls.analytic.advert;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Manages tracking urls associated with an individual tracking event type.
 *
 */
public class TrackingReport {

	/**
	 * This list is owned by the report. The three-argument constructor copies urls into it, and
	 * callers only get read-only views.
	 */
	public final List mTrackingUrls = new ArrayList();
	public final String mAdvertIdentifier;
	public final String mTrackingEvent;
	public boolean mActive;
	
	
	/*
	 * Tracking urls are added through the addTrackingUrl() API.
	 */
	public TrackingReport(String trackingEvent, String advertIdentifier) {
		mTrackingEvent = trackingEvent;
		mAdvertIdentifier = advertIdentifier;
	}
	
	public TrackingReport(String trackingEvent, String advertIdentifier, List trackingUrls) {
		mTrackingEvent = trackingEvent;
		mAdvertIdentifier = advertIdentifier;
		// trackingUrls must be non-null. mActive is left false here even when urls are added, so
		// callers must call setActive themselves.
		mTrackingUrls.addAll(trackingUrls);
	}

	/**
	 * Returns the advert identifier.
	 * 
	 *  @return advert identifier string. 
	 */
	public String getAdvertIdentifier() {
		return mAdvertIdentifier;
	}
	
	/**
	 * Returns event type for this tracking report.
	 * 
	 *  @return string identifying tracking report type.
	 */
	public String getEventType() {
		return mTrackingEvent;
	}
	
	/**
	 * Returns unmodifiable list of tracking urls.
	 */
	public List<String> getTrackingUrls() {
		// A read-only view that also reflects urls added later through addTrackingUrl.
		return Collections.unmodifiableList(mTrackingUrls);
	}
	
	/* 
	 * Adds a tracking url and marks the report active.
	 */
	public void addTrackingUrl(String trackingUrl) {
		mTrackingUrls.add(trackingUrl);
		mActive = true;
	}
	
	/* 
	 * True for the time based event types, including any 'progress' event.
	 */
	public static boolean isTimeBased(String eventType) {
		// eventType must be non-null. The matches are case-sensitive, and any name containing
		// "progress" counts, e.g. "progress-30".
		return eventType.equals("impression") ||
				eventType.equals("creativeView") ||
				eventType.equals("start") || 
				eventType.equals("firstQuartile") || 
				eventType.equals("midpoint") || 
				eventType.equals("thirdQuartile") || 
				eventType.equals("complete") ||
				eventType.contains("progress");
	}
	
	/*
	 * Returns true for 'creativeView' and false for other time based events
	 * and for the playback control events.
	 */
	public static boolean isValidNonLinearEvent(String eventType) 
	{
		// creativeView is tested before isTimeBased, which would otherwise reject it. Unknown
		// event names return true.
		if (eventType.equals("creativeView")) return true;
		if (isTimeBased(eventType)) return false;
		if (eventType.equals("mute") ) return false;
		if (eventType.equals("unmute") ) return false;
		if (eventType.equals("pause")) return false;
		if (eventType.equals("resume") ) return false;
		if (eventType.equals("rewind") ) return false;
		if (eventType.equals("skip") ) return false;
		return true;
	}
	
	/* 
	 * True if there is a tracking url or the report has been set active.
	 */
	public boolean isActive() {
		// Only addTrackingUrl or setActive(true) make this true. Urls passed to the constructor do
		// not.
		return mActive;
	}
	
	/* 
	 * Set active only needed when the report is constructed. Otherwise use addTrackingUrl().
	 */
	public void setActive(boolean active) {
		mActive = active;
	}
	
}
