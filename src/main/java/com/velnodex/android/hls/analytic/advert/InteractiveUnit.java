package com.velnodex.android.hls.analytic.advert;

import com.velnodex.android.hls.analytic.Session;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Offset, duration, session and ad parameters are set after construction through the setters. Both
 * tracking maps and mImpressions stay null until addTrackingEvents is called.
 */
public class InteractiveUnit {

	public Session mSession;
	public long mOffset;
	public long mDuration;
	public final String mSource;
	public final String mMIMEType;
	public final String mAPIFramework;
	public String mAdParameters;
	public TrackingReport mImpressions;
	public Map mTrackingMap;
	public Map mTimeBasedTrackingMap;


	public InteractiveUnit(String source, String MIMEType, String APIFramework)
	{
		mSource = source;
		mAPIFramework = APIFramework;
		mMIMEType = MIMEType;
	}


	/**
	 * Attach tracking to this unit. The impression report is copied and set active,
	 * the tracking maps are copied.
	 * 
	 * @param impressions report whose tracking urls are copied into the impression tracker.
	 * @param trackingMap non time based tracking.
	 * @param timeBasedTrackingMap time based tracking.
	 */
	public void addTrackingEvents(TrackingReport impressions, Map trackingMap, Map timeBasedTrackingMap)
	{
		// impressions must be non-null. A new report is built so that setActive below leaves the
		// caller's report unchanged.
		mImpressions = new TrackingReport(impressions.getEventType(), impressions.getAdvertIdentifier(),
				impressions.getTrackingUrls());
		mImpressions.setActive(true);
		// The HashMap copy is shallow: the TrackingReport values are still shared with the caller.
		mTrackingMap = (trackingMap == null) ? Collections.EMPTY_MAP : new HashMap<Object, TrackingReport>(trackingMap);
		mTimeBasedTrackingMap = (timeBasedTrackingMap == null) ?
												Collections.EMPTY_MAP : new HashMap<Object, TrackingReport>(timeBasedTrackingMap);
	}
	
	/**
	 * Sets the adParameters.
	 */
	public void setAdParemeters(String adParameters) 
	{ 
		mAdParameters = adParameters; 
	}
	
	public void setDuration(long duration)
	{ 
		mDuration = duration; 
	}
	
	public void setSession(Session session) 
	{
		mSession = session; 
	}
	
	public void setOffset(long offset) 
	{
		mOffset = offset;
	}

}
