package com.velnodex.android.hls.analytic;

import com.velnodex.util.Constant;
import android.text.TextUtils;
import android.util.Log;

import com.velnodex.android.hls.analytic.advert.AdBreak;
import com.velnodex.android.hls.analytic.advert.Advert;
import com.velnodex.android.hls.analytic.advert.Creative;
import com.velnodex.android.hls.analytic.advert.TrackingReport;
import com.velnodex.android.hls.analytic.policy.PolicyHandler;
import com.velnodex.hls.player.PlaybackState;
import com.velnodex.hls.player.PlayerState;
import com.velnodex.util.YoLog;
import com.velnodex.util.event.Event;
import com.velnodex.util.event.EventListener;
import com.velnodex.util.event.EventSource;
import com.velnodex.util.net.HttpConnection;
import com.velnodex.util.net.HttpRequest;
import com.velnodex.util.net.SecureConnection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**************************************************************************************************
 * Base class for encapsulating the session functionality. It coordinates the interaction between
 * the analytic server, the playhead position and created tracking reports. Override to provide
 * specialist analytic tracking behavior.
  **************************************************************************************************/
public abstract class Session
{
    /**
     * Collection of listeners waiting for tracking report events
     */
    public final Collection mListeners = new CopyOnWriteArraySet();

    /**
     * Flag to indicate whether an ad break is in progress
     */
    public boolean mInAdBreak;

    /**
     * Playback state used to indicate the current playback state of the player,
     * i.e. pause, resume, buffering; To be used to help with sequence firing of
     * events
     */
    public PlaybackState mPlaybackState = PlaybackState.INITIALISING;

    /**
     * Current buffering state; Used to help with determining when buffering begins
     * AND ends
     */
    public boolean mPlaybackBuffering = false;

    /**
     * Reference to the Advert object that the player is currently playing
     */
    public Advert mCurrentAdvert;

    /**
     * Current adcopy break that is being parsed
     */
    public AdBreak mCurrentAdBreak;

    /**
     * The current playhead position of the player
     */
    public long mPlayhead = 0;

    /**
     * List maintaining all the ad breaks
     */
    public List<AdBreak> mAdBreaks = Collections.synchronizedList(new ArrayList<AdBreak>());

    /**
     * End result code for session
     */
    public int mResultCode = 0;

    /**
     * Session outcome
     */
    public State mState = State.NOT_INITIALISED;

    /**
     * URL used to contact the analytics server
     */
    public String mAnalyticsUrl;

    /**
     * URL used to indicate the media being consumed
     */
    public String mPlayerUrl;

    /**
     * Target duration between successive analytic requests
     */
    public int mTargetDuration = 6000;

    /**
     * Player state change event listener
     */
    public EventListener mPlayerEventListener;

    /**
     * Player state change event source
     */
    public EventSource mPlayerEventSource;

    /**
     * Interface used to encapsulate the policy logic of the shipping player
     */
    public PolicyHandler mPolicyHandler = null;

    /**
     * Reference to the session properties used to create the session
     */
    public final SessionProperties mSessionProperties;

    /**
     * Flag to indicate whether or not tracking reports should be suppressed
     */
    public boolean mSuppressReports = false;

    /**
     * Handler used to asynchronously call tracking report urls
     */
    public ScheduledExecutorService mExecutor = Executors.newSingleThreadScheduledExecutor();

    /**
     * Single thread Executor
     */
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    /**
     * List of suppressed tracking reports
     */
    public final ArrayList mSuppressedReports  = new ArrayList();

    /**
     * Session outcome definitions
     */
    public static enum State { INITIALISED, NO_ANALYTICS, NOT_INITIALISED }

    /**
     * Playback mode determines the point of origin for the media
     */
    public static enum PlaybackMode { LIVE, LIVEPAUSE, NONLINEAR, NONLINEARSTARTOVER }

    /**************************************************************************************************
     * Class used to encapsulate the properties required to create a session
      **************************************************************************************************/
    public static class SessionProperties
    {
        /**
         * Timeouts are in milliseconds. The setters below return this so calls chain.
         */
        public String  mPrimaryUrl;
        public String  mSecondaryUrl;
        public String  mUserAgent;
        public int     mConnectTimeout = 5000;
        public int     mReadTimeout = 5000;
        public int     mRequestTimeout = 15000;
        public boolean mForceHttpsPolling;
        public boolean mKeepProxyAlive;
        public boolean mPrefetchNonlinearResources = true;
        public int     mRedirects = 3;

        /**
         * Constructor accepting the Url
         * @param primaryUrl The primary URL to use
         */
        public SessionProperties(String primaryUrl) {
            mPrimaryUrl = primaryUrl;
        }

        /**
         * Set secondary Url, which will be used when the session is not initialised
         * @param url backup Url
         * @return this instance
         */
        public SessionProperties secondaryUrl(String url) {
            mSecondaryUrl = url;
            return this;
        }

        /**
         * Set user agent
         * @param userAgent user agent being used
         * @return this instance
         */
        public SessionProperties userAgent(String userAgent) {
            mUserAgent = userAgent;

            return this;
        }

        /**
         * Add specific log flags
         * @param flags log flags which will be used @see com.velnodex.util.YoLog
         * @return this instance
         */
        public SessionProperties addDebugFlags(int flags) {
            // DEBUG_FLAGS is static, so these flags apply to every session. OR only adds bits:
            // adding 16 and then 256 leaves both set.
            YoLog.DEBUG_FLAGS |= flags;
            return this;
        }

        /**
         * Getter for Secure connection
         * Override this method to provide a secure connection.
         *
         * @return the protected connection
         */
        public SecureConnection getProtectedConnection()
        {
            // Always null unless a subclass overrides it.
            return null;
        }

        /**
         * Returns the primary URL
         * @return The primary URL
         */
        public String getPrimaryUrl() {
            return mPrimaryUrl;
        }

        /**
         * Returns if we prefetching non-linear resources
         * @return prefeching state
         */
        public boolean getPrefetchNonlinearResources() {
            return mPrefetchNonlinearResources;
        }

        /**
         * Getter for redirect count
         * @return amount of redirects
         */
        public int getMaxNumberOfHttpRedirects() {
            return mRedirects;
        }

        /**
         * Returns the secondary URL
         * @return The secondary URL
         */
        public String getSecondaryUrl() {
            return mSecondaryUrl;
        }

        /**
         * Returns the connection time out in ms
         * @return The connection time out in ms
         */
        public int getConnectTimeout() {
            return mConnectTimeout;
        }

        /**
         * Returns if the proxy should be kept alive.
         * @return Proxy keep alive flag
         */
        public boolean getKeepProxyAlive() {
            return mKeepProxyAlive;
        }

        /**
         * Returns whether or not to force https when contacting the analytic rest service.
         * @return Whether or not to force https
         */
        public boolean getForceHttpsPolling() {
            return mForceHttpsPolling;
        }

        /**
         * Returns read timeout in ms
         * @return Read timeout in ms
         */
        public Integer getReadTimeout() {
            return mReadTimeout;
        }

        /**
         * Returns requests timeout in ms
         * @return Request timeout in ms
         */
        public Integer getRequestTimeout() {
            return mRequestTimeout;
        }

        /**
         * Returns the User agent
         * @return User agent
         */
        public String getUserAgent() {
            return mUserAgent;
        }

    }

    /**
     * Creates a session with the given properties
     *
     * @param properties Properties used to create the session
     */
    public Session(SessionProperties properties)
    {
        Log.d(Constant.getLogTag(), "Acme SDK version: 2.12.2");
        mSessionProperties = properties;
    }

    /**
     * Called when playback is requested.
     */
    public synchronized void onPlaybackStart()
    {
        // if we are returning from a paused state notify others of the resume
        if (mPlaybackState == PlaybackState.PAUSED || (mPlaybackState == PlaybackState.STOPPED))
            fireLinearReport("resume");

        // Resume is reported only when leaving PAUSED or STOPPED, so the first start from
        // INITIALISING sends none.
        mPlaybackState = PlaybackState.PLAYING;
    }

    /**
     * Called when the player enters a timed pause.
     */
    public synchronized void onPlaybackPause()
    {
        // A pause while already paused is not reported again.
        if (mPlaybackState != PlaybackState.PAUSED)
            fireLinearReport("pause");

        mPlaybackState = PlaybackState.PAUSED;
    }

    /**
     * Called when the player stops playback from a playing or paused state.
     */
    public synchronized void onPlaybackStop()
    {
        // Nothing is reported when already stopped or never started, so a second stop (e.g. from
        // shutdown) sends no second closeLinear.
        if ((mPlaybackState != PlaybackState.STOPPED) && (mPlaybackState != PlaybackState.INITIALISING))
            fireLinearReport("closeLinear");

        mPlaybackState = PlaybackState.STOPPED;
    }

    /**
     * Called when the player enters a buffering state.
     */
    public synchronized void onPlaybackBufferingStart()
    {
        mPlaybackBuffering = true;
    }

    /**
     * Called when the player exits a buffering state.
     */
    public synchronized void onPlaybackBufferingEnd()
    {
        mPlaybackBuffering = false;
    }

    /**
     * Dispatches a player state change to the matching playback handler. Touched states and
     * states equal to the current playback state are ignored.
     *
     * @param state New player state
     */
    public synchronized void onPlayerStateChange(PlayerState state)
    {
        if (state.isTouched()) {
            return;
        }

        PlaybackState playbackState = state.getPlaybackState();
        // mPlaybackState only ever holds INITIALISING, PLAYING, PAUSED or STOPPED, so buffering
        // states always pass this check.
        if (playbackState == mPlaybackState) {
            return;
        }

        // The position is appended only for PLAYHEAD_UPDATE events.
        YoLog.d(4096, Constant.getLogTag(), "New playback state: " + playbackState.toString()
                + (playbackState == PlaybackState.PLAYHEAD_UPDATE ? ": " + state.getPlaybackPosition() : ""));

        switch (playbackState) {
            case BUFFERING_END:
                onPlaybackBufferingEnd();
                break;
            case BUFFERING_START:
                onPlaybackBufferingStart();
                break;
            case PAUSED:
                onPlaybackPause();
                break;
            case PLAYING:
                onPlaybackStart();
                break;
            case STOPPED:
                onPlaybackStop();
                break;
            // PLAYHEAD_UPDATE and other states change nothing here.
            default:
                break;
        }
    }

    /**
     * Callback when the player is displayed in fullscreen mode. Override to provide custom
     * behavior.
     */
    public void onFullScreenModeChange(boolean isFullScreen)
    {
        if(isFullScreen) {
            // Both linear and non-linear reports are sent. The viewable id is null because it is
            // only read for non-linear click tracking.
            fireLinearReport("fullscreen");
            fireNonLinearReport("fullscreen", null);
        } else {
            fireLinearReport("exitFullscreen");
            fireNonLinearReport("exitFullscreen", null);
        }
    }

    /**
     * Callback when the player is muted or unmuted.
     *
     * @param isMuted True when the player has been muted
     */
    public void onVolumeChange(boolean isMuted)
    {
        if (isMuted) {
            fireLinearReport("mute");
        } else {
            fireLinearReport("unmute");
        }
    }

    /**
     * Returns the current URL used to contact the analytics server.
     *
     * @return Current analytics URL
     */
    public String getAnalyticsUrl()
    {
        return mAnalyticsUrl;
    }

    /**
     * Returns the current adcopy break being parsed.
     *
     * @return Current adcopy break
     */
    public synchronized AdBreak getCurrentAdBreak()
    {
        return mCurrentAdBreak;
    }

    /**
     * Returns the advert currently being played.
     *
     * @return Current advert
     */
    public synchronized Advert getCurrentAdvert()
    {
        return mCurrentAdvert;
    }

    /**
     * Returns the session results code.
     *
     * @return Session results code
     */
    public int getResultCode()
    {
        return mResultCode;
    }

    /**
     * Returns the target duration used between successive analytic requests.
     *
     * @return Current target duration
     */
    public int getTargetDuration()
    {
        return mTargetDuration;
    }

    /**
     * Return a list of listeners for the specified tracking report event. If no analytic events have
     * been requested then an empty list will be returned.
     *
     * @param  eventType Report type
     * @return Collection of listeners to notify
     */
    public Collection getListeners(final String eventType)
    {
        // A null or empty event type reaches no listeners.
        if (TextUtils.isEmpty(eventType)) {
            return Collections.emptyList();
        }

        /* While reports are suppressed, only advert start and end events reach the listeners */
        if (true == mSuppressReports) {
            /* An advert start clears any previously suppressed reports */
            if (eventType.equalsIgnoreCase("advertstart")) {
                // The suppressed list is cleared only while suppression is on, each time an
                // advertstart is looked up.
                mSuppressedReports.clear();
                YoLog.d(16, Constant.getLogTag(), "Cleared suppressed list (" + eventType + ")");
            }
            // The comparison ignores case, so "AdvertStart" and "advertstart" are treated alike.
            if((!eventType.equalsIgnoreCase("advertstart")) && (!eventType.equalsIgnoreCase("advertend"))) {
                YoLog.d(16, Constant.getLogTag(), "Reports suppressed, return empty list (" + eventType + ")");
                return Collections.emptyList();
            }
        }

        // The live set is returned. CopyOnWriteArraySet iterates over a snapshot, so adding or
        // removing listeners during notification does not disturb the loop.
        return mListeners;
    }

    /**
     * Returns the current playback state of the player
     *
     * @return Current playback state
     */
    public PlaybackState getPlaybackState()
    {
        return mPlaybackState;
    }

    /**
     * Returns the primary HTTP URL used to retrieve the media description (manifest)
     *
     * @return Current HTTP URL
     */
    public String getPlayerUrl()
    {
        return mPlayerUrl;
    }

    /**
     * Returns the properties used to create the session
     *
     * @return Session properties
     */
    public SessionProperties getSessionProperties()
    {
        return mSessionProperties;
    }

    /**
     * Returns the current state of the session
     *
     * @return Current session state
     */
    public State getState()
    {
        return mState;
    }

    /**
     * Returns whether an adcopy break is currently being parsed.
     *
     * @return True when in adcopy break
     */
    public synchronized boolean isInAdBreak()
    {
        return mInAdBreak;
    }

    /**
     * Returns whether the player is currently buffering.
     *
     * @return True when buffering
     */
    public boolean isPlaybackBuffering()
    {
        return mPlaybackBuffering;
    }

    /**
     * Schedules all tracking reports of the active current advert whose tracking schedule
     * point is due at the given time.
     */
    public void fireAllDueTrackingReports(long offsetMillis)
    {
        // The current advert is read once for the null and active checks.
        Advert advert = mCurrentAdvert;
        if (advert != null) {
            if (advert.isActive()) {
                YoLog.d(16, Constant.getLogTag(), "Scheduling due tracking events for advert: " + advert.getId() + " at: " + offsetMillis);
                Set schedule = advert.getTrackingSchedule().entrySet();
                for (Iterator iter = schedule.iterator(); iter.hasNext(); ) {
                    Map.Entry point = (Map.Entry)iter.next();
                    /*
                     * Allow 10 seconds ahead of the current time so that any due events are sent.
                     */
                    if ((offsetMillis + 10) >= ((Integer)point.getKey()).intValue()) {
                        List reports = advert.getTrackingReports((String)point.getValue());
                        YoLog.d(16, Constant.getLogTag(), "Tracking reports retrieved (" + point.getValue() + "): " + reports.size());
                        for (Iterator iterReport = reports.iterator(); iterReport.hasNext(); ) {
                            TrackingReport report = (TrackingReport)iterReport.next();
                            // Schedule the event asynchronously
                            scheduleTrackingReport(mCurrentAdvert, report, true);
                        }
                    }
                }
            }
        }
    }

    /**
     * Tracking report to be fired when the advert object has been
     * parsed and the URLs are ready.
     */
    public void fireImpressionReport()
    {
        Advert advert = mCurrentAdvert;
        if (advert != null) {
            // Schedule the event asynchronously
            scheduleTrackingReport(advert, advert.getImpressions(), true);
        }
    }

    /**
     * Tracking report to be fired to schedule the linear
     * tracking report.
     *
     * @param eventType Type of linear event (pause, resume etc.)
     */
    public final void fireLinearReport(String eventType)
    {
        Advert advert = mCurrentAdvert;
        if (advert != null) {
            if (!TextUtils.isEmpty(eventType)) {
                TrackingReport report = null;
                // Click tracking builds its report from the video click-tracking URLs; with no
                // URLs nothing is sent.
                if (eventType.equals("ClickTracking")) {
                    List clicks = advert.getLinearCreative().getVideoClicks().getClicktrackings();
                    if (!clicks.isEmpty()) {
                        report = new TrackingReport(eventType, advert.getIdentifier(), clicks);
                    }
                } else {
                    report = advert.getLinearTrackingReport(eventType);
                }
                if (report != null) {
                    scheduleTrackingReport(advert, report, true);
                }
            }
        }
    }

    /**
     * Tracking report to be fired to schedule the non-linear
     * tracking report.
     *
     * @param eventType Type of non-linear event
     * @param viewableId Identifier of the non-linear creative used for click tracking
     */
    public final void fireNonLinearReport(String eventType, String viewableId)
    {
        Advert advert = mCurrentAdvert;
        if (advert != null) {
            if (!TextUtils.isEmpty(eventType)) {
                TrackingReport report = null;
                // Needs the id of an active non-linear creative. An unknown or inactive creative
                // sends nothing.
                if(eventType.equals("NonLinearClickTracking")) {
                    Creative creative = advert.getNonLinearCreative(viewableId);
                    if(creative != null && creative.isActive()) {
                        List clicks = creative.getVideoClicks().getClicktrackings();
                        if(!clicks.isEmpty()) {
                            report = new TrackingReport(eventType, advert.getIdentifier(), clicks);
                        }
                    }
                } else {
                    report = advert.getNonLinearTrackingReport(eventType);
                }
                if(report != null) {
                    scheduleTrackingReport(advert, report, true);
                }
            }
        }
    }

    /**
     * Register a listener for any fired analytic events
     *
     * @param listener Listener for events
     */
    public void addAnalyticListener(AnalyticEventListener listener)
    {
        // Set semantics: adding the same listener twice keeps one entry.
        mListeners.add(listener);
    }

    /**
     * Using the results code determine if any URLs need swapping over as well as
     * updating the state of this session.
     *
     * @param state indication of the result of the initialisation
     * @param resultCode Code used to indicate any errors
     */
    public void completeWithStatus(State state, int resultCode)
    {
        // update the state and result code of this session
        setState(state);
        setResultCode(resultCode);

        // Determine which URL should be used
        if (mState != Session.State.INITIALISED && !TextUtils.isEmpty(mSessionProperties.getSecondaryUrl())) {
            setPlayerUrl(mSessionProperties.getSecondaryUrl());
            YoLog.w(Constant.getLogTag(), "Setting Player Url to Secondary: " + getPlayerUrl());

            if (mState == Session.State.NO_ANALYTICS) {
                // This overrides the result code passed in, and only for NO_ANALYTICS with a
                // secondary URL.
                setResultCode(-12);
            }
        }
    }

    /**
     * Sets the reference to the current AdBreak
     *
     * @param adBreak The current AdBreak to process
     */
    public synchronized void setCurrentAdBreak(AdBreak adBreak)
    {
        mCurrentAdBreak = adBreak;
    }

    /**
     * Sets the reference to the current advert
     *
     * @param advert The current advert to process
     */
    public synchronized void setCurrentAdvert(Advert advert)
    {
        mCurrentAdvert = advert;
    }

    /**
     * Sets the current result code for the session
     *
     * @param resultCode Result code value to set
     */
    public void setResultCode(int resultCode)
    {
        mResultCode = resultCode;
    }

    /**
     * Sets whether an ad break is in progress
     *
     * @param inAdBreak True when in an ad break
     */
    public void setInAdBreak(boolean inAdBreak)
    {
        mInAdBreak = inAdBreak;
    }

    /**
     * Sets the current analytics URL to use for contacting the tracking service; http is
     * replaced by https when https polling is forced
     *
     * @param analyticsUrl New analytics URL
     */
    public void setAnalyticsUrl(String analyticsUrl)
    {
        mAnalyticsUrl = analyticsUrl;

        if (mSessionProperties.getForceHttpsPolling()) {
            mAnalyticsUrl = analyticsUrl.replaceFirst("^http://", "https://");
        } else {
            mAnalyticsUrl = analyticsUrl;
        }
    }

    /**
     * Assigns the source for player event updates.
     *
     * @param source Source of player events which will provide the current playback state
     */
    public void setPlayerStateSource(EventSource source)
    {
        mPlayerEventSource = source;
        // Each event payload is cast to PlayerState, so the source must only emit PlayerState
        // payloads.
        mPlayerEventListener = new EventListener()
        {
            /*
             * Passes each player state event on to the playback state handling
             */
            @Override
            public void handle(Event event)
            {
                // Handle updates in our messaging service
                onPlayerStateChange((PlayerState)event.getPayload());
            }
        };

        mPlayerEventSource.addListener(mPlayerEventListener);
    }

    /**
     * Assigns the policy handler for managing polling and tracking actions.
     *
     * @param handler Handler for the player policy
     */
    public void setPlayerPolicy(PolicyHandler handler)
    {
        mPolicyHandler = handler;
        // The handler is told the playback mode as soon as it is assigned.
        mPolicyHandler.setPlaybackMode(getPlaybackMode());
    }

    /**
     * Sets the current URL that will be used to play the media. Usually the final, media
     * file or resource
     *
     * @param playerUrl New player URL
     */
    public void setPlayerUrl(String playerUrl)
    {
        mPlayerUrl = playerUrl;
    }

    /**
     * Sets the current state of the session
     *
     * @param state A new session state
     */
    public void setState(State state)
    {
        mState = state;
    }

    /**
     * Returns the current playback mode for this session
     *
     * @return Playback mode for session
     */
    public abstract PlaybackMode getPlaybackMode();

    /**
     * Method used to send a request to a tracking URL
     * @param adForBreakReport advert associated with the break
     * @param eventToSend event type
     * @param urlToCall url to send request to
     * @param properties Instance of {@link SessionProperties}
     * @param adBreakDuration duration of the current ad break
     */
    public abstract void pingUrl(Advert adForBreakReport, String eventToSend, String urlToCall, SessionProperties properties, int adBreakDuration);

    /**
     * Will ping the ad break tracking URLs.
     *
     * @param adBreakReport report associated with a break
     */
    public final void pingAdBreakTrackingReportUrls(TrackingReport adBreakReport)
    {
        YoLog.d(16, Constant.getLogTag(), "Firing URLs for report: " + adBreakReport.getEventType());
        List trackingUrls = adBreakReport.getTrackingUrls();
        for (Iterator iter = trackingUrls.iterator(); iter.hasNext(); ) {
            String url = (String)iter.next();
            getSessionProperties().getProtectedConnection();
            // Each URL is requested with the session user agent and redirect limit.
            HttpConnection.getForget(new HttpRequest(url, mSessionProperties.getUserAgent(), mSessionProperties.getMaxNumberOfHttpRedirects()));
        }
    }

    /**
     * Will ping the advert tracking URLs.
     *
     * @param activeAdvert advert associated with the report
     * @param adBreakDuration duration of the current ad break
     * @param adBreakReport report whose URLs are pinged
     */
    public final void pingTrackingReportUrls(Advert activeAdvert, int adBreakDuration, TrackingReport adBreakReport)
    {
        if (activeAdvert != null && adBreakReport != null) {
            YoLog.d(16, Constant.getLogTag(), "Firing URLs for report: " + adBreakReport.getEventType());
            List trackingUrls = adBreakReport.getTrackingUrls();
            for (Iterator iter = trackingUrls.iterator(); iter.hasNext(); ) {
                String url = (String)iter.next();
                // Every URL of the report is pinged separately under the same event type.
                pingUrl(activeAdvert, adBreakReport.getEventType(), url, mSessionProperties, adBreakDuration);
            }
        }
    }

    /**
     * Will remove a listener from the internal list.
     *
     * @param listener Listener to remove
     */
    public void removeAnalyticListener(AnalyticEventListener listener)
    {
        mListeners.remove(listener);
    }

    /**
     * Schedules the URLs of an ad break tracking report to be pinged and disables the report.
     *
     * @param adBreakReport report associated with a break
     */
    public synchronized void scheduleAdBreakTrackingReport(final TrackingReport adBreakReport)
    {
        // A null report is ignored.
        if(adBreakReport != null) {
            Runnable runnable = new Runnable()
            {
                public void run()
                {
                    try {
                        pingAdBreakTrackingReportUrls(adBreakReport);
                    } catch (Exception e) {
                        YoLog.e(Constant.getLogTag(), "Unable to ping ad break tracking report Url:" + e.getMessage());
                        e.printStackTrace();
                        // Tasks run on the scheduled executor keep a thrown exception in their
                        // future, so the rethrow does not end the executor thread.
                        throw new RuntimeException(e);
                    }
                }
            };
            // Schedule the report
            mExecutor.schedule(runnable, 0, TimeUnit.MILLISECONDS);
            // Disable the tracking report
            adBreakReport.setActive(false);
        }
    }

    /**
     * Will schedule a tracking report to be performed in the near future after notifying the
     * listeners. Time based reports are disabled to prevent firing the same report again.
     *
     * @param advert advert associated with the report
     * @param report report to schedule
     * @param suppressible flag indicate any preference to prevent firing this report
     */
    public final synchronized void scheduleTrackingReport(final Advert advert, final TrackingReport report, final boolean suppressible)
    {
        // A null executor means the session was shut down; the report is dropped without notifying
        // anyone.
        if (mExecutor == null || advert == null || report == null) {
            return;
        }
        // Filler adverts are neither reported to listeners nor pinged.
        if (advert.isFiller()) {
            // Do not notify listeners for filled adverts
            return;
        }

        // Stop if the report is not active
        if (!report.isActive()) {
            YoLog.d(16, Constant.getLogTag(), "Report (" + report.getEventType() + ") is inactive, returning");
            return;
        } else if (mSuppressReports && suppressible) {
            // Suppressed reports are deactivated and kept; an advertstart lookup in getListeners
            // clears the list.
            report.setActive(false);
            /* Add reports to the suppressed list */
            mSuppressedReports.add(report);
            YoLog.d(16, Constant.getLogTag(), "Report is added to suppressed list: " + report.getEventType());
        } else {
            /* Notifying listeners of the tracking action */
            String eventType = report.getEventType();
            // Listeners are called synchronously before the ping is queued, once per URL. Two
            // listeners and three URLs give six calls.
            for (Iterator listIter = getListeners(eventType).iterator(); listIter.hasNext(); ) {
                AnalyticEventListener listener = (AnalyticEventListener)listIter.next();
                /*
                 * Notify listeners of ALL URLs as this is the considered as a single report
                 */
                for (Iterator iter = report.getTrackingUrls().iterator(); iter.hasNext(); ) {
                    String url = (String)iter.next();
                    YoLog.d(16, Constant.getLogTag(), "raise tracking report: " + eventType + " url: " + url);
                    listener.onTrackingUrlCalled(advert, eventType, url);
                }
            }
            // Schedule the report
            YoLog.d(16, Constant.getLogTag(), "Report is active, scheduling ping(" + report.getEventType() +
                    "): " + report.getAdvertIdentifier() + " with " + report.getTrackingUrls().size() + " URL(s)");

            // The advert and the current break duration are captured now for the ping runnable,
            // which runs later on the executor thread.
            final Advert adForBreakReport = new Advert(advert);
            final int adBreakDuration = getCurrentAdBreak().getDuration();
            Runnable runnable = new Runnable()
            {
                public void run()
                {
                    try {
                        pingTrackingReportUrls(adForBreakReport, adBreakDuration , report);
                    } catch (Exception e) {
                        YoLog.e(Constant.getLogTag(), "Unable to ping tracking report Url:" + e.getMessage());
                        e.printStackTrace();
                        // As above, the rethrown exception stays in the discarded future.
                        throw new RuntimeException(e);
                    }
                }
            };
            // Schedule the report
            mExecutor.schedule(runnable, 0, TimeUnit.MILLISECONDS);
            /* If time based, then we will disable in order to prevent
             * scheduling the event again, else, the report
             * may not have been completed.
             */
            if (TrackingReport.isTimeBased(report.getEventType())) {
                // Disable the tracking report
                report.setActive(false);
                YoLog.d(16, Constant.getLogTag(), "Report is now disabled: " + report.getEventType());
            }
        }
    }

    /**
     * Request that the current session be shutdown. Playback is stopped and the executor
     * used for tracking reports is released.
     */
    public synchronized void shutdown()
    {
        // The stop comes before the executor is released. In the other order,
        // scheduleTrackingReport would find a null executor and drop the closeLinear report.
        YoLog.d(256, Constant.getLogTag(), "Session shutdown");

        // Send a stop event for any outstanding events
        onPlaybackStop();

        if (mExecutor != null) {
            // Already queued pings still run after shutdown. Nulling the field makes later
            // scheduling calls return early.
            mExecutor.shutdown();
            mExecutor = null;
        }
    }

}
