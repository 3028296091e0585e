package dk.tv2.play.adobe

import com.adobe.marketing.mobile.Media
import com.adobe.marketing.mobile.MediaTracker
import com.adobe.marketing.mobile.MobileCore
import dk.tv2.play.adobe.model.AdobeMeta
import dk.tv2.play.adobe.model.AdobePlatform
import io.reactivex.rxjava3.disposables.CompositeDisposable

// Tracks media playback events to Adobe; events sent before the tracker exists are queued.
class MediaWrapper {
    companion object {
        private const val UNDEFINED_VALUE = "undefined"
        private const val NOT_LOGGED_IN = "not logged in"
        private const val LOGGED_IN = "logged in"

        private const val KEY_VIDEO_ID = "video.id"
        private const val KEY_MCVID = "segment.mcvid"
        private const val KEY_TRACEID = "segment.traceid"
        private const val KEY_LOGIN_STATUS = "segment.loginStatus"
        private const val KEY_MEDIA_FRIENDLY_NAME = "media.friendlyName"
        private const val KEY_VIDEO_CATEGORY = "video.category"
        private const val KEY_VIDEO_LABELS = "video.labels"
        private const val KEY_VIDEO_PUBLICATION_DATE = "video.pubdate"
        private const val KEY_VIDEO_SUBTITLES_AVAILABLE = "video.subtitles_available"
        private const val KEY_VIDEO_SUBTITLES_ENABLED = "video.subtitles_enabled"
        private const val KEY_VIDEO_INITIATION_TYPE = "video.initiationtype"
        private const val KEY_VIDEO_STREAMING_TYPE = "video.streamingtype"
        private const val KEY_VIDEO_AD_ALLOWED = "video.adAllowed"
        private const val KEY_CUSTOMER_ID = "segment.custid"
        private const val KEY_CONTENT_SITE = "content.site"
        private const val KEY_CONTENT_PLATFORM = "content.platform"
    }

    // Region Properties ------------------------------------------------- >>
    private var mediaTracker: MediaTracker? = null
    private val pendingEvents = arrayListOf<(MediaTracker) -> Unit>()
    private val disposables = CompositeDisposable()
    private val subtitlesData: MutableMap<String, String> = mutableMapOf(
        KEY_VIDEO_SUBTITLES_AVAILABLE to UNDEFINED_VALUE,
        KEY_VIDEO_SUBTITLES_ENABLED to UNDEFINED_VALUE
    )

    // Region Private Methods ------------------------------------------------- >>

    private fun updateConfiguration(configurationMap: Map<String, Any>) {
        MobileCore.updateConfiguration(configurationMap)
    }

    /**
     * Creates the tracker object with config data.
     */
    private fun createTracker(channelTitle: String) {
        val config = mapOf(Pair("config.channel", channelTitle))
        mediaTracker = Media.createTracker(config)
    }

    fun trackBufferingStarted() {
        track { it.trackEvent(Media.Event.BufferStart, null, null) }
    }

    fun trackBufferingFinished() {
        track { it.trackEvent(Media.Event.BufferComplete, null, null) }
    }

    fun trackPlay() {
        return track { it.trackPlay() }
    }

    fun trackPause() {
        return track { it.trackPause() }
    }

    fun trackComplete() {
        return track { it.trackComplete() }
    }

    fun trackError(error: Throwable) {
        // Falls back to toString() when the throwable has no message, so a string is always sent.
        track { it.trackError(error.message ?: error.toString()) }
    }

    fun trackSeekStart() {
        return track { it.trackEvent(Media.Event.SeekStart, null, null) }
    }

    fun trackSeekComplete() {
        return track { it.trackEvent(Media.Event.SeekComplete, null, null) }
    }

    fun trackSubtitlesEnabled() {
        return track {
            // The state name must match the one used in trackSubtitlesDisabled, so the StateEnd
            // closes this state.
            it.trackEvent(
                Media.Event.StateStart,
                Media.createStateObject("ClosedCaptioning"),
                null
            )
        }
    }

    fun trackSubtitlesDisabled() {
        return track {
            it.trackEvent(
                Media.Event.StateEnd,
                Media.createStateObject("ClosedCaptioning"),
                null
            )
        }
    }

    fun updateQoEObject(bitrate: Long, startTime: Double, frameRate: Double, droppedFrames: Long) {
        track { it.updateQoEObject(getQoEObject(bitrate, startTime, frameRate, droppedFrames)) }
    }

    private fun getQoEObject(
        bitrate: Long,
        startTime: Double,
        frameRate: Double,
        droppedFrames: Long
    ): HashMap<String, Any> {
        return Media.createQoEObject(bitrate, startTime, frameRate, droppedFrames)
    }

    fun updateCurrentPlayhead(time: Double) {
        track { it.updateCurrentPlayhead(time) }
    }

    /**
     * True before startMediaTracking and again after trackSessionEnd.
     */
    fun isMediaTrackerEmpty() = mediaTracker == null

    private fun trackSessionStart(
        mediaInfo: Map<String, Any>,
        data: Map<String, String>
    ) {
        // Does nothing without a tracker. startMediaTracking creates the tracker just before
        // calling this.
        mediaTracker?.trackSessionStart(mediaInfo, data)
    }

    fun startMediaTracking(
        meta: AdobeMeta,
        configurationMap: Map<String, Any>,
        mcvid: String,
        userId: String?,
        traceId: String?,
        platform: AdobePlatform
    ) {
        // The upper-cased provider title becomes the tracker's "config.channel".
        val channelTitle = meta.contentProviderTitle.uppercase()
        // Configuration is applied before the tracker is created, and the session is started
        // before the pending events are replayed.
        updateConfiguration(configurationMap)
        createTracker(channelTitle = channelTitle)
        val trackingData = createTrackingData(meta, mcvid, userId, traceId, platform)
        trackSessionStart(mediaInfo = createMediaInfo(meta), data = trackingData)
        trackPendingEvents()
    }

    private fun trackPendingEvents() {
        // Replays the queued actions in the order they were queued, after trackSessionStart, so
        // they land inside the new session. The queue is cleared afterwards in every case, so no
        // action runs twice.
        pendingEvents.forEach { it.invoke(mediaTracker ?: return@forEach) }
        pendingEvents.clear()
    }

    fun trackSessionEnd() {
        // Drops actions queued without a session so they cannot replay into the next one. Nulling
        // the tracker makes later track calls queue again.
        pendingEvents.clear()
        mediaTracker?.trackSessionEnd()
        mediaTracker = null
        disposables.clear()
    }

    fun trackAdBreakStart(title: String, time: Long) {
        // The ad break is always reported at position 1, with the Long time passed as a Double.
        track { it.trackEvent(Media.Event.AdBreakStart, createAdBreakObject(title, time), null) }
    }

    fun trackAdBreakComplete() {
        track { it.trackEvent(Media.Event.AdBreakComplete, null, null) }
    }

    fun trackAdStart(title: String, id: String, duration: Long) {
        // The ad is always reported at position 1 within its break.
        track { it.trackEvent(Media.Event.AdStart, createAdObject(title, id, duration), null) }
    }

    fun trackAdComplete() {
        track { it.trackEvent(Media.Event.AdComplete, null, null) }
    }
    fun trackFullScreenStarted() {
        // The start and end of the same state both use the name "fullscreen", and mute works the
        // same way with "mute".
        track { it.trackEvent(Media.Event.StateStart, Media.createStateObject("fullscreen"), null) }
    }
    fun trackFullScreenStopped() {
        track { it.trackEvent(Media.Event.StateEnd, Media.createStateObject("fullscreen"), null) }
    }
    fun trackMuteRequested() {
        track { it.trackEvent(Media.Event.StateStart, Media.createStateObject("mute"), null) }
    }
    fun trackUnMuteRequested() {
        track { it.trackEvent(Media.Event.StateEnd, Media.createStateObject("mute"), null) }
    }

    /**
     * Invokes the action if the tracker has been created, and delays the action until the tracker
     * has been created if it has not been.
     */
    private fun track(action: (MediaTracker) -> Unit) {
        // A queued action is only replayed by the next startMediaTracking, which runs it after the
        // session start. When a tracker exists, let returns a non-null Unit, so the elvis branch
        // runs only when the tracker is null and never queues an action that already ran.
        mediaTracker?.let(action) ?: pendingEvents.add(action)
    }

    /**
     * Creates Ad Break object to pass to Adobe collector for the preroll ad
     * @property title - Of the preroll
     * @property time - start time of the ad break
     *
     * @return - Adobe created object
     */
    private fun createAdBreakObject(title: String, time: Long): Map<String, Any> =
        Media.createAdBreakObject(title, 1, time.toDouble())

    /**
     * Creates Ad object to pass to Adobe collector for the preroll ad
     * @property title - Of the preroll
     * @property id - Identifier of the preroll
     * @property duration- of the preroll
     *
     * @return - Adobe created object
     */
    private fun createAdObject(title: String, id: String, duration: Long): Map<String, Any> =
        Media.createAdObject(title, id, 1, duration.toDouble())

    /**
     * Creates MediaObject to pass to Adobe for tracking enrichment
     * @property info - object containing data about the content required for Adobe Media Object
     *
     * @return Adobes media object
     */
    private fun createMediaInfo(
        info: AdobeMeta,
    ): Map<String, Any> {
        // Live content uses the plain title and id. Other content uses the Adobe tracking title
        // and id.
        val title = if (info.isLive) info.title else info.adobeTrackingTitle
        val id = if (info.isLive) info.id else info.adobeTrackingId

        // isRadio takes precedence over isLive.
        val streamType: String =
            if (info.isRadio) "radio" else if (info.isLive) "live" else "vod"
        val mediaType: Media.MediaType =
            if (info.isRadio) Media.MediaType.Audio else Media.MediaType.Video

        return Media.createMediaObject(
            title, id, info.duration.toDouble(), streamType, mediaType
        )
    }

    /**
     * Creates Tracking Data object to pass to Adobe for tracking enrichment
     * @property meta - object containing data about the content
     * @property mcvid - the identifier needed by Adobe
     * @property userId - ID of the user
     * @property traceId - trace identifier, added when not blank
     * @property platform - Platform
     * @return tracking data to be used by Adobe
     */
    private fun createTrackingData(
        meta: AdobeMeta,
        mcvid: String,
        userId: String?,
        traceId: String?,
        platform: AdobePlatform
    ): Map<String, String> {
        return buildMap {
            this[KEY_VIDEO_AD_ALLOWED] = meta.isAdAllowed.toString()
            this[KEY_VIDEO_CATEGORY] = meta.category
            // Unlike streamType in createMediaInfo, this ignores isRadio. Live radio sends "radio"
            // as the media stream type but "live" here.
            this[KEY_VIDEO_STREAMING_TYPE] = if (meta.isLive) "live" else "vod"
            this[KEY_VIDEO_ID] = meta.id
            this[KEY_VIDEO_LABELS] = meta.labels
            this[KEY_VIDEO_INITIATION_TYPE] = meta.initiationType
            this[KEY_MEDIA_FRIENDLY_NAME] = meta.title
            // An empty publication date is left out instead of being sent as an empty value.
            if (meta.publicationDate.isNotEmpty()) {
                this[KEY_VIDEO_PUBLICATION_DATE] = meta.publicationDate
            }
            // Copies the subtitle values current at session start. Later setSubtitles calls do not
            // change a session that has already started. The values are never reset, so they carry
            // over into the next session; until set, they are "undefined".
            putAll(subtitlesData)
            // Login status only checks for null, while the customer id below also requires a
            // non-blank value. A blank userId therefore reports "logged in" without a customer id.
            this[KEY_LOGIN_STATUS] = if (userId != null) LOGGED_IN else NOT_LOGGED_IN
            if (traceId?.isNotBlank() == true) {
                this[KEY_TRACEID] = traceId
            }
            this[KEY_MCVID] = mcvid
            this[KEY_CONTENT_SITE] = "tv2play"
            this[KEY_CONTENT_PLATFORM] = platform.value
            if (userId?.isNotBlank() == true) {
                this[KEY_CUSTOMER_ID] = userId
            }
        }
    }

    fun setSubtitlesAvailable(isAvailable: Boolean) {
        subtitlesData[KEY_VIDEO_SUBTITLES_AVAILABLE] = isAvailable.toString()
    }

    fun setSubtitlesEnabled(isEnabled: Boolean) {
        subtitlesData[KEY_VIDEO_SUBTITLES_ENABLED] = isEnabled.toString()
    }
}
