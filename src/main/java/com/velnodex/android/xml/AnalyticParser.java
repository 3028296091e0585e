/*
 * Parses VMAP or VAST advertising XML into payload objects by running an XmlPullParser over the
 * bytes and passing start-tag, end-tag and text events to an AnalyticHandler. The handler keeps
 * one reusable holder for each nesting level: stream, ad break, advert, non-linear group, creative
 * and icon. It fills each holder from attributes on start tags and from the latest text on end
 * tags. On each closing tag it builds the model object and clears the holder. Built adverts
 * collect in the current break and built breaks in a list. A VMAP root gives a VmapPayload with
 * every break; otherwise the adverts become one break inside a VastPayload.
 */
package com.velnodex.android.xml;

import android.text.TextUtils;

import com.velnodex.util.Constant;
import com.velnodex.android.hls.analytic.Session;
import com.velnodex.android.hls.analytic.advert.AdBreak;
import com.velnodex.android.hls.analytic.advert.AdSystem;
import com.velnodex.android.hls.analytic.advert.Advert;
import com.velnodex.android.hls.analytic.advert.AdvertWrapper;
import com.velnodex.android.hls.analytic.advert.HtmlResource;
import com.velnodex.android.hls.analytic.advert.IframeResource;
import com.velnodex.android.hls.analytic.advert.IndustryIcon;
import com.velnodex.android.hls.analytic.advert.InteractiveUnit;
import com.velnodex.android.hls.analytic.advert.LinearCreative;
import com.velnodex.android.hls.analytic.advert.NonLinearAds;
import com.velnodex.android.hls.analytic.advert.NonLinearCreative;
import com.velnodex.android.hls.analytic.advert.Pricing;
import com.velnodex.android.hls.analytic.advert.Resource;
import com.velnodex.android.hls.analytic.advert.StaticResource;
import com.velnodex.android.hls.analytic.advert.TrackingReport;
import com.velnodex.android.hls.analytic.advert.VideoClicks;
import com.velnodex.util.ConversionUtils;
import com.velnodex.util.YoLog;
import com.velnodex.util.net.HttpConnection;
import com.velnodex.util.net.HttpRequest;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * XML Parser to parse {@link AnalyticPayload}s.
 */
public class AnalyticParser
{

  /**
   * Internal members wrapping the velnodex:Stream attributes of a VMAP analytic payload.
   */
  public static class StreamData
  {
    /**
     * Values taken from the velnodex:Stream attributes. The duration is the converted millisecond
     * value, and the program date times stay null unless both parse.
     */
    public String mHostNode;
    public String mHostSuffix;
    public String mSessionIdentifier;
    /**
     * Stays 0 when the duration attribute is missing or empty, because the conversion is skipped
     * in that case.
     */
    public int mDuration;
    public Date mPdtStart;
    public Date mPdtEnd;

    /**
     * The handler creates one instance and fills it only from the Stream start tag; it is never
     * cleared.
     */
    private StreamData()
    {
    }
  }

  /**
   * Internal members wrapping a single vmap:AdBreak-&gt;vast:VAST&lt;-vmap:AdBreak analytic
   * payload.
   */
  public static class AdbreakData
  {
    /**
     * Break start in milliseconds from the vmap:AdBreak timeOffset attribute; in plain VAST it
     * stays 0 and the payload takes its start from the first advert instead.
     */
    public long mStart;
    /**
     * Break duration in milliseconds, set from the duration attribute of the break's extension
     * element under VMAP, or summed from each built advert's duration in plain VAST.
     */
    public int mDuration;
    public List mAdverts;
    /**
     * Event name of the vmap:Tracking element currently open; its end tag reads it again to pick
     * the map key.
     */
    public String mTrackingEvent;
    /**
     * Maps each VMAP tracking event name to a single TrackingReport that gathers every URL given
     * for that event in this break.
     */
    public Map mTimeBasedTrackingMap;

    /**
     * Clear the data set.
     */
    public void clear()
    {
      // Fresh collections are assigned rather than emptied, so the lists and maps already handed
      // to an AdBreak are not altered by the reset.
      mAdverts = new ArrayList();
      mTimeBasedTrackingMap = new HashMap();
      mTrackingEvent = null;
      mStart = 0;
      mDuration = 0;
    }

    /**
     * <b>Constructor</b>
     */
    private AdbreakData()
    {
      this.mAdverts = new ArrayList();
      this.mTimeBasedTrackingMap = new HashMap();
    }
  }

  /**
   * Internal members wrapping a single vast:VAST-&gt;vast:Ad-&gt;vast:inLine&lt;-vast:Ad&lt;-vast:VAST
   * vast payload.
   */
  public static class AdvertData
  {
    /**
     * Section the parser is in, set by the Linear, NonLinearAds and CompanionAds start tags; a
     * closing Tracking element uses it to decide where its URL goes.
     */
    public CreativeType mCurrentCreativeType;

    /**
     * Outermost wrapper of a chain built from AdWrapper elements; each new AdWrapper becomes the
     * top and takes the previous top as its child.
     */
    public AdvertWrapper mTopLevelWrapper;

    public LinearCreative mLinearCreative;
    public NonLinearAds mNonLinearAds;

    /**
     * Open advert extension nodes, outermost first; the last entry is the element currently being
     * filled.
     */
    public List mExtensionStack;
    /**
     * Root Extensions node, stored when the Extensions element closes.
     */
    public XmlNode mExtensions;

    public String mId;
    /**
     * Raw Duration text, kept as a string and converted to milliseconds only where a number is
     * needed, such as progress offsets.
     */
    public String mDuration;
    public int mSequence;
    /**
     * Set only when the AdTitle text is exactly filler.
     */
    public boolean mFiller;

    public String mDescription;
    public String mTitle;
    public String mAdvertiser;
    public String mSurveyUrl;
    public String mErrorUrl;
    /**
     * Read from the target-duration creative extension's attribute; 0 when absent or not an
     * integer.
     */
    public int mTargetDuration;

    public String mAdSystemVersion;
    public String mPricingModel;
    public String mPricingCurrency;

    public AdSystem mAdSystem;
    public Pricing mPricing;
    public TrackingReport mImpressions;

    /**
     * Clear the AdvertData so it can be used again.
     */
    public void clear()
    {
      // Resets to LINEAR, so Tracking elements of the next advert go to the linear maps until a
      // NonLinearAds or CompanionAds section starts.
      this.mCurrentCreativeType = CreativeType.LINEAR;
      this.mLinearCreative = null;
      this.mNonLinearAds = null;
      this.mExtensions = null;
      // A new list is assigned, so any nodes still on the previous advert's stack are dropped.
      this.mExtensionStack = new ArrayList();
      this.mDuration = null;
      this.mSequence = 0;
      this.mPricing = null;
      this.mDescription = null;
      this.mTitle = null;
      this.mAdvertiser = null;
      this.mSurveyUrl = null;
      this.mAdSystem = null;
      this.mAdSystemVersion = null;
      this.mPricingModel = null;
      this.mPricingCurrency = null;
      this.mImpressions = null;
      this.mId = null;
      this.mErrorUrl = null;
      this.mFiller = false;
      this.mTargetDuration = 0;
      this.mTopLevelWrapper = null;
    }

    /**
     * Only the extension stack is created here; the other fields keep Java defaults, including a
     * null creative type, until the first clear().
     */
    private AdvertData()
    {
      mExtensionStack = new ArrayList();
    }
  }

  /**
   * Internal members wrapping a vast:NonLinearAds element and its vast:NonLinear creatives.
   */
  public static class NonLinearAdsData
  {
    /**
     * Non-time-based tracking for the whole NonLinearAds group, keyed by event name.
     */
    public Map mTrackingMap;
    /**
     * Time-based tracking for the group, keyed by event name including any progress suffix.
     */
    public Map mTimeBasedTrackingMap;
    /**
     * Creatives added as each NonLinear element closes; the NonLinearAds end tag wraps the whole
     * list.
     */
    public List mNonLinearCreatives;

    private NonLinearAdsData()
    {
      this.mTrackingMap = new HashMap();
      this.mTimeBasedTrackingMap = new HashMap();
      this.mNonLinearCreatives = new ArrayList();
    }

    public void clear()
    {
      // Fresh collections leave the ones already passed to the NonLinearAds object unchanged.
      this.mNonLinearCreatives = new ArrayList();
      this.mTrackingMap = new HashMap();
      this.mTimeBasedTrackingMap = new HashMap();
    }
  }

  /**
   * Internal members wrapping a single vast:VAST-&gt;vast:Ad-&gt;vast:inLine-&gt;vast:Creative-&gt;vast:Linear}
   * &lt;-vast:Creative&lt;-vast:Ad&lt;-vast:VAST vast payload.
   */
  public static class CreativeData
  {
    public XmlNode mExtensions;
    public List mExtensionStack;
    /**
     * Text of the latest MediaFile that closed in this creative; every MediaFile end overwrites
     * it, so the last one wins.
     */
    public String mCurrentAssetUri;
    /**
     * Raw skipoffset attribute string, null when the Linear element has none.
     */
    public String mSkipOffset;
    public String mAdParameters;
    /**
     * Taken from the Creative element's AdID attribute, separate from mId, which comes from its id
     * attribute.
     */
    public String mAdvertId;
    public String mId;
    public int mSequence;
    public String mStaticResourceCreativeType;
    /**
     * Event of the Tracking element being read; for a progress event with an offset, the parsed
     * position is appended, for example progress-25.0.
     */
    public String mTrackingEvent;
    /**
     * Set from the HTMLResource xmlEncoded attribute and passed to the HtmlResource built at its
     * end tag.
     */
    public boolean mHTMLResourceEncoded;

    /**
     * Non-linear sizes default to 0 when an attribute is missing or not an integer.
     */
    public int mNonLinearWidth;
    public int mNonLinearHeight;
    public int mNonLinearExpandedWidth;
    public int mNonLinearExpandedHeight;
    public boolean mNonLinearScalable;
    /**
     * Defaults to true when the attribute is absent or not a boolean, unlike scalable, which
     * defaults to false.
     */
    public boolean mNonLinearMaintainAspectRatio;
    public String mNonLinearApiFramework;
    /**
     * Minimum suggested duration in milliseconds; 0 when the attribute is absent or empty.
     */
    public int mNonLinearMinimumDuration;

    /**
     * Resources keyed by ResourceType, so a second resource of the same type in one creative
     * replaces the first.
     */
    public Map mNonlinearResources;
    public String mClickThroughUrl;
    /**
     * Holds CustomClick URLs; the list is passed into the creative's VideoClicks.
     */
    public List mClickThroughCustoms;
    /**
     * Holds both ClickTracking and NonLinearClickTracking URLs, since both end tags add to this
     * one list.
     */
    public List mClickThroughTrackings;

    public Map mTimeBasedTrackingMap;
    public Map mTrackingMap;

    public List mIcons;

    /**
     * VPAID interactive-unit data: framework and MIME type come from the MediaFile attributes, and
     * the source comes from its text.
     */
    public String mIUApiFramework;
    public String mIUMIMEType;
    public String mIUSource;

    /**
     * Clear the data set.
     */
    public void clear()
    {
      // Shared by Linear and NonLinear creatives and cleared after each one is built; fresh
      // collections keep those handed to the built creative intact.
      this.mClickThroughUrl = null;
      this.mClickThroughTrackings = new ArrayList();
      this.mClickThroughCustoms = new ArrayList();
      this.mNonlinearResources = new HashMap();
      this.mExtensionStack = new ArrayList();
      this.mExtensions = null;
      this.mTrackingMap = new HashMap();
      this.mTimeBasedTrackingMap = new HashMap();
      this.mIcons = new ArrayList();
      this.mCurrentAssetUri = null;
      this.mSkipOffset = null;
      this.mAdvertId = null;
      this.mId = null;
      this.mSequence = 0;
      this.mAdParameters = null;
      this.mStaticResourceCreativeType = null;
      this.mTrackingEvent = null;
      this.mHTMLResourceEncoded = false;

      this.mNonLinearWidth = 0;
      this.mNonLinearHeight = 0;
      this.mNonLinearExpandedWidth = 0;
      this.mNonLinearExpandedHeight = 0;
      this.mNonLinearScalable = false;
      // Restores the true default that the NonLinear start tag also applies when the attribute is
      // missing.
      this.mNonLinearMaintainAspectRatio = true;
      this.mNonLinearApiFramework = null;
      this.mNonLinearMinimumDuration = 0;

      this.mIUApiFramework = null;
      this.mIUMIMEType = null;
      this.mIUSource = null;
    }

    private CreativeData()
    {
      this.mClickThroughTrackings = new ArrayList();
      this.mExtensionStack = new ArrayList();
      this.mTrackingMap = new HashMap();
      this.mTimeBasedTrackingMap = new HashMap();
      this.mIcons = new ArrayList();
      this.mClickThroughCustoms = new ArrayList();
      this.mNonlinearResources = new HashMap();
      this.mNonLinearScalable = false;
      this.mNonLinearMaintainAspectRatio = true;
    }
  }

  /**
   * Internal members wrapping a single vast:VAST-&gt;vast:Ad-&gt;vast:inLine-&gt;vast:Creative-&gt;vast:Linear}
   * -&gt;vast:Icons-&gt;vast:Icon&lt;-vast:Linear&lt;-vast:Creative&lt;-vast:Ad&lt;-vast:VAST vast payload.
   */
  public static class IconData
  {
    /**
     * Also marks whether an Icon is open: resource elements go to the icon while this is non-null
     * and to the creative otherwise, so an Icon without a program attribute sends its resources to
     * the creative.
     */
    public String mProgram;
    public int mWidth;
    public int mHeight;
    public String mXPosition;
    public String mYPosition;
    public String mOffset;
    public String mDuration;
    public String mApiFramework;

    /**
     * Icon resources keyed by ResourceType; a later resource of the same type replaces an earlier
     * one.
     */
    public Map mResources;

    public String mClickThroughUrl;
    /**
     * Creative type taken from the icon's StaticResource or HTMLResource attribute.
     */
    public String mStaticResourceCreativeType;

    /**
     * IconClickTracking URLs, passed only inside the icon's VideoClicks.
     */
    public List mClickTrackings;
    /**
     * IconViewTracking URLs, passed straight to the IndustryIcon.
     */
    public List mViewTrackings;

    public boolean mHTMLResourceEncoded;

    /**
     * Clear the data set.
     */
    public void clear()
    {
      // Resetting program to null ends the icon's claim on resource elements, so the next
      // resources go back to the creative.
      this.mProgram = null;
      this.mWidth = 0;
      this.mHeight = 0;
      this.mXPosition = null;
      this.mYPosition = null;
      this.mOffset = null;
      this.mDuration = null;
      this.mApiFramework = null;
      this.mResources = new HashMap();
      this.mClickThroughUrl = null;
      this.mStaticResourceCreativeType = null;
      this.mClickTrackings = new ArrayList();
      this.mViewTrackings = new ArrayList();
      this.mHTMLResourceEncoded = false;
    }

    private IconData()
    {
      this.mResources = new HashMap();
      this.mClickTrackings = new ArrayList();
      this.mViewTrackings = new ArrayList();
    }
  }

  /**
   * Parser class to handle start/end element events in an analytic payload.
   */
  public static class AnalyticHandler
  {

    /**
     * True between the start and end of a collected Extension; while set, start tags matched by no
     * other branch are pushed as extension nodes.
     */
    public boolean mProcessingAdvertExtensions;
    /**
     * Same role as the advert flag, for a collected CreativeExtension.
     */
    public boolean mProcessingCreativeExtensions;
    /**
     * Set by the VMAP root element; it decides the payload kind and whether advert durations are
     * summed into the break.
     */
    public boolean mIsVmap;
    /**
     * Built VMAP breaks in document order.
     */
    public final List mAdBreaks;
    /**
     * Text of the latest TEXT event. Each text event overwrites it and every end tag resets it to
     * null, so an end tag sees only the last text read since the previous end tag.
     */
    public String mCharacters;

    public StreamData mStreamData;
    public AdbreakData mAdbreakData;
    public AdvertData mAdvertData;
    public NonLinearAdsData mNonLinearAdsData;
    public CreativeData mCreativeData;
    public IconData mIconData;

    /**
     * Supplies the user agent, redirect limit and resource prefetch setting used while building
     * adverts.
     */
    public Session mSession;

    /**
     * Each holder is created once and reused for every element of its kind; mIsVmap and both
     * extension flags start false.
     */
    public AnalyticHandler(Session session)
    {
      mAdBreaks = new ArrayList();
      mCharacters = null;
      mStreamData = new StreamData();
      mAdbreakData = new AdbreakData();
      mAdvertData = new AdvertData();
      mNonLinearAdsData = new NonLinearAdsData();
      mCreativeData = new CreativeData();
      mIconData = new IconData();

      mSession = session;
    }

    public void onTextData(String text)
    {
      mCharacters = text;
    }

    /**
     * Names are compared with their prefixes, as the pull parser reports them when namespace
     * processing is off, which is its default. VMAP elements therefore carry vmap:, while VAST
     * elements match only when unprefixed. Only the first matching branch runs.
     */
    public void onStartElement(String name, HashMap attributes)
    {

      if (name.equals("vmap:VMAP"))
      {
        mIsVmap = true;
      }
      else if (name.equals("velnodex:Stream"))
      {
        mStreamData.mHostNode = (String)attributes.get("urlDomain");
        mStreamData.mHostSuffix = (String)attributes.get("urlSuffix");
        mStreamData.mSessionIdentifier = (String)attributes.get("id");
        String durationStr = (String)attributes.get("duration");
        if (TextUtils.isEmpty(durationStr) == false)
        {
          mStreamData.mDuration = ConversionUtils.timeStringtoMillis(durationStr);

        }

        String pdtStartStr = (String)attributes.get("pdtstart");
        String pdtEndStr = (String)attributes.get("pdtend");

        // Both times are required; if either is missing, neither is set. A ParseException leaves
        // them unset.
        if (!TextUtils.isEmpty(pdtStartStr) && !TextUtils.isEmpty(pdtEndStr))
        {
          // The pattern has milliseconds but no time zone, so SimpleDateFormat reads both times in
          // the device's default zone.
          DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
          try
          {
            Date pdtStart = df.parse(pdtStartStr);
            mStreamData.mPdtEnd = df.parse(pdtEndStr);
            mStreamData.mPdtStart = pdtStart;
          }
          catch (ParseException e)
          {
          }
        }
      }
      else if (name.equals("vmap:AdBreak"))
      {
        // Converted to milliseconds and kept until the break's end tag builds the AdBreak.
        mAdbreakData.mStart = ConversionUtils.timeStringtoMillis((String)attributes.get("timeOffset"));
      }
      else if (name.equals("velnodex:AdBreak"))
      {
        mAdbreakData.mDuration = ConversionUtils.timeStringtoMillis((String)attributes.get("duration"));
      }
      else if (name.equals("vmap:Tracking"))
      {
        mAdbreakData.mTrackingEvent = (String)attributes.get("event");
      }
      else if (name.equals("Ad"))
      {
        mAdvertData.mId = (String)attributes.get("id");

        // A missing or non-integer sequence gives 0.
        Integer sequenceInteger = ConversionUtils.toInteger((String)attributes.get("sequence"));
        mAdvertData.mSequence = sequenceInteger != null ? sequenceInteger.intValue() : 0;
      }
      else if (name.equals("AdWrapper"))
      {
        // Missing attributes become empty strings before the wrapper is built.
        String wrapperId = (String)attributes.get("id");
        String wrapperCreativeId = (String)attributes.get("creativeId");
        String wrapperSystem = (String)attributes.get("AdSystem");

        if (TextUtils.isEmpty(wrapperId))
          wrapperId = "";

        if (TextUtils.isEmpty(wrapperCreativeId))
          wrapperCreativeId = "";

        if (TextUtils.isEmpty(wrapperSystem))
          wrapperSystem = "";

        // With wrappers A then B in document order, B becomes the top and A its child, so the top
        // is always the last wrapper read.
        AdvertWrapper newWrapper = new AdvertWrapper(wrapperId, wrapperCreativeId, wrapperSystem);

        if (mAdvertData.mTopLevelWrapper != null)
        {
          newWrapper.setChild(mAdvertData.mTopLevelWrapper);
        }

        mAdvertData.mTopLevelWrapper = newWrapper;
      }
      else if (name.equals("Creative"))
      {
        mCreativeData.mAdvertId = (String)attributes.get("AdID");
        mCreativeData.mId = (String)attributes.get("id");

        // A missing or non-integer sequence gives 0, as for adverts.
        Integer sequenceInteger = ConversionUtils.toInteger((String)attributes.get("sequence"));
        mCreativeData.mSequence = sequenceInteger != null ? sequenceInteger.intValue() : 0;
      }
      else if (name.equals("Linear"))
      {
        mAdvertData.mCurrentCreativeType = CreativeType.LINEAR;
        mCreativeData.mSkipOffset = (String)attributes.get("skipoffset");
      }
      else if (name.equals("Icon"))
      {
        Integer width = ConversionUtils.toInteger((String)attributes.get("width"));
        mIconData.mWidth = width != null ? width.intValue() : 0;

        Integer height = ConversionUtils.toInteger((String)attributes.get("height"));
        mIconData.mHeight = height != null ? height.intValue() : 0;

        mIconData.mProgram = (String)attributes.get("program");
        mIconData.mXPosition = (String)attributes.get("xPosition");
        mIconData.mYPosition = (String)attributes.get("yPosition");
        mIconData.mOffset = (String)attributes.get("offset");
        mIconData.mDuration = (String)attributes.get("duration");
        mIconData.mApiFramework = (String)attributes.get("apiFramework");
      }
      else if (name.equals("MediaFile"))
      {
        // Only a VPAID media file records interactive-unit data; the comparison ignores case, so
        // vpaid also matches.
        String interactive = (String)attributes.get("apiFramework");
        if (!TextUtils.isEmpty(interactive))
        {
          if (interactive.equalsIgnoreCase("VPAID"))
          {
            mCreativeData.mIUMIMEType = (String)attributes.get("type");
            mCreativeData.mIUApiFramework = interactive;
          }
        }
      }
      else if (name.equals("NonLinearAds"))
      {
        mAdvertData.mCurrentCreativeType = CreativeType.NONLINEAR;
      }
      else if (name.equals("NonLinear"))
      {
        Integer width = ConversionUtils.toInteger((String)attributes.get("width"));
        mCreativeData.mNonLinearWidth = width != null ? width.intValue() : 0;

        Integer height = ConversionUtils.toInteger((String)attributes.get("height"));
        mCreativeData.mNonLinearHeight = height != null ? height.intValue() : 0;

        Integer expandedWidth = ConversionUtils.toInteger((String)attributes.get("expandedWidth"));
        mCreativeData.mNonLinearExpandedWidth = expandedWidth != null ? expandedWidth.intValue() : 0;

        Integer expandedHeight = ConversionUtils.toInteger((String)attributes.get("expandedHeight"));
        mCreativeData.mNonLinearExpandedHeight = expandedHeight != null ? expandedHeight.intValue() : 0;

        Boolean scalable = ConversionUtils.toBoolean((String)attributes.get("scalable"));
        mCreativeData.mNonLinearScalable = scalable != null ? scalable.booleanValue() : false;

        Boolean maintainAspectRatio = ConversionUtils.toBoolean((String)attributes.get("maintainAspectRatio"));
        mCreativeData.mNonLinearMaintainAspectRatio = maintainAspectRatio != null ? maintainAspectRatio.booleanValue() : true;

        mCreativeData.mNonLinearApiFramework = (String)attributes.get("apiFramework");

        String minDurationStr = (String)attributes.get("minSuggestedDuration");
        if (TextUtils.isEmpty(minDurationStr) == false)
        {
          mCreativeData.mNonLinearMinimumDuration = ConversionUtils.timeStringtoMillis(minDurationStr);
        }
      }
      else if (name.equals("CompanionAds"))
      {
        // Marks the companion section: a Tracking element in it matches neither routing branch at
        // its end tag, so its URL is dropped.
        mAdvertData.mCurrentCreativeType = CreativeType.COMPANION;
      }
      else if (name.equals("StaticResource"))
      {
        // An open Icon is detected by a non-null program, set by the Icon start tag and cleared at
        // its end.
        if (mIconData.mProgram == null)
          mCreativeData.mStaticResourceCreativeType = (String)attributes.get("creativeType");
        else
          mIconData.mStaticResourceCreativeType = (String)attributes.get("creativeType");
      }
      else if (name.equals("HTMLResource"))
      {
        if (mIconData.mProgram == null)
        {
          String encoded = (String)attributes.get("xmlEncoded");
          if (encoded != null)
          {
            // Only true, in any case, or 1 marks the resource as encoded; any other value leaves
            // the flag at its cleared false.
            mCreativeData.mHTMLResourceEncoded = encoded.equalsIgnoreCase("true") || encoded.equals("1");
          }
        }
        else
        {
          mIconData.mStaticResourceCreativeType = (String)attributes.get("creativeType");
          String encoded = (String)attributes.get("xmlEncoded");
          if (encoded != null)
          {
            mIconData.mHTMLResourceEncoded = encoded.equalsIgnoreCase("true") || encoded.equals("1");
          }
        }
      }
      else if (name.equals("Tracking"))
      {
        mCreativeData.mTrackingEvent = (String)attributes.get("event");
        if (mCreativeData.mTrackingEvent.equals("progress"))
        {
          String offsetAsStr = (String)attributes.get("offset");

          if (TextUtils.isEmpty(offsetAsStr) == false)
          {
            float percentage = 0;

            // A percent offset drops its last character and keeps the number, so 25% gives 25.0.
            if (offsetAsStr.contains("%"))
            {
              Float offset = ConversionUtils.toFloat(offsetAsStr.substring(0, offsetAsStr.length() - 1));
              percentage = offset != null ? offset.floatValue() : 0;
            }
            else
            {
              // A time offset is divided by the advert duration from a Duration element that
              // closed earlier in this advert: if they convert to 5000 and 20000 ms, the position
              // is 0.25.
              int millis = ConversionUtils.timeStringtoMillis(offsetAsStr);
              int duration = ConversionUtils.timeStringtoMillis(mAdvertData.mDuration);
              percentage = (float)millis / (float)duration;
            }

            // The key becomes, for example, progress-0.25, so each offset gets its own
            // TrackingReport.
            mCreativeData.mTrackingEvent += "-" + percentage;
          }

        }
      }
      else if (name.equals("AdSystem"))
      {
        mAdvertData.mAdSystemVersion = (String)attributes.get("version");
      }
      else if (name.equals("Pricing"))
      {
        // The model is upper-cased, so cpm becomes CPM; the Pricing object itself is built when
        // the element closes, using its text as the value.
        mAdvertData.mPricingModel = ((String)attributes.get("model")).toUpperCase();
        mAdvertData.mPricingCurrency = (String)attributes.get("currency");
      }
      else if (name.equals("Extensions"))
      {
        // Pushes the root of the advert extension tree; it is popped into mExtensions when
        // Extensions closes.
        mAdvertData.mExtensionStack.add(new XmlNode(name, attributes));

      }
      else if (name.equals("Extension"))
      {
        String type = (String)attributes.get("type");
        if (type == null)
          type = "";
        // Extensions whose type contains "com.velnodex" are skipped entirely. Nothing is pushed and
        // the flag stays false, so their children are not collected either.
        if (!type.contains("com.velnodex"))
        {
          mProcessingAdvertExtensions = true;
          mAdvertData.mExtensionStack.add(new XmlNode(name, attributes));
        }
      }
      else if (name.equals("CreativeExtensions"))
      {
        // Pushes the root of the creative extension tree, popped into the creative's mExtensions
        // at its end tag.
        mCreativeData.mExtensionStack.add(new XmlNode(name, attributes));

      }
      else if (name.equals("CreativeExtension"))
      {
        String type = (String)attributes.get("type");
        if (type == null)
          type = "";
        // The target-duration extension is read from its attribute and is not collected as a node.
        if (type.equals("com.velnodex.targetduration"))
        {
          Integer targetDuration = ConversionUtils.toInteger((String)attributes.get("targetDuration"));
          mAdvertData.mTargetDuration = targetDuration != null ? targetDuration.intValue() : 0;
        }
        else
        {
          mProcessingCreativeExtensions = true;
          mCreativeData.mExtensionStack.add(new XmlNode(name, attributes));
        }
      }
      else if (mProcessingAdvertExtensions)
      {
        // Any element met inside a non-Velnodex Extension and not matched by a branch above is
        // recorded as a node. Element names that match a VAST branch are handled as VAST instead
        // and never reach the stack.
        mAdvertData.mExtensionStack.add(new XmlNode(name, attributes));
      }
      else if (mProcessingCreativeExtensions)
      {
        mCreativeData.mExtensionStack.add(new XmlNode(name, attributes));
      }
    }

    /**
     * Most branches read the text gathered since the previous end tag through getCharacters(); the
     * reset at the end of this method runs for every element.
     */
    public void onEndElement(String name)
    {

      if (name.equals("vmap:AdBreak"))
      {
        // The break takes the time-based tracking map, and adverts are set only when at least one
        // was built.
        AdBreak adBreak = new AdBreak(mAdbreakData.mStart, mAdbreakData.mDuration, mAdbreakData.mTimeBasedTrackingMap);
        if (mAdbreakData.mAdverts.size() > 0)
        {
          adBreak.setAdverts(mAdbreakData.mAdverts);
        }
        mAdBreaks.add(adBreak);
        mAdbreakData.clear();
      }
      else if (name.equals("vmap:Tracking"))
      {
        // Error events are dropped; any other event with non-empty text adds its trimmed URL to
        // the report for that event name, created on first use with an empty advert id.
        if (mAdbreakData.mTrackingEvent.equals("error") == true)
        {
          YoLog.d(64, com.velnodex.util.Constant.getLogTag(), "Discarding vmap event of type 'error'");
        }
        else
        {
          if (!TextUtils.isEmpty(mCharacters))
          {
            TrackingReport tracking = (TrackingReport)mAdbreakData.mTimeBasedTrackingMap.get(mAdbreakData.mTrackingEvent);
            if (tracking == null)
            {
              tracking = new TrackingReport(mAdbreakData.mTrackingEvent, "");
              mAdbreakData.mTimeBasedTrackingMap.put(mAdbreakData.mTrackingEvent, tracking);
            }
            tracking.addTrackingUrl(mCharacters.trim());
          }
          else
          {
            YoLog.w(Constant.getLogTag(), "Discarding empty VMAP tracking URL");
          }
        }

      }
      else if (name.equals("Ad"))
      {

        // Advert.create may return null; the else branch below handles that case.
        Advert ad = Advert.create(mAdvertData.mId, mAdvertData.mDuration, mAdvertData.mSequence,
          mAdvertData.mPricing, mAdvertData.mDescription, mAdvertData.mTitle, mAdvertData.mAdvertiser,
          mAdvertData.mSurveyUrl, mAdvertData.mErrorUrl, mAdvertData.mAdSystem,
          mAdvertData.mLinearCreative, mAdvertData.mNonLinearAds, mAdvertData.mImpressions, mAdvertData.mFiller,
          mSession.getSessionProperties().getUserAgent(), mAdvertData.mTopLevelWrapper, mAdvertData.mExtensions,
          mAdvertData.mTargetDuration);

        if (ad != null)
        {
          // A VPAID unit needs the session, so it is set before postParse runs.
          if (ad.hasLinearInteractiveUnit())
          {
            ad.getLinearCreative().getInteractiveUnit().setSession(mSession);
          }

          ad.postParse();
          mAdbreakData.mAdverts.add(ad);
          // In VMAP the break duration comes from velnodex:AdBreak. In plain VAST it is built up
          // from the adverts themselves.
          if (!mIsVmap)
          {
            mAdbreakData.mDuration += ad.getDuration();
          }
        }
        else
        {
          // When no advert could be built, its Error URL is requested once with [ERRORCODE] set to
          // 100, on a one-thread scheduler so the parsing thread does not wait; shutdown() still
          // lets the queued task run, then ends the thread.
          if (mAdvertData.mErrorUrl != null)
          {
            // Captured here because the advert data is cleared before the task runs
            final String errorUrl = mAdvertData.mErrorUrl;
            ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

            scheduler.schedule(new Runnable()
            {

              @Override
              public void run()
              {
                HttpRequest httpRequest = new HttpRequest(errorUrl.replace("[ERRORCODE]", "100"),
                  mSession.getSessionProperties().getUserAgent(), mSession.getSessionProperties()
                    .getMaxNumberOfHttpRedirects());
                HttpConnection.getForget(httpRequest);
              }

            }, 0, TimeUnit.MILLISECONDS);
            scheduler.shutdown();
          }
        }
        // Cleared whether or not an advert was built, so the next Ad starts empty.
        mAdvertData.clear();
      }
      else if (name.equals("ClickThrough"))
      {
        // A later ClickThrough or NonLinearClickThrough in the same creative replaces the earlier
        // URL.
        mCreativeData.mClickThroughUrl = getCharacters();
      }
      else if (name.equals("NonLinearClickThrough"))
      {
        mCreativeData.mClickThroughUrl = getCharacters();
      }
      else if (name.equals("IconClickThrough"))
      {
        mIconData.mClickThroughUrl = getCharacters();
      }
      else if (name.equals("ClickTracking"))
      {
        // Empty or missing text is logged and skipped instead of being added as a URL.
        if (!TextUtils.isEmpty(mCharacters))
        {
          mCreativeData.mClickThroughTrackings.add(mCharacters.trim());
        }
        else
        {
          YoLog.w(Constant.getLogTag(), "Discarding empty click tracking URL");
        }
      }
      else if (name.equals("NonLinearClickTracking"))
      {
        if (!TextUtils.isEmpty(mCharacters))
        {
          mCreativeData.mClickThroughTrackings.add(mCharacters.trim());
        }
        else
        {
          YoLog.w(Constant.getLogTag(), "Discarding empty Nonlinear click tracking URL");
        }
      }
      else if (name.equals("IconClickTracking"))
      {
        if (!TextUtils.isEmpty(mCharacters))
        {
          mIconData.mClickTrackings.add(mCharacters.trim());
        }
        else
        {
          YoLog.w(Constant.getLogTag(), "Discarding empty Icon click tracking URL");
        }
      }
      else if (name.equals("CustomClick"))
      {
        if (!TextUtils.isEmpty(mCharacters))
        {
          mCreativeData.mClickThroughCustoms.add(mCharacters.trim());
        }
        else
        {
          YoLog.w(Constant.getLogTag(), "Discarding empty custom click URL");
        }
      }
      else if (name.equals("IconViewTracking"))
      {
        if (!TextUtils.isEmpty(mCharacters))
        {
          mIconData.mViewTrackings.add(mCharacters.trim());
        }
        else
        {
          YoLog.w(Constant.getLogTag(), "Discarding empty Icon view tracking URL");
        }
      }
      else if (name.equals("Linear"))
      {
        // Builds the creative's click data from URLs gathered inside it; these lists then belong
        // to the creative, because clear() assigns new ones.
        VideoClicks videoClicks = new VideoClicks(mCreativeData.mClickThroughUrl,
          mCreativeData.mClickThroughTrackings, mCreativeData.mClickThroughCustoms);

        // An interactive unit is made only when a VPAID MediaFile was seen; otherwise null is
        // passed.
        InteractiveUnit unit = null;
        if (!TextUtils.isEmpty(mCreativeData.mIUApiFramework))
        {
          if (mCreativeData.mIUApiFramework.equalsIgnoreCase("VPAID"))
          {
            unit = new InteractiveUnit(mCreativeData.mIUSource, mCreativeData.mIUMIMEType, mCreativeData.mIUApiFramework);
          }
        }

        mAdvertData.mLinearCreative = new LinearCreative(mCreativeData.mId, mCreativeData.mAdvertId,
          mCreativeData.mSequence, mCreativeData.mSkipOffset, mCreativeData.mAdParameters,
          mCreativeData.mTimeBasedTrackingMap, mCreativeData.mTrackingMap, videoClicks, mCreativeData.mIcons,
          mCreativeData.mCurrentAssetUri, unit, mCreativeData.mExtensions);
        // Clearing lets the same holder collect the next creative, Linear or NonLinear.
        mCreativeData.clear();
      }
      else if (name.equals("NonLinearAds"))
      {
        mAdvertData.mNonLinearAds = new NonLinearAds(mNonLinearAdsData.mTrackingMap,
          mNonLinearAdsData.mTimeBasedTrackingMap, mNonLinearAdsData.mNonLinearCreatives);
        mNonLinearAdsData.clear();
      }
      else if (name.equals("CompanionAds"))
      {
        // Companion resources collected into this map are discarded here, so they do not reach a
        // later NonLinear creative.
        mCreativeData.mNonlinearResources = new HashMap();
      }
      else if (name.equals("NonLinear"))
      {
        VideoClicks videoClicks = new VideoClicks(mCreativeData.mClickThroughUrl,
          mCreativeData.mClickThroughTrackings, mCreativeData.mClickThroughCustoms);

        NonLinearCreative creative = new NonLinearCreative(mCreativeData.mId, mCreativeData.mAdvertId,
          mCreativeData.mSequence, mCreativeData.mAdParameters, videoClicks, mCreativeData.mNonlinearResources,
          mCreativeData.mNonLinearWidth, mCreativeData.mNonLinearHeight, mCreativeData.mNonLinearExpandedWidth,
          mCreativeData.mNonLinearExpandedHeight, mCreativeData.mNonLinearScalable,
          mCreativeData.mNonLinearMaintainAspectRatio, mCreativeData.mNonLinearApiFramework,
          mCreativeData.mNonLinearMinimumDuration, mCreativeData.mExtensions);

        // Added to the group list; the NonLinearAds end tag wraps every creative collected so far.
        mNonLinearAdsData.mNonLinearCreatives.add(creative);
        mCreativeData.clear();
      }
      else if (name.equals("Icon"))
      {
        // Icon click data exists only when an IconClickThrough URL was read, and IconClickTracking
        // URLs travel only inside it.
        VideoClicks iconClickThrough = null;
        if (!TextUtils.isEmpty(mIconData.mClickThroughUrl))
        {
          iconClickThrough = new VideoClicks(mIconData.mClickThroughUrl, mIconData.mClickTrackings, new ArrayList());
        }

        IndustryIcon icon = new IndustryIcon(mIconData.mProgram, mIconData.mWidth, mIconData.mHeight,
          mIconData.mXPosition, mIconData.mYPosition, mIconData.mOffset, mIconData.mDuration,
          mIconData.mApiFramework, mIconData.mResources, iconClickThrough, mIconData.mViewTrackings);

        mCreativeData.mIcons.add(icon);
        mIconData.clear();
      }
      else if (name.equals("MediaFile"))
      {
        // The first VPAID MediaFile's text becomes the interactive-unit source and later ones
        // leave it unchanged, while the asset URI takes every MediaFile's text.
        if (!TextUtils.isEmpty(mCreativeData.mIUApiFramework))
        {
          if (mCreativeData.mIUApiFramework.equalsIgnoreCase("VPAID"))
          {
            if (TextUtils.isEmpty(mCreativeData.mIUSource))
            {
              mCreativeData.mIUSource = getCharacters();
            }
          }
        }
        mCreativeData.mCurrentAssetUri = getCharacters();
      }
      else if (name.equals("AdParameters"))
      {
        mCreativeData.mAdParameters = getCharacters();
      }
      else if (name.equals("Duration"))
      {
        // Stored raw; later used both by Advert.create and by progress offsets in time form.
        mAdvertData.mDuration = getCharacters();
      }
      else if (name.equals("AdTitle"))
      {
        mAdvertData.mTitle = getCharacters();
        if (mAdvertData.mTitle != null && mAdvertData.mTitle.equals("filler"))
        {
          mAdvertData.mFiller = true;
        }
      }
      else if (name.equals("Description"))
      {
        mAdvertData.mDescription = getCharacters();
      }
      else if (name.equals("Advertiser"))
      {
        mAdvertData.mAdvertiser = getCharacters();
      }
      else if (name.equals("Survey"))
      {
        mAdvertData.mSurveyUrl = getCharacters();
      }
      else if (name.equals("Error"))
      {
        mAdvertData.mErrorUrl = getCharacters();
      }
      else if (name.equals("Pricing"))
      {
        mAdvertData.mPricing = new Pricing(getCharacters(), mAdvertData.mPricingCurrency, mAdvertData.mPricingModel);
      }
      else if (name.equals("AdSystem"))
      {
        mAdvertData.mAdSystem = new AdSystem(getCharacters(), mAdvertData.mAdSystemVersion);
      }
      else if (name.equals("Impression"))
      {
        // Every Impression URL of one advert goes into one report named Impression, tagged with
        // the advert id.
        if (!TextUtils.isEmpty(mCharacters))
        {
          if (mAdvertData.mImpressions == null)
          {
            mAdvertData.mImpressions = new TrackingReport(name, mAdvertData.mId);
          }
          mAdvertData.mImpressions.addTrackingUrl(mCharacters.trim());
        }
        else
        {
          YoLog.w(Constant.getLogTag(), "Discarding empty Impression");
        }
      }
      else if (name.equals("StaticResource"))
      {
        // Non-linear static and iframe resources follow the session's prefetch setting, while icon
        // resources always pass false.
        if (mIconData.mProgram == null)
          mCreativeData.mNonlinearResources.put(Resource.ResourceType.STATIC, new StaticResource(
            mCreativeData.mStaticResourceCreativeType, getCharacters(), mSession.getSessionProperties()
              .getPrefetchNonlinearResources()));
        else
          mIconData.mResources.put(Resource.ResourceType.STATIC,
            new StaticResource(mIconData.mStaticResourceCreativeType, getCharacters(), false));

      }
      else if (name.equals("HTMLResource"))
      {
        if (mIconData.mProgram == null)
          mCreativeData.mNonlinearResources.put(Resource.ResourceType.HTML, new HtmlResource(getCharacters(),
            mCreativeData.mHTMLResourceEncoded));
        else
          mIconData.mResources.put(Resource.ResourceType.HTML, new HtmlResource(getCharacters(),
            mIconData.mHTMLResourceEncoded));
      }
      else if (name.equals("iFrameResource"))
      {
        if (mIconData.mProgram == null)
          mCreativeData.mNonlinearResources.put(Resource.ResourceType.IFRAME, new IframeResource(getCharacters(),
            mSession.getSessionProperties().getPrefetchNonlinearResources()));
        else
          mIconData.mResources.put(Resource.ResourceType.IFRAME, new IframeResource(getCharacters(), false));
      }
      else if (name.equals("Tracking"))
      {
        // Routing: in the linear section the URL goes to the creative's maps; in the non-linear
        // section it goes to the group maps, but only for events TrackingReport accepts as
        // non-linear; otherwise it is dropped. Time-based events go to the time-based map in each
        // case.
        if (!TextUtils.isEmpty(mCharacters))
        {
          Map trackingMap = null;

          if (mAdvertData.mCurrentCreativeType == CreativeType.LINEAR)
          {
            if (TrackingReport.isTimeBased(mCreativeData.mTrackingEvent))
            {
              trackingMap = mCreativeData.mTimeBasedTrackingMap;
            }
            else
            {
              trackingMap = mCreativeData.mTrackingMap;
            }
          }
          else if (mAdvertData.mCurrentCreativeType == CreativeType.NONLINEAR
            && TrackingReport.isValidNonLinearEvent(mCreativeData.mTrackingEvent))
          {
            if (TrackingReport.isTimeBased(mCreativeData.mTrackingEvent))
            {
              trackingMap = mNonLinearAdsData.mTimeBasedTrackingMap;
            }
            else
            {
              trackingMap = mNonLinearAdsData.mTrackingMap;
            }
          }

          if (trackingMap != null)
          {
            // One report per event name per map; repeated events add URLs to the same report.
            TrackingReport tracking = (TrackingReport)trackingMap.get(mCreativeData.mTrackingEvent);
            if (tracking == null)
            {
              tracking = new TrackingReport(mCreativeData.mTrackingEvent, mAdvertData.mId);
              trackingMap.put(mCreativeData.mTrackingEvent, tracking);
            }
            tracking.addTrackingUrl(mCharacters.trim());
          }
        }
        else
        {
          YoLog.w(Constant.getLogTag(), "Discarding empty tracking URL");
        }
      }
      else if (name.equals("Extensions"))
      {
        // Stores the finished advert extension tree as the advert's extensions.
        pop(true, false);
      }
      else if (name.equals("Extension") && mProcessingAdvertExtensions)
      {
        // Closing a collected Extension attaches it under Extensions and stops collection until
        // the next non-Velnodex Extension starts.
        pop(true, true);
        mProcessingAdvertExtensions = false;
      }
      else if (mProcessingAdvertExtensions)
      {
        // A nested extension element ends: if its name matches the top node, that node takes the
        // text and is attached to its parent; a non-matching end tag leaves the stack unchanged.
        int size = mAdvertData.mExtensionStack.size();
        if (size > 0)
        {
          XmlNode node = (XmlNode)mAdvertData.mExtensionStack.get(size - 1);
          if (name.equals(node.getName()))
          {
            node.setInnerText(getCharacters());
            pop(true, true);
          }
        }
      }
      else if (name.equals("CreativeExtensions"))
      {
        // Stores the finished creative extension tree as the creative's extensions.
        pop(false, false);
      }
      else if (name.equals("CreativeExtension") && mProcessingCreativeExtensions)
      {
        // Attaches the collected CreativeExtension under its root and stops collection until the
        // next collected CreativeExtension.
        pop(false, true);
        mProcessingCreativeExtensions = false;
      }
      else if (mProcessingCreativeExtensions)
      {
        int size = mCreativeData.mExtensionStack.size();
        if (size > 0)
        {
          XmlNode node = (XmlNode)mCreativeData.mExtensionStack.get(size - 1);
          if (name.equals(node.getName()))
          {
            node.setInnerText(getCharacters());
            pop(false, true);
          }
        }

      }

      // Clears the text so it cannot leak into the next end tag.
      mCharacters = null;
    }

    /**
     * Removes the top node of the advert or creative stack. With hasParent it is attached to the
     * node now on top; without, it becomes the root stored in mExtensions.
     */
    public final void pop(boolean isAdvert, boolean hasParent)
    {
      List stack;
      if (isAdvert)
        stack = mAdvertData.mExtensionStack;
      else
        stack = mCreativeData.mExtensionStack;
      int size = stack.size();
      XmlNode node = (XmlNode)stack.get(size - 1);
      stack.remove(size - 1);
      if (hasParent)
      {
        ((XmlNode)stack.get(size - 2)).addChild(node);
      }
      else if (isAdvert)
      {
        mAdvertData.mExtensions = node;
      }
      else
      {
        mCreativeData.mExtensions = node;
      }
    }

    /**
     * Returns trimmed text, or null when no text was read; whitespace-only text is not empty to
     * TextUtils, so it trims to an empty string rather than null.
     */
    public final String getCharacters()
    {
      if (!TextUtils.isEmpty(mCharacters))
      {
        return mCharacters.trim();
      }
      else
      {
        return null;
      }
    }

  }

  /**
   * <p>
   * Parses a VMAP or VAST payload passed as a byte array.
   * </p>
   * <p>
   * This method autodetects if the given payload is VMAP or VAST.
   * </p>
   * 
   * @param payload - VMAP or VAST as byte array
   * @return An {@link AnalyticPayload} being a {@link VmapPayload} or a {@link VastPayload}.
   */
  public static AnalyticPayload parse(byte[] payload, Session session, int retry)
  {
    try
    {
      ByteArrayInputStream bais = new ByteArrayInputStream(payload);
      XmlPullParserFactory pullParserFactory = XmlPullParserFactory.newInstance();
      XmlPullParser parser = pullParserFactory.newPullParser();
      parser.setInput(bais, "UTF-8");

      AnalyticHandler analyticHandler = new AnalyticHandler(session);
      // One attribute map is reused for every start tag and cleared once the handler returns.
      HashMap attributeMap = new HashMap(3);

      // The loop dispatches events until END_DOCUMENT; any event type besides the three handled
      // below is ignored.
      int parserEvent = parser.getEventType();
      while (parserEvent != XmlPullParser.END_DOCUMENT)
      {
        switch (parserEvent)
        {
        case XmlPullParser.START_TAG:
          for (int j = 0; j < parser.getAttributeCount(); j++)
          {
            attributeMap.put(parser.getAttributeName(j), parser.getAttributeValue(j));
          }
          analyticHandler.onStartElement(parser.getName(), attributeMap);
          attributeMap.clear();
          break;

        case XmlPullParser.END_TAG:
          analyticHandler.onEndElement(parser.getName());
          break;

        case XmlPullParser.TEXT:
          analyticHandler.onTextData(parser.getText());
          break;
        }
        parserEvent = parser.next();
      }

      // VMAP is chosen whenever the root VMAP element was seen, even with no breaks.
      if (analyticHandler.mIsVmap == true)
      {

        // The summary is logged only when bit 64 of the debug flags is set.
        if ((YoLog.DEBUG_FLAGS & 64) > 0)
        {
          YoLog.d(64, Constant.getLogTag(), "\n--------------- VMAP PARSING SUMMARY ---------------");
          YoLog.d(64, Constant.getLogTag(), " * Number of Ad Breaks: "
            + analyticHandler.mAdBreaks.size());
          YoLog.d(64, Constant.getLogTag(), " * Stream duration: "
            + analyticHandler.mStreamData.mDuration + "ms\n");
          YoLog.d(64, Constant.getLogTag(), "--------------- END PARSING SUMMARY ----------------\n");
        }
        return new VmapPayload(analyticHandler.mAdBreaks, analyticHandler.mStreamData.mSessionIdentifier,
          analyticHandler.mStreamData.mDuration, analyticHandler.mStreamData.mHostNode,
          analyticHandler.mStreamData.mHostSuffix, analyticHandler.mStreamData.mPdtStart,
          analyticHandler.mStreamData.mPdtEnd, payload, retry);

      }
      else
      {

        // Plain VAST with no built adverts falls through to return null.
        if (analyticHandler.mAdbreakData.mAdverts.size() > 0)
        {

          if ((YoLog.DEBUG_FLAGS & 64) > 0)
          {
            YoLog.d(64, Constant.getLogTag(), "\n--------------- VAST PARSING SUMMARY ---------------");
            for (Iterator iterator = analyticHandler.mAdbreakData.mAdverts.iterator(); iterator.hasNext();)
            {
              Advert ad = (Advert)iterator.next();
              YoLog.d(64, Constant.getLogTag(), ad.toString());

            }
            YoLog.d(64, Constant.getLogTag(), "--------------- END PARSING SUMMARY ----------------\n");
          }
          // The single break starts where the first advert starts and lasts the sum of the advert
          // durations added at each Ad end tag.
          long firstAdStart = ((Advert)analyticHandler.mAdbreakData.mAdverts.get(0)).getStartMillis();

          AdBreak adBreak = new AdBreak(firstAdStart, analyticHandler.mAdbreakData.mDuration);
          adBreak.setAdverts(analyticHandler.mAdbreakData.mAdverts);

          return new VastPayload(adBreak, payload, retry);
        }

      }

    }
    catch (XmlPullParserException e)
    {
      // Malformed XML and read errors are logged, and null is returned below.
      YoLog.e(Constant.getLogTag(), "Failed to parse VMAP", e);
    }
    catch (IOException e)
    {
      YoLog.e(Constant.getLogTag(), "Failed to parse VMAP", e);
    }

    return null;
  }

  /**
   * Types of creative found in VAST creative elements.
   */
  public enum CreativeType
  {
    /**
     * Marks companion sections, whose tracking URLs are not stored.
     */
    COMPANION,
    LINEAR,
    NONLINEAR;
  }
}
