/*
 * Holds one timed group of adverts plus break-level tracking reports keyed by event name.
 * setAdverts appends adverts and stamps each advert's start time back to back from the break
 * start, so list order is playback order. The tracking map is never null after construction,
 * because a null argument becomes an empty map.
 */
package com.velnodex.android.hls.analytic.advert;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class AdBreak
{
	/**
	 * The order of this list is playback order. getAdverts exposes it read-only, so changes go
	 * through removeAdvert, removeAdvertsBefore or setAdverts.
	 */
	public final ArrayList<Advert> mAdverts;
	public final long mStartMillis;
	public int mDuration;
	public Map<String, TrackingReport> mTimeBasedTrackingMap;

	public AdBreak(final long startTimeMillis, final int duration)
	{
		mAdverts = new ArrayList<Advert>();
		mStartMillis = startTimeMillis;
		mDuration = duration;
		mTimeBasedTrackingMap = Collections.emptyMap();
	}

	public AdBreak(final long startTimeMillis, final int duration, final Map<String, TrackingReport> timeBasedTrackingMap )
	{
		this(startTimeMillis, duration);
		// Replacing null with an empty map lets getTimeBasedTrackingReport and hasTrackingEvents
		// use the map without null checks.
		mTimeBasedTrackingMap = timeBasedTrackingMap == null ? Collections.<String, TrackingReport>emptyMap() : timeBasedTrackingMap;
	}

	public List<Advert> getAdverts()
	{
		return Collections.unmodifiableList(mAdverts);
	}

	public TrackingReport getTimeBasedTrackingReport(String event)
	{
		return mTimeBasedTrackingMap.get(event);
	}

	public int getDuration()
	{
		return mDuration;
	}

	public boolean hasAdverts()
	{
		return mAdverts.size() > 0;
	}

	public boolean hasTrackingEvents()
	{
		return mTimeBasedTrackingMap.size() > 0;
	}

	public boolean removeAdvert(Advert advert)
	{
		return mAdverts.remove(advert);
	}

	/**
	 * Drops the first index adverts by removing the head each time; remaining adverts keep their
	 * old start times. If index exceeds the list size, ArrayList.remove(0) on the emptied list
	 * throws IndexOutOfBoundsException.
	 */
	public void removeAdvertsBefore(int index)
	{
		for (int i = 0; i < index; i++)
		{
			mAdverts.remove(0);
		}
	}

	public void setAdverts(final List<Advert> adverts)
	{
		mAdverts.addAll(adverts);

		// Every advert in the list is restamped, including ones added earlier. For example, a
		// break start of 10000 with durations 15000 and 30000 gives starts of 10000 and 25000.
		long startTime = mStartMillis;
		for (Advert advert : mAdverts)
		{
			advert.setStartMillis(startTime);
			startTime += advert.getDuration();
		}
	}

	@Override
	public String toString()
	{
		StringBuffer stringBuffer = new StringBuffer();
		stringBuffer.append("\n").append("-----").append("\n").append("Adbreak").append("\n");
		stringBuffer.append("-----").append("\n").append("- start:").append(mStartMillis);
		stringBuffer.append(" milliseconds").append(", duration:").append(mDuration);
		stringBuffer.append("\n").append("- Number of adverts:").append(Integer.toString(mAdverts.size()));

		return stringBuffer.toString();
	}
}
