/*
 * Represents one parsed advert: its creatives, impression and error URLs, descriptive metadata,
 * and a tracking schedule that maps millisecond offsets to event names. create splits the compound
 * id and builds the object, and postParse must then run to fill the schedule, hand tracking maps
 * to an interactive unit if there is one, and prefetch static nonlinear resources in the
 * background. During playback, setStartMillis places the advert within its break, and PausedAt
 * followed by ResumedAt pushes that start later by the paused interval.
 */
package com.velnodex.android.hls.analytic.advert;

import android.text.TextUtils;
import android.util.Log;

import com.velnodex.android.xml.XmlNode;
import com.velnodex.util.Constant;
import com.velnodex.util.ConversionUtils;
import com.velnodex.util.YoLog;
import com.velnodex.util.event.Event;
import com.velnodex.util.event.EventListener;
import com.velnodex.util.net.HttpConnection;
import com.velnodex.util.net.HttpRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class Advert
{
	/**
	 * TreeMap keeps keys in ascending offset order. Each key holds exactly one event, because
	 * addTrackingScheduleEntry bumps clashing offsets by 1 ms.
	 */
	public final Map<Integer, String> mSchedule;

	public final AdSystem mAdSystem;
	public final String mAdTitle;
	public final String mAdvertiser;
	public final LinearCreative mLinearCreative;
	public final NonLinearAds mNonLinearAds;
	public final String mDescription;
	/**
	 * Length in milliseconds, converted in create with timeStringtoMillis; the constructor also
	 * passes it to the linear creative.
	 */
	public final int mDuration;
	public final int mSequence;
	public final Pricing mPricing;
	public final boolean mFiller;
	public final String mErrorUrl;
	public final String mId;
	public final String mNonVelnodexId;
	public final String mSurveyUrl;
	public final String mVelnodexId;
	public final String mUserAgent;
	public final int mTargetDuration;

	/**
	 * Not final because postParse sets it to null once an interactive unit takes over the
	 * impressions.
	 */
	public TrackingReport mImpressions;
	public XmlNode mExtensionBlock;
	/**
	 * Start time in milliseconds. It is set by AdBreak.setAdverts and later moved forward by
	 * ResumedAt.
	 */
	public long mStartMillis;
	public AdvertWrapper mWrapper;
	/**
	 * -1 means no pause is pending; ResumedAt only acts when this holds a real pause point.
	 */
	public long mPausedMillis;
	public boolean mActive;

	public static Advert create(final String id, final String duration, final int sequence, Pricing pricing, final String description, final String adTitle, final String advertiser,
		final String surveyUrl, final String errorUrl, final AdSystem adSystem, final LinearCreative linearCreatives, final NonLinearAds nonLinearCreatives,
		final TrackingReport impressions, final boolean fillerUnit, final String userAgent, final AdvertWrapper adWrapper, final XmlNode extensionsBlock, final int targetDuration)
	{
		final String matchString = "_YO_";
		// The id must contain the separator exactly once, with text on both sides. The text after
		// it becomes the velnodex id and the text before it the identifier. split drops trailing
		// empty strings, so "a_YO_" gives one part and is rejected.
		final String[] matches = id.split(matchString);

		//check split into two parts as expected
		if (matches.length != 2)
		{
			// Returning null means no Advert is built for this id, so callers must handle a null
			// result.
			YoLog.w(Constant.getLogTag(), "Unable to parse id: " + id + ", no analytics for this advert.");
			return null;
		}
		else
		{
			// The constructor takes the velnodex id before the identifier, the reverse of the
			// split order.
			return new Advert(id, matches[1], matches[0], ConversionUtils.timeStringtoMillis(duration), linearCreatives, nonLinearCreatives, impressions, sequence, pricing, description,
				adTitle, advertiser, surveyUrl, errorUrl, adSystem, fillerUnit, userAgent, adWrapper, extensionsBlock, targetDuration);
		}
	}

	public Advert(final String id, final String velnodexId, final String identifier, final int duration, final LinearCreative linearCreatives, final NonLinearAds nonLinearCreatives,
		final TrackingReport impressions, final int sequence, Pricing pricing, final String description, final String adTitle, final String advertiser, final String surveyUrl,
		final String errorUrl, final AdSystem adSystem, final boolean fillerUnit, final String userAgent, final AdvertWrapper adWrapper, final XmlNode extensionsBlock, final int targetDuration)
	{
		mSchedule = new TreeMap<Integer, String>();

		// The linear creative is required, since setDuration is called on it below, whereas a
		// missing NonLinearAds is replaced with an empty one.
		mLinearCreative = linearCreatives;

		mNonLinearAds = nonLinearCreatives == null ? new NonLinearAds() : nonLinearCreatives;

		mDuration = duration;
		mLinearCreative.setDuration(mDuration);

		mId = TextUtils.isEmpty(id) ? "" : id;

		mImpressions = impressions;

		mNonVelnodexId = TextUtils.isEmpty(identifier) ? "" : identifier;

		mVelnodexId = velnodexId;

		mSequence = sequence;

		mPausedMillis = -1;

		mPricing = pricing;

		mDescription = TextUtils.isEmpty(description) ? "" : description;

		mAdTitle = TextUtils.isEmpty(adTitle) ? "" : adTitle;

		mAdvertiser = TextUtils.isEmpty(advertiser) ? "" : advertiser;

		mSurveyUrl = TextUtils.isEmpty(surveyUrl) ? "" : surveyUrl;

		mErrorUrl = TextUtils.isEmpty(errorUrl) ? "" : errorUrl;

		mAdSystem = adSystem;

		mFiller = fillerUnit;

		mUserAgent = userAgent;

		mWrapper = adWrapper;

		mExtensionBlock = extensionsBlock;

		mTargetDuration = targetDuration;

		mActive = true;
	}

	/**
	 * Shares the same creative, pricing, ad system, wrapper and impression objects as the source.
	 * The schedule starts empty, the start time at 0 and the advert active, so postParse and
	 * setStartMillis must be called again.
	 */
	public Advert(final Advert advert)
	{
		this(advert.getId(), advert.getVelnodexId(), advert.getIdentifier(), advert.getDuration(), advert.getLinearCreative(), advert.mNonLinearAds, advert.getImpressions(), advert.getSequence(),
			advert.getPricing(), advert.getDescription(), advert.getAdTitle(), advert.getAdvertiser(), advert.getSurveyUrl(), advert.getErrorUrl(), advert.getAdSystem(), advert.isFiller(), advert.getUserAgent(),
			advert.getAdvertLineage(), advert.mExtensionBlock, advert.mTargetDuration);
	}

	/**
	 * offset is a fraction of the duration, truncated to whole milliseconds. For example, a 30000
	 * ms advert with 0.25 gives 7500; if 7500 is taken, 7501 is tried, and so on until a free key
	 * is found.
	 */
	public final void addTrackingScheduleEntry(final String event, final double offset)
	{
		int timeOffset = (int)(mDuration * offset);

		while (true)
		{
			if (mSchedule.containsKey(timeOffset))
			{
				timeOffset += 1;
			}
			else
			{
				mSchedule.put(timeOffset, event);
				break;
			}
		}
	}

	/**
	 * errorUrl must not be null because isEmpty is called on it. Every [ERRORCODE] macro is
	 * replaced with errorCode, and the GET is sent without waiting for a response.
	 */
	public static void fireErrorUrl(String errorUrl, String errorCode, String userAgent)
	{
		if (!errorUrl.isEmpty())
		{
			YoLog.d(16, Constant.getLogTag(), "Url: " + errorUrl.replace("[ERRORCODE]", errorCode));

			HttpConnection.getForget(new HttpRequest(errorUrl.replace("[ERRORCODE]", errorCode), userAgent, 3));
		}
	}

	public AdSystem getAdSystem()
	{
		return mAdSystem;
	}

	public String getAdTitle()
	{
		return mAdTitle;
	}

	public String getAdvertiser()
	{
		return mAdvertiser;
	}

	public AdvertWrapper getAdvertLineage()
	{
		return mWrapper;
	}

	public String getDescription()
	{
		return mDescription;
	}

	public int getDuration()
	{
		return mDuration;
	}

	public String getErrorUrl()
	{
		return mErrorUrl;
	}

	public String getExtensionBlock()
	{
		// Returns the serialized extension XML, or null when no block was parsed.
		return mExtensionBlock != null ? mExtensionBlock.toString() : null;
	}

	public String getId()
	{
		return mId;
	}

	public Pricing getPricing()
	{
		return mPricing;
	}

	public int getSequence()
	{
		return mSequence;
	}

	public String getSurveyUrl()
	{
		return mSurveyUrl;
	}

	public TrackingReport getImpressions()
	{
		return mImpressions;
	}

	public LinearCreative getLinearCreative()
	{
		return mLinearCreative;
	}

	public Creative getNonLinearCreative(final String id)
	{
		return mNonLinearAds.getNonLinearCreative(id);
	}

	public String getIdentifier()
	{
		return mNonVelnodexId;
	}

	public long getStartMillis()
	{
		return mStartMillis;
	}

	public TrackingReport getLinearTrackingReport(final String event)
	{
		return mLinearCreative.getTrackingReport(event);
	}

	public TrackingReport getNonLinearTrackingReport(final String event)
	{
		return mNonLinearAds.getTrackingReport(event);
	}

	/**
	 * Looks in the linear creative first, then the nonlinear ads, using the time-based maps for
	 * time-based events. The result holds zero, one or two reports and is read-only.
	 */
	public List<TrackingReport> getTrackingReports(final String event)
	{
		final List<TrackingReport> trackingReportList = new ArrayList<TrackingReport>();

		final boolean timeBased = TrackingReport.isTimeBased(event);

		TrackingReport report;

		report = timeBased ? mLinearCreative.getTimeBasedTrackingReport(event) : mLinearCreative.getTrackingReport(event);
		if (report != null)
		{
			trackingReportList.add(report);
		}

		report = timeBased ? mNonLinearAds.getTimeBasedTrackingReport(event) : mNonLinearAds.getTrackingReport(event);
		if (report != null)
		{
			trackingReportList.add(report);
		}
		return Collections.unmodifiableList(trackingReportList);
	}

	public Map<Integer, String> getTrackingSchedule()
	{
		return Collections.unmodifiableMap(mSchedule);
	}

	public final String getUserAgent()
	{
		return mUserAgent;
	}

	public String getVelnodexId()
	{
		return mVelnodexId;
	}

	public boolean hasLinearInteractiveUnit()
	{
		return mLinearCreative.getInteractiveUnit() != null;
	}

	public boolean isActive()
	{
		return mActive;
	}

	public boolean isFiller()
	{
		return mFiller;
	}

	/**
	 * Records the pause point for ResumedAt. Both methods are synchronized on this advert, so a
	 * pause and resume from different threads see each other's writes.
	 */
	public synchronized void PausedAt(long pausePoint)
	{
		mPausedMillis = pausePoint;
	}

	/**
	 * Populate the tracking schedule with the standard events and all progress events.
	 *
	 * If the tracking schedule element exists for the offset then increment the offset by 1 millisecond until there is no clash.
	 */
	public void postParse()
	{
		// creativeView and start both ask for offset 0. On an empty schedule they land at 0 and 1.
		// For a 20000 ms advert the full set is 0, 1, 5000, 10000, 15000 and 20000.
		addTrackingScheduleEntry("creativeView", 0.0);
		addTrackingScheduleEntry("start", 0.0);
		addTrackingScheduleEntry("firstQuartile", 0.25);
		addTrackingScheduleEntry("midpoint", 0.50);
		addTrackingScheduleEntry("thirdQuartile", 0.75);
		addTrackingScheduleEntry("complete", 1.0);

		// Loop through the tracking report mappings and create a schedule entry for all progress events.
		final Map<String, TrackingReport> timeBased = mLinearCreative.getTimeBasedTrackingMap();

		// Progress keys are split on "-", and the second part is used as a fraction of the
		// duration. For example, "progress-0.1" on a 20000 ms advert schedules at 2000. An
		// unparsable number falls back to 0.0, which clashes with creativeView and start and is
		// bumped to the next free millisecond. Keys with any other number of dashes are skipped.
		for (Map.Entry<String, TrackingReport> entry : timeBased.entrySet())
		{
			if (entry.getKey().contains("progress"))
			{
				final String[] parts = entry.getKey().split("-");

				if (parts.length == 2)
				{
					final Double off = ConversionUtils.toDouble(parts[1]);

					addTrackingScheduleEntry(entry.getKey(), off != null ? off : 0.0);
				}
			}
		}

		// Runs after the schedule is built, so progress entries survive the emptying of the maps
		// below. Once the unit has the impressions and tracking maps, the advert's own linear
		// lookups find nothing, and toString prints NONE for impressions.
		if(hasLinearInteractiveUnit())
        {
			final InteractiveUnit interactiveUnit = mLinearCreative.getInteractiveUnit();
			interactiveUnit.setAdParemeters(mLinearCreative.getAdParameters());
			interactiveUnit.setDuration(mDuration);
			interactiveUnit.addTrackingEvents(mImpressions, mLinearCreative.getTrackingMap(), mLinearCreative.getTimeBasedTrackingMap());

			mLinearCreative.emptyTrackingMaps();
			mImpressions = null;
		}

		// Each call creates its own single-thread executor. The task has no delay and runs off the
		// calling thread. shutdown lets the queued task finish and then ends the thread.
		ScheduledExecutorService schedulerService = Executors.newSingleThreadScheduledExecutor();
		schedulerService.schedule(new Runnable()
		{
			@Override
			public void run()
			{
				for (NonLinearCreative nonLinearCreative : mNonLinearAds.getNonLinearCreatives())
				{
					Resource resource = nonLinearCreative.getResource(Resource.ResourceType.STATIC);

					if (resource != null)
					{
						resource.fetchResource(new EventListener()
						{
							@Override
							public void handle(Event event)
							{
								Log.d(com.velnodex.util.Constant.getLogTag(), "prefetching nonlinear resource");

								// A fetch with no byte data reports error code 502. mErrorUrl is
								// never null, because the constructor maps empty input to "", so
								// fireErrorUrl can call isEmpty on it.
								if(((Resource) event.getPayload()).getByteData() == null)
								{
									Advert.fireErrorUrl(mErrorUrl, "502", mUserAgent);
								}
							}
						});
					}
				}
			}
		}, 0L, TimeUnit.MILLISECONDS);

		schedulerService.shutdown();
	}

	public synchronized void ResumedAt(long resumePoint)
	{
		if (mPausedMillis != -1)
		{
			// Moves the start later by the paused time. For example, paused at 40000 and resumed
			// at 43000 moves a start of 10000 to 13000. A resume point before the pause point adds
			// 0, and a second resume without a new pause does nothing.
			mStartMillis += Math.max(resumePoint - mPausedMillis, 0);
			mPausedMillis = -1;
		}
	}

	public void setStartMillis(long mStartMillis)
	{
		this.mStartMillis = mStartMillis;
	}

	@Override
	public String toString()
	{
		StringBuffer stringBuffer = new StringBuffer();

		// Filler adverts print only their duration.
		if (isFiller())
		{
			stringBuffer.append("\n").append("-----").append("\n").append("Advert").append("\n");
			stringBuffer.append("-----").append("\n").append(" - Filler duration:").append(getDuration());
			stringBuffer.append("\n");

			return stringBuffer.toString();
		}

		//build impressions string
		StringBuffer impressions = new StringBuffer("\n").append("*Impression(s):");

		if (mImpressions != null)
		{
			for (String url : mImpressions.getTrackingUrls())
			{
				impressions.append("\n").append(" - ").append(url);
			}
		}
		else
		{
			impressions.append("NONE");
		}

		//build pricing string
		StringBuffer pricing = new StringBuffer(" ");
		if (mPricing != null)
		{
			pricing.append("Pricing:").append(mPricing.getValue()).append("(").append(mPricing.getCurrency()).append(",").append(mPricing.getPricingModel()).append(")");
		}

		//build adSystem string
		StringBuffer adSystem = new StringBuffer(" ");
		if (mAdSystem != null)
		{
			adSystem.append("AdSystem:").append(mAdSystem.getAdSystemType()).append("(").append(mAdSystem.getVersion()).append(")");
		}

		stringBuffer.append("\n");
		stringBuffer.append("-----").append("\n");
		stringBuffer.append("Advert").append("\n");
		stringBuffer.append("-----").append("\n").append(" ID:").append(mId);
		stringBuffer.append("(").append(mNonVelnodexId).append(")");
		stringBuffer.append(" duration:").append(getDuration());
		stringBuffer.append(" sequence:").append(mSequence);
		stringBuffer.append(TextUtils.isEmpty(mAdTitle) ? " " : " AdTitle:" + mAdTitle);
		stringBuffer.append(TextUtils.isEmpty(mDescription) ? " " : " Description:" + mDescription);
		stringBuffer.append(adSystem.toString());
		stringBuffer.append(TextUtils.isEmpty(mAdvertiser) ? " " : " Advertiser:" + mAdvertiser);
		stringBuffer.append(!TextUtils.isEmpty(mSurveyUrl) ? " Survey:" + mSurveyUrl : " ");

		if (mExtensionBlock != null)
		{
			stringBuffer.append("\n").append(" *Extensions:").append(getExtensionBlock());
		}

		if (mWrapper != null)
		{
			stringBuffer.append("\n").append(" *Wrappers -").append("\n");
			stringBuffer.append(mWrapper.toString());
		}

		// Calls toString on mLinearCreative, which must be non-null here as in the constructor.
		return stringBuffer.append(pricing).append(impressions.toString()).append(mLinearCreative.toString()).append(mNonLinearAds.toString()).toString();
	}
}
