package com.velnodex.android.hls.analytic.advert;

import android.text.TextUtils;

import com.velnodex.android.xml.XmlNode;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Linear creative representation, extending the Creative class to add properties associated
 * with linear creatives.
 * 
 */
public class LinearCreative extends Creative {

	// Creative's tracking events at the creative level.
	public Map mTimeBasedTrackingMap;
	public Map mTrackingMap;
	public final List mIcons;
	public long mDuration;
	public final String mAssetUri;
	public String mSkipOffset;
	// See InteractiveUnit.java.
	public final InteractiveUnit mInteractiveUnit;


	@SuppressWarnings("unchecked")
	public LinearCreative(String id, String advertId, int sequence, String skipOffset,
			String adParameters, Map timeBasedTrackingMap,
			Map trackingMap, VideoClicks videoClicks, List icons, String assetUri,
			InteractiveUnit interactiveUnit, XmlNode root)
	{
		super(id, advertId, sequence, adParameters, videoClicks, root);
		// Both maps are kept by reference, so emptyTrackingMaps clears the caller's maps too. A
		// non-empty unmodifiable map would make that clear throw UnsupportedOperationException.
		mTrackingMap = (trackingMap == null) ? Collections.EMPTY_MAP : trackingMap;
		mTimeBasedTrackingMap = (timeBasedTrackingMap == null) ? Collections.EMPTY_MAP : timeBasedTrackingMap;
		// icons is stored as given. toString calls mIcons.size(), so icons must be non-null when
		// printing.
		mIcons = icons;
		mAssetUri = assetUri;
		// May be null. Callers of getInteractiveUnit must check.
		mInteractiveUnit = interactiveUnit;
		mSkipOffset = skipOffset;
	}


	/**
	 * Provides access to the InteractiveUnit object.
	 * 
	 * @return InteractiveUnit object, may be null.
	 */
	public InteractiveUnit getInteractiveUnit() 
	{
		return mInteractiveUnit;
	}
	
	public String getAssetUri()
	{
		return mAssetUri;
	}
	
	public Map getTimeBasedTrackingMap()
	{
		return mTimeBasedTrackingMap;
	}
	
	public Map getTrackingMap()
	{
		return mTrackingMap;
	}
	
	/**
	 * Return time-based tracking report at creative level. If the tracking event 
	 * does not exist the null is returned. 
	 * 
	 * @param eventName name of time-based tracking event 'progress', 'firstQuartile', 'midpoint', ...
	 * 
	 * @return TrackingReport object which allows access to raw tracking urls else null if not found.
	 */
	public TrackingReport getTimeBasedTrackingReport(String eventName) {
		// The lookup is by exact key. It returns null for an absent event, and the value must be a
		// TrackingReport or the cast throws.
		return (TrackingReport)mTimeBasedTrackingMap.get(eventName);
	}
	
	/**
	 * Return non time-based tracking report at creative level. If the tracking event 
	 * does not exist the null is returned. 
	 * 
	 * @param eventName name of tracking event 'playerExpand', 'playerCollapse', ...
	 * @return TrackingReport object which allows access to raw tracking urls else null if not found.  
	 */
	public TrackingReport getTrackingReport(String eventName) {
		return (TrackingReport)mTrackingMap.get(eventName);
	}
	
	/**
	 * Clears both maps in place. Any other holder of the same map instances loses the entries as
	 * well.
	 */
	public void emptyTrackingMaps()
	{
		getTrackingMap().clear();
		getTimeBasedTrackingMap().clear();
	}

	/**
	 * @param duration linear duration.
	 */
	public void setDuration(long duration)
	{ 
		mDuration = duration; 
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public String toString() {
		// Each key prints one line per url, so a report with no urls adds nothing below the
		// header.
		StringBuilder timeBased = new StringBuilder();
		if (mTimeBasedTrackingMap.size() > 0) {
			timeBased.append("\n  **Time-based tracking events - ");
			Iterator<Map.Entry> teIter = mTimeBasedTrackingMap.entrySet().iterator();
			while (teIter.hasNext()) {
				Map.Entry<Object, TrackingReport> entry = teIter.next();
				for (String url : entry.getValue().getTrackingUrls()) {
					timeBased.append("\n    (");
					timeBased.append(entry.getKey());
					timeBased.append(") Url:");
					timeBased.append(url);
				}
			}
		}

		StringBuilder tracking = new StringBuilder();
		if (mTrackingMap.size() > 0) {
			tracking.append("\n  **Tracking events - ");
			Iterator<Map.Entry> teIter = mTrackingMap.entrySet().iterator();
			while (teIter.hasNext()) {
				Map.Entry<Object, TrackingReport> entry = teIter.next();
				for (String url : entry.getValue().getTrackingUrls()) {
					tracking.append("\n    (");
					tracking.append(entry.getKey());
					tracking.append(") Url:");
					tracking.append(url);
				}
			}
		}


		StringBuilder icon = new StringBuilder();
		if (mIcons.size() > 0) {
			icon.append("\n  **Industry Icon(s) - ");
			Iterator<IndustryIcon> iconIter = mIcons.iterator();
			while (iconIter.hasNext()) {			
				icon.append(iconIter.next().toString());
			}
		}
		
		// Output order: asset, optional skip offset, time-based tracking, other tracking, icons,
		// then the Creative base fields.
		StringBuilder builder = new StringBuilder("\n*Linear Creative:");
		builder.append("\n - assetUri:");
		builder.append(mAssetUri);
		if (!TextUtils.isEmpty(mSkipOffset)) {
			builder.append(" SkipOffset:");
			builder.append(mSkipOffset);
		}
		builder.append(timeBased);
		builder.append(tracking);
		builder.append(icon);
		builder.append(super.toString());

		return builder.toString();
	}

	/**
	 * Linear creatives always count as active. NonLinearCreative instead uses a flag that starts
	 * false.
	 */
	@Override
	public boolean isActive() {
		return true;
	}
}
