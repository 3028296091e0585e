package com.velnodex.android.hls.analytic;

import com.velnodex.util.Constant;
import android.text.TextUtils;

import com.velnodex.android.hls.analytic.advert.AdBreak;
import com.velnodex.android.hls.analytic.advert.Advert;
import com.velnodex.android.xml.AnalyticPayload;
import com.velnodex.android.xml.AnalyticPoller;
import com.velnodex.android.xml.PlaylistPayload;
import com.velnodex.android.xml.VastPayload;
import com.velnodex.android.xml.VmapPayload;
import com.velnodex.hls.TimedMetadata;
import com.velnodex.hls.player.PlaybackState;
import com.velnodex.util.ConversionUtils;
import com.velnodex.util.YoLog;
import com.velnodex.util.event.Event;
import com.velnodex.util.event.EventListener;
import com.velnodex.util.event.EventSource;
import com.velnodex.util.net.HttpConnection;
import com.velnodex.util.net.HttpRequest;
import com.velnodex.util.net.TransferDetails;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * Concrete class representing a VelnoDex Analytic Session for live HLS Streams
 * targeted with dynamically inserted adverts, which provides
 * fetching of VAST+ XML documents and reporting to server.
 */
public class SessionLive extends Session {

    public AnalyticPoller   mAnalyticPoller;
    public int              mInterSegmentTimeout;
    public TimedMetadata    mLastTimedMetadata;
    public TimedMetadata    mPendingTimedMetadata;
    public Future           mAdvertEndWatchdog;

    public EventSource      mTimedMetadataEventSource;
    public EventListener    mTimedMetadataEventListener;

    /**
     * Creates live velnodex session asynchronously from proxy playlist (media playlist).
     *
     * @param aCallback {@link EventListener} callback.
     * @param aSessionProperties {@link SessionProperties}.
     * @param aPayload {@link PlaylistPayload}.
     * @param aTransferDetails {@link TransferDetails}.
     */
    public static void createFromProxy(final EventListener aCallback,
                                       final SessionProperties aSessionProperties,
                                       final PlaylistPayload aPayload,
                                       final TransferDetails aTransferDetails) {
        // Runs on EXECUTOR, so the caller returns at once. The callback always receives the
        // session, including on failure, when its result code carries the error.
        EXECUTOR.submit(new Runnable() {
            @Override
            public void run() {
                SessionLive session = new SessionLive(aSessionProperties);
                if (!aTransferDetails.isError() && aPayload != null) {
                    session.initialiseFromProxy(aPayload);
                    if (session.getState() == State.INITIALISED) {
                        session.initialisePoller();
                    }
                }
                else {
                    // Prefer the response error code. When that is 0, fall back to the transfer
                    // status.
                    int resultCode = aTransferDetails.getResponseErrorCode().getValue();
                    if (resultCode == 0)
                        resultCode = aTransferDetails.getStatus();
                    session.setResultCode(resultCode);
                    YoLog.e(Constant.getLogTag(), "Live proxy initialisation failed (" + session.getResultCode() + ")");
                }
                // Call back to listener with completed session
                aCallback.handle(new Event(session));
            }
        });
    }

    /**
     * Private: sessions are only built through createFromProxy.
     */
    private SessionLive(SessionProperties aSessionProperties) {
        super(aSessionProperties);
    }

    /**
     * All watchdog scheduling goes through this method, so at most one watchdog is pending.
     * cancel(false) lets a watchdog that is already running finish.
     */
    public final synchronized void cancelScheduleWatchdog() {
        if (mAdvertEndWatchdog != null) {
            mAdvertEndWatchdog.cancel(false);
            mAdvertEndWatchdog = null;
            YoLog.d(1024, Constant.getLogTag(), "Cancelled watchdog timer");
        }
    }

    /**
     * On a match this mutates the queue. It drops the adverts before the match and every earlier
     * break, so the match becomes advert 0 of mAdBreaks.get(0), which is why 0 is returned. It
     * returns -1 with the queue untouched when nothing matches. With duplicate ids, the earliest
     * break and advert win.
     */
    public final synchronized int getFirstAdvertIndex(String aVelnodexId) {
        if (mAdBreaks.size() == 0)
            return -1;
        // step through adbreaks and return index of advert with matching velnodex id
        for (int i = 0; i < mAdBreaks.size(); i++) {
            AdBreak adBreak = mAdBreaks.get(i);
            int advertIndex = 0;
            Iterator<Advert> advIter = adBreak.getAdverts().iterator();
            while (advIter.hasNext()) {
                Advert advert = advIter.next();
                if (advert.getVelnodexId().equals(aVelnodexId))
                    break;
                advertIndex++;
            }
            if (advertIndex < adBreak.getAdverts().size()) {
                // found the matching advert at index advertIndex,
                // now discard any preceding it to ensure that it is the next to play
                adBreak.removeAdvertsBefore(advertIndex);
                // remove all preceding adbreaks
                if (i > 0) {
                    for (int j = 0; j < i; j++)
                        mAdBreaks.remove(0);
                }
                return 0;
            }
        }
        return -1;
    }

    @Override
    public PlaybackMode getPlaybackMode() {
        return PlaybackMode.LIVE;
    }

    @Override
    public synchronized void onPlaybackStop() {
        super.onPlaybackStop();
    }

    // return the best timeout value to watch for
    public final int getMetadataTimeout(TimedMetadata aTimedMetadata) {
        // End-of-segment metadata means the next tag should come after one segment gap. Otherwise
        // wait half the target duration, with a floor of 2500 ms: a target of 6000 gives 3000, and
        // a target of 4000 gives 2500.
        if (aTimedMetadata != null && aTimedMetadata.getTypeWithinSegment() == TimedMetadata.TypeWithinSegment.END)
            return mInterSegmentTimeout;
        return Math.max(mTargetDuration >> 1, 2500);
    }

    public final boolean hasFillerExpired() {
        int tolerance = mInterSegmentTimeout;
        YoLog.d(512, Constant.getLogTag(), "(FILLER CHECK) Ad duration:" + getCurrentAdvert().getDuration()
                                                                  + ", current: "+ (System.currentTimeMillis() - getCurrentAdvert().getStartMillis() + tolerance));
        // Elapsed time plus the inter-segment tolerance is compared with the duration. With a
        // duration of 30000, a start 28000 ms ago and a tolerance of 2000, 30000 >= 30000, so the
        // filler counts as expired.
        return getCurrentAdvert() == null ? true : (System.currentTimeMillis() - getCurrentAdvert().getStartMillis()) + tolerance >= getCurrentAdvert().getDuration();
    }

    /**
     * A null payload leaves the state untouched. The poller is only created once the state is
     * INITIALISED.
     */
    public final void initialiseFromProxy(PlaylistPayload aPayload) {
        if (aPayload != null) {
            // Set fixed values for session
            setPlayerUrl(aPayload.getLocation());
            // Verify analytic url
            String url = aPayload.getAnalyticUrl();
            boolean isValid = !TextUtils.isEmpty(url);
            if (!isValid) {
                YoLog.e(Constant.getLogTag(), "Analytics URL not found in manifest payload");
                YoLog.w(Constant.getLogTag(), "Playlist/manifest processing unsuccessful");
                // A missing analytics URL ends initialisation with NO_ANALYTICS and code -10, and
                // no poller is created.
                completeWithStatus(State.NO_ANALYTICS, -10);
            }
            else {
                // Set timeout between segments
                mInterSegmentTimeout = aPayload.getIntersegmentTimeout();
                setAnalyticsUrl(url);
                completeWithStatus(State.INITIALISED, 0);
            }
        }
    }

    public final void initialisePoller() {
        // Requires both an analytics URL and the INITIALISED state. Polling does not begin here;
        // onPlaybackStart starts it.
        if (getAnalyticsUrl() != null && getState() == State.INITIALISED) {
            mAnalyticPoller = new AnalyticPoller(getAnalyticsUrl(), this);
            mAnalyticPoller.addListener(new EventListener() {
                @Override
                public void handle(Event aEvent) {
                    onSessionStateChanged((AnalyticPayload) aEvent.getPayload());
                }
            });
        }
    }

    /**
     * While a tag waits for its VAST, nothing counts as in sequence, which forces the
     * out-of-sequence path. The check is delegated to the newer tag, aCurrent.
     */
    public final boolean isMetadataInSequence(TimedMetadata aCanditate, TimedMetadata aCurrent) {
        if (mPendingTimedMetadata != null) {
            YoLog.d(32, Constant.getLogTag(), "Pending metatdata");
            return false;
        }
        return aCurrent.isInSequence(aCanditate);
    }

    public final synchronized void onAdvertBreakStart() {
        // Idempotent: repeated tags and onAdvertStart may call this while a break is already open.
        if (isInAdBreak()) return;
        setInAdBreak(true);
        // set current break
        setCurrentAdBreak(mAdBreaks.size() > 0 ? mAdBreaks.get(0) : null);
        YoLog.d(256, Constant.getLogTag(), "AdBreak count: " + mAdBreaks.size());
        // fire tracker
        if (getCurrentAdBreak() != null) {
            scheduleAdBreakTrackingReport(getCurrentAdBreak().getTimeBasedTrackingReport("breakStart"));
        }
        // emit event
        for (AnalyticEventListener eventListener : (Collection<AnalyticEventListener>) getListeners("breakstart")) {
            eventListener.onAdvertBreakStart(getCurrentAdBreak());
        }
    }

    /**
     * Listeners still see the ending break before it leaves the queue and before the holding state
     * is cleared.
     */
    public final synchronized void onAdvertBreakEnd() {
        if (!isInAdBreak())
            return;
        if (getCurrentAdBreak() != null) {
            scheduleAdBreakTrackingReport(getCurrentAdBreak().getTimeBasedTrackingReport("breakEnd"));
        }
        setInAdBreak(false);
        // emit event
        for (AnalyticEventListener eventListener : (Collection<AnalyticEventListener>) getListeners("breakend")) {
            eventListener.onAdvertBreakEnd(getCurrentAdBreak());
        }
        // remove preceding ad break
        if (mAdBreaks.size() > 0 && (getCurrentAdBreak() == null || mAdBreaks.get(0) == getCurrentAdBreak())) {
            // The finished break is only removed while it is still the head of mAdBreaks, because
            // getFirstAdvertIndex may already have trimmed it.
            mAdBreaks.remove(0);
            YoLog.d(256, Constant.getLogTag(), "Removed AdBreak, remaining: " + mAdBreaks.size());
        }
        // reset holding variables
        mLastTimedMetadata = null;
        mPendingTimedMetadata = null;
        setCurrentAdvert(null);
        setCurrentAdBreak(null);
    }

    /**
     * onAdvertEnd may close the break when it removes the last advert, so onAdvertBreakStart runs
     * after it to reopen one.
     */
    public final synchronized void onAdvertStart(Advert aAdvert, long aTimestamp) {
        // stop current advert if it's running
        onAdvertEnd();
        // initiate new ad break if not already active
        onAdvertBreakStart();
        // set current break
        setCurrentAdBreak(mAdBreaks.size() > 0 ? mAdBreaks.get(0) : null);
        // Without a queued break, no advert is started or reported.
        if (getCurrentAdBreak() == null) {
            YoLog.e(Constant.getLogTag(), "*** AdBreak is NULL ***");
            return;
        }
        setCurrentAdvert(aAdvert);
        aAdvert.setStartMillis(aTimestamp);
        if (aAdvert.isFiller()) {
            YoLog.d(512, Constant.getLogTag(), "Filler duration countdown: " + aAdvert.getDuration());
        }
        YoLog.d(256, Constant.getLogTag(), "Advert count: " + getCurrentAdBreak().getAdverts().size());
        // emit event
        for (AnalyticEventListener eventListener : (Collection<AnalyticEventListener>) getListeners("advertstart")) {
            eventListener.onAdvertStart(aAdvert);
        }
        fireImpressionReport();
        // fire trackers due at advert start
        fireAllDueTrackingReports(1L);
    }

    public final synchronized void onAdvertEnd() {
        if (getCurrentAdvert() == null)
            return;
        // Cancelled first, so the watchdog cannot end this advert a second time.
        cancelScheduleWatchdog();
        // fire all tracking events that were not previously fired
        fireAllDueTrackingReports(getCurrentAdvert().getDuration());
        for (AnalyticEventListener eventListener : (Collection<AnalyticEventListener>) getListeners("advertend")) {
            eventListener.onAdvertEnd(getCurrentAdvert());
        }
        // schedule ad break to end in one segment if there are more adverts, allowing for offset of any li-interactive unit
        boolean isInteractive = getCurrentAdvert().hasLinearInteractiveUnit();
        // A current advert implies a current break, because onAdvertStart returns before setting
        // the advert when the break is null.
        getCurrentAdBreak().removeAdvert(getCurrentAdvert());
        YoLog.d(256, Constant.getLogTag(), "Removed advert, remaining: " + getCurrentAdBreak().getAdverts().size());
        setCurrentAdvert(null);
        // must be last
        if (getCurrentAdBreak().getAdverts().isEmpty()) {
            onAdvertBreakEnd();
        } else {
            scheduleAdvertBreakEnd(isInteractive ? mTargetDuration : mInterSegmentTimeout);
        }
    }

    @Override
    public synchronized void onPlaybackBufferingEnd() {
        super.onPlaybackBufferingEnd();
        // Resume timing only when buffering ended into PLAYING. Without an advert, watch for the
        // break to close.
        if (getPlaybackState() == PlaybackState.PLAYING) {
            if (getCurrentAdvert() != null) {
                getCurrentAdvert().ResumedAt(System.currentTimeMillis());
                scheduleAdvertEnd(null);
            }
            else {
                scheduleAdvertBreakEnd(mTargetDuration >> 1);
            }
        }
    }

    @Override
    public synchronized void onPlaybackBufferingStart() {
        super.onPlaybackBufferingStart();
        // When already paused, onPlaybackPause has recorded the pause time.
        if (getPlaybackState() != PlaybackState.PAUSED) {
            cancelScheduleWatchdog();
            if (getCurrentAdvert() != null) {
                getCurrentAdvert().PausedAt(System.currentTimeMillis());
            }
        }
    }

    @Override
    public synchronized void onPlaybackPause() {
        if (getPlaybackState() != PlaybackState.PAUSED) {
            super.onPlaybackPause();
            cancelScheduleWatchdog();
            // Buffering start has already recorded PausedAt, so it is not recorded twice.
            if (getCurrentAdvert() != null && !isPlaybackBuffering()) {
                getCurrentAdvert().PausedAt(System.currentTimeMillis());
            }
        }
    }

    @Override
    public synchronized void onPlaybackStart() {
        PlaybackState state = getPlaybackState();
        // Resume only from a real pause. When buffering is still in progress, the buffering-end
        // handler resumes instead.
        if (state == PlaybackState.PAUSED && !isPlaybackBuffering()) {
            if (getCurrentAdvert() != null) {
                getCurrentAdvert().ResumedAt(System.currentTimeMillis());
                scheduleAdvertEnd(null);
            }
            else {
                scheduleAdvertBreakEnd(mInterSegmentTimeout);
            }
        }
        if (state != PlaybackState.PLAYING) {
            super.onPlaybackStart();
            // The poller starts on the first move into PLAYING and is not restarted while it runs.
            if (mAnalyticPoller != null && !mAnalyticPoller.isRunning())
                mAnalyticPoller.start();
        }
    }

    public final synchronized void onSessionStateChanged(AnalyticPayload aPayload) {
        // The server's retry value becomes the target duration that the watchdog timeouts derive
        // from.
        mTargetDuration = aPayload.getRetry();
        if (aPayload.isVastPayload()) {
            AdBreak adBreak = ((VastPayload)aPayload).getAdbreak();
            // A VAST break with no adverts is dropped, and any pending metadata stays pending.
            if (!adBreak.hasAdverts()) {
                return;
            }
            mAdBreaks.add(adBreak);
            YoLog.d(256, Constant.getLogTag(), "Received " + adBreak.getAdverts().size() + " adverts in 1 break, new break size:"
                               + mAdBreaks.size());
            // process any pending metadata
            if (mPendingTimedMetadata != null) {
                YoLog.d(32, Constant.getLogTag(), "Process pending metadata: " + mPendingTimedMetadata);
                // Replay the tag that arrived before its advert. Now that the break is queued, it
                // can match.
                onTimedMetadataImpl(mPendingTimedMetadata);
                mPendingTimedMetadata = null;
            }
            for (AnalyticEventListener eventListener : (Collection<AnalyticEventListener>) getListeners("vast")) {
                eventListener.onVastReceived((VastPayload) aPayload);
            }
        }
        else {
            // add ad breaks to analytic queue
            List<AdBreak> adBreaks = ((VmapPayload)aPayload).getAdBreaks();
            Iterator<AdBreak> breakIter = adBreaks.iterator();
            while (breakIter.hasNext()) {
                AdBreak adBreak = breakIter.next();
                // A break with neither adverts nor trackers is ignored. A break with trackers but
                // no adverts only schedules its break trackers and is never queued.
                if (!adBreak.hasAdverts() && !adBreak.hasTrackingEvents())  {
                    YoLog.w(Constant.getLogTag(), "Discarding empty ad break");
                    continue;
                }
                if (!adBreak.hasAdverts()) {
                    // schedule the break's trackers only
                    scheduleAdBreakTrackingReport(adBreak.getTimeBasedTrackingReport("breakStart"));
                    scheduleAdBreakTrackingReport(adBreak.getTimeBasedTrackingReport("breakEnd"));
                    continue;
                }
                mAdBreaks.add(adBreak);
            }
        }
    }

    public final synchronized void onTimedMetadata(TimedMetadata aTimedMetadata) {
        YoLog.d(32, Constant.getLogTag(), "(Session:" + Integer.toHexString(System.identityHashCode(this)) + ") Received metadata: " + aTimedMetadata + ", timestamp: " + aTimedMetadata.getTimestamp());
        onTimedMetadataImpl(aTimedMetadata);
    }

    public final synchronized void onTimedMetadataImpl(TimedMetadata aTimedMetadata) {
        // Only process timed metadata if not buffering
        if (isPlaybackBuffering()) {
            YoLog.w(Constant.getLogTag(), "Playback buffering - should not be receiving timed metadata");
            return;
        }

        // don't process null metadata or non-advert metadata
        if (aTimedMetadata == null || !aTimedMetadata.isAdvert()) {
            YoLog.d(32, Constant.getLogTag(), "Non-advert metadata: " + aTimedMetadata);
            return;
        }

        // discard duplicates
        scheduleAdvertEnd(aTimedMetadata);
        // The watchdog was re-armed just above, before this check, so a duplicate tag still keeps
        // the current advert alive.
        if (aTimedMetadata.isDuplicate(mLastTimedMetadata)) {
            YoLog.d(32, Constant.getLogTag(), "Duplicate metadata: " + aTimedMetadata);
            return;
        }

        String velnodexId = aTimedMetadata.getMediaId();

        // see if there is a matching advert
        int advertIndex = getFirstAdvertIndex(velnodexId);

        // With no matching advert, a first-in-sequence tag is parked until a VAST response
        // arrives. Clearing mLastTimedMetadata makes the next tag compare against nothing.
        if (advertIndex == -1) {
            // no matching advert found
            // record and process later (only if the match is for the first tag in sequence)
            if (aTimedMetadata.isFirstInSequence()) {
                YoLog.d(32, Constant.getLogTag(), "Pending metadata for advert: " + velnodexId);
                mPendingTimedMetadata = aTimedMetadata;
                mLastTimedMetadata = null;
            }
            // start ad break if not already processing
            onAdvertBreakStart();
            return;
        }
        // Process advert
        Advert advert = mAdBreaks.get(0).getAdverts().get(advertIndex);

        Advert currentAdvert = getCurrentAdvert();

        if (isMetadataInSequence(mLastTimedMetadata, aTimedMetadata)) {
            // update last metadata and advert references
            mLastTimedMetadata = aTimedMetadata;

            if (aTimedMetadata.isFirstInSequence()) {
                // start new advert
                onAdvertStart(advert, System.currentTimeMillis());
                // update li-interactive if appropriate
                if (advert.hasLinearInteractiveUnit()) {
                    advert.getLinearCreative().getInteractiveUnit().setSession(this);
                    // The tag offset is scaled by 1000 and rounded: 1.2345 becomes 1235.
                    advert.getLinearCreative().getInteractiveUnit().setOffset(Math.round((aTimedMetadata.getOffset() * 1000)));
                }
            }
            else
            if (aTimedMetadata.isLastInSequence()) {
                if (currentAdvert != null) {
                    // a filler is ended by the watchdog, otherwise simply end advert
                    if (!currentAdvert.isFiller()) {
                        onAdvertEnd();
                    }
                }
            }
            else if (currentAdvert != null) {
                // check if filler has expired
                if (aTimedMetadata.getTypeWithinSegment() == TimedMetadata.TypeWithinSegment.END && currentAdvert.isFiller() && hasFillerExpired()) {
                    // set ad break as complete
                    YoLog.d(512, Constant.getLogTag(), "Filler expired, ending advert and break");
                    onAdvertEnd();
                }
                // fire tracker
                else {
                    // may be negative if break follows advert
                    fireAllDueTrackingReports(Math.max(aTimedMetadata.getTimestamp() - currentAdvert.getStartMillis(), 0L));
                }
            }
            else {
                // delayed Advert start
                onAdvertBreakStart();
            }
            return;
        }

        // metadata is out of sequence
        YoLog.d(32, Constant.getLogTag(), "Metadata out of sequence");

        // use last metadata since it is out of sequence
        mPendingTimedMetadata = null;
        // An out-of-sequence tag becomes the new reference, and any parked tag is discarded.
        mLastTimedMetadata = aTimedMetadata;
        if (currentAdvert != null) {
            // more than one advert in an ad break
            if (!currentAdvert.getVelnodexId().equals(advert.getVelnodexId())) {
                // if we were given the first metadata, start an advert immediately, otherwise wait for timeout
                onAdvertEnd();
                if (aTimedMetadata.isFirstInSequence()) {
                    onAdvertStart(advert, System.currentTimeMillis());
                }
            }
        }
        // no current advert
        else {
            if (aTimedMetadata.isFirstInSequence())
                onAdvertStart(advert, System.currentTimeMillis());
            // what's running and what should be running aren't the same
            else scheduleAdvertBreakEnd(mInterSegmentTimeout);
        }
    }

    /**
     * Watchdog run when timed metadata is not received in time.
     */
    public class MetadataWatchdog implements Runnable {

        /**
         * A pending tag also makes run() close the whole break, since its advert never arrived.
         */
        public final Boolean mEndBreak;  // true if watchdog is closing the whole adbreak, otherwise, just the advert

        public MetadataWatchdog( boolean aEndBreak ) {
            mEndBreak = aEndBreak;
        }

        @Override
        public void run() {

            // Runs on mExecutor's thread. The handlers it calls are synchronized on the session.
            YoLog.w(Constant.getLogTag(), "Watchdog timer expired before metadata was received");
            if (mEndBreak || mPendingTimedMetadata != null) {
                onAdvertBreakEnd();
            }
            else {
                onAdvertEnd();
            }
        }
    }

    @Override
    public void pingUrl(Advert aAdvert, String aEvent, String aUrl, SessionProperties aSessionProperties, int aAdBreakDuration) {
        // need cache buster
        if (aAdvert != null && !TextUtils.isEmpty(aEvent) && !TextUtils.isEmpty(aUrl)) {
            // url encode fields in correct field order
            String assetEncoded = aAdvert.getLinearCreative().getAssetUri();
            // The content playhead is always reported as 00:00:00.
            String contentPlayheadEncoded = "00:00:00";
            try {
                // If encoding fails, the unencoded values are substituted.
                assetEncoded = URLEncoder.encode(assetEncoded, "UTF-8");
                contentPlayheadEncoded = URLEncoder.encode(contentPlayheadEncoded, "UTF-8");
            }
            catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // generate cache buster
            Random random = new Random(); // returns [0, n)
            // A fresh cache buster per ping, so repeated reports are not served from a cache.
            String random8 = Integer.toString(random.nextInt(90000000) + 10000000);

            // Actual duration
            String actualDuration = ConversionUtils.millisToTimeString(aAdBreakDuration);

            // Only these macros are replaced. Any other bracketed macro is sent as is.
            String reporturl = aUrl.replace("[ASSETURI]", assetEncoded)
                                   .replace("[CACHEBUSTING]", random8)
                                   .replace("[CONTENTPLAYHEAD]", contentPlayheadEncoded)
                                   .replace("[YO:ACTUAL_DURATION]", actualDuration);
            YoLog.d(16, Constant.getLogTag(), "Ping report url: " + reporturl);

            getSessionProperties().getProtectedConnection();
            // Fire-and-forget GET. No response is handled here.
            HttpConnection.getForget(new HttpRequest(reporturl, aSessionProperties.getUserAgent(), aSessionProperties.getMaxNumberOfHttpRedirects()));
        }
    }

    public final synchronized void scheduleAdvertBreakEnd( int aTimeout ) {
        cancelScheduleWatchdog();
        // With no executor, nothing is scheduled and any previous watchdog stays cancelled.
        if (mExecutor != null) {
            // start const watch dog timer
            mAdvertEndWatchdog = mExecutor.schedule(new MetadataWatchdog(true), aTimeout, TimeUnit.MILLISECONDS);
            YoLog.d(1024, Constant.getLogTag(), "Scheduled adbreak end watchdog timer: " + aTimeout + "ms");
        }
    }

    public final synchronized void scheduleAdvertEnd( TimedMetadata aTimedMetadata ) {
        cancelScheduleWatchdog();
        if (mExecutor != null) {
            // set-up watchdog timer to detect metadata timeout
            // Timeout is the inter-segment timeout for end-of-segment metadata, otherwise half the target duration (at least 2500ms)
            int timeout = getMetadataTimeout(aTimedMetadata);
            mAdvertEndWatchdog = mExecutor.schedule(new MetadataWatchdog(false), timeout, TimeUnit.MILLISECONDS);
            YoLog.d(1024, Constant.getLogTag(), "Scheduled advert end watchdog timer: " + timeout + "ms");
        }
    }

    /**
     * Set {@link EventSource} to provide {@link TimedMetadata} to Session.
     *
     * @param aEventSource {@link EventSource}.
     */
    public void setTimedMetadataSource(EventSource aEventSource) {
        mTimedMetadataEventSource = aEventSource;
        mTimedMetadataEventListener = new EventListener() {
            @Override
            public void handle(Event aEvent) {
                onTimedMetadata((TimedMetadata) aEvent.getPayload());
            }
        };
        mTimedMetadataEventSource.addListener(mTimedMetadataEventListener);
    }

    @Override
    public synchronized void shutdown() {
        super.shutdown();

        // Detach the metadata source first so no tag arrives during teardown. Then cancel the
        // watchdog and stop polling.
        if (mTimedMetadataEventSource != null)
            mTimedMetadataEventSource.removeListener(mTimedMetadataEventListener);
        mTimedMetadataEventListener = null;

        cancelScheduleWatchdog();
        if (mAnalyticPoller != null) {
            mAnalyticPoller.shutdown();
            mAnalyticPoller = null;
        }
        YoLog.d(256, Constant.getLogTag(), "resources released");
    }
}
