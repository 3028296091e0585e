package com.velnodex.android.hls.analytic.advert;

import android.text.TextUtils;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Contains non linear ad representation. 
 *  
 * 
 * 
 */
public class NonLinearAds {

	// List of NonLinearCreative's.
	public final List mNonLinearCreatives;
	// Allows for time based tracking for non-linears.
	public Map mTimeBasedTrackingMap;
	// Non time based tracking associated with the non linears.
	public Map mTrackingMap;


	/**
	 * Construct an empty NonLinearAds object.
	 */
	public NonLinearAds()
	{
		// All defaults are empty, so no non-linear is active and both report getters return null.
		this(null,null,null);
	}
	
	/**
	 * Construct a NonLinearAds object.
	 * 
	 * @param trackingMap non time based tracking.
	 * @param timeBasedTrackingMap time based tracking.
	 * @param nonLinearCreatives list of NonLinearCreative objects.
	 */
	@SuppressWarnings("unchecked")
	public NonLinearAds(Map trackingMap, Map timeBasedTrackingMap, List nonLinearCreatives)
	{
		// Maps are kept by reference. A null becomes the immutable empty map, so neither field is
		// ever null.
		mTrackingMap = (trackingMap == null) ? Collections.EMPTY_MAP : trackingMap;
		mTimeBasedTrackingMap = (timeBasedTrackingMap == null) ? Collections.EMPTY_MAP : timeBasedTrackingMap;
		// The caller's list is wrapped, not copied. Later changes to it still show in
		// mNonLinearCreatives.
		mNonLinearCreatives = (nonLinearCreatives == null) ? 
					Collections.EMPTY_LIST : Collections.unmodifiableList(nonLinearCreatives);
	}


	/**
	 * Return time-based tracking report at NonLinear level. If the tracking event 
	 * does not exist, or no non-linear is active, null is returned. 
	 * 
	 * @param eventName name of time-based tracking event 'progress', 'firstQuartile', 'midpoint', ...
	 * 
	 * @return TrackingReport object else null if not found.
	 */
	public TrackingReport getTimeBasedTrackingReport(String eventName) {
		// Reports are gated on activity. An event that exists in the map still yields null while
		// every creative is inactive.
		if (!hasActiveNonLinear()) return null;
		return (TrackingReport)mTimeBasedTrackingMap.get(eventName);
	}

	/**
	 * Return non time-based tracking report at NonLinear level. If the tracking event 
	 * does not exist, or no non-linear is active, null is returned. 
	 * 
	 * @param eventName name of tracking event 'playerExpand', 'playerCollapse', ...
	 * @return TrackingReport object else null if not found.  
	 */
	public TrackingReport getTrackingReport(String eventName) {
		if (!hasActiveNonLinear()) return null;
		return (TrackingReport)mTrackingMap.get(eventName);
	}


	/** NonLinearCreatives accessor by id.
	 * @param id NonLinearCreative identifier.
	 * @return NonLinearCreative object with given id or null if not found.
	 */
	public NonLinearCreative getNonLinearCreative(String id)
	{
		// A null or empty id returns null without scanning. With duplicate ids, the first creative
		// in list order wins.
		if (TextUtils.isEmpty(id)) return null;
		
		Iterator<NonLinearCreative> iter = mNonLinearCreatives.iterator();
		while (iter.hasNext()) {
			NonLinearCreative creative = iter.next();
			if (id.equals(creative.getId())) return creative;
		}

		return null;
	}
	
	
	/** NonLinearCreatives accessor.
	 * @return unmodifiable list of NonLinearCreative objects.
	 */
	public List<NonLinearCreative> getNonLinearCreatives()
	{
		// The list is already unmodifiable. The extra wrapper only adds another read-only view.
		return Collections.unmodifiableList(mNonLinearCreatives);
	}
	
	
	/**
	 * Linear scan that returns true on the first active creative. An empty list gives false. final
	 * keeps this gate fixed for subclasses.
	 */
	public final boolean hasActiveNonLinear() {
		Iterator<NonLinearCreative> iter = mNonLinearCreatives.iterator();
		while (iter.hasNext()) {
			NonLinearCreative creative = iter.next();
			if (creative.isActive()) return true;
		}

		return false;	
	}

	
	@SuppressWarnings("unchecked")
	@Override
	public String toString() {

		// With no creatives this returns "", even when the tracking maps hold entries.
		if (mNonLinearCreatives.size() > 0) {
			StringBuilder builder = new StringBuilder("\n*NonLinear Creatives:");

			Iterator<NonLinearCreative> iter = mNonLinearCreatives.iterator();
			while (iter.hasNext()) {
				builder.append(iter.next().toString());
			}

			// Time based tracking.
			if (mTimeBasedTrackingMap.size() > 0) {
				builder.append("\n  **Time-based tracking events - ");
				Iterator<Map.Entry> teIter = mTimeBasedTrackingMap.entrySet().iterator();
				while (teIter.hasNext()) {
					Map.Entry<Object, TrackingReport> entry = teIter.next();
					for (String url : entry.getValue().getTrackingUrls()) {
						builder.append("\n    (");
						builder.append(entry.getKey());
						builder.append(") Url:");
						builder.append(url);
					}
				}
			}

			if (mTrackingMap.size() > 0) {
				builder.append("\n  **Tracking events - ");
				Iterator<Map.Entry> teIter = mTrackingMap.entrySet().iterator();
				while (teIter.hasNext()) {
					Map.Entry<Object, TrackingReport> entry = teIter.next();
					for (String url : entry.getValue().getTrackingUrls()) {
						builder.append("\n    (");
						builder.append(entry.getKey());
						builder.append(") Url:");
						builder.append(url);
					}
				}
			}

			return builder.toString();
		}

		return "";
	}
}
