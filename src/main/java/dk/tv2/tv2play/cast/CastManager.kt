/*
 * Wraps the Cast framework's current session so the app can read connection, mute, volume,
 * playback and subtitle state and send commands to the receiver. Almost every member walks the
 * nullable chain from the provider's session manager to the current cast session and its remote
 * media client. When any link is missing, it falls back to a default such as false, an empty
 * string, 1.0 or UNKNOWN instead of failing. Starting playback is asynchronous: login info is
 * fetched, turned into load options and media info, and then loaded on the UI scheduler, with
 * errors handed to the promoter. The promoter receives session events and also serves as this
 * class's StatePromoter through delegation.
 */
package dk.tv2.tv2play.cast

import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaSeekOptions
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.MediaTrack
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import dk.tv2.player.core.PlayerInitiationType
import dk.tv2.tv2play.apollo.usecase.cast.CastLoginInfoUseCase
import dk.tv2.tv2play.ui.cast.CastControlsMediaState
import dk.tv2.tv2play.ui.cast.CastMediaStatusResolver
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.Disposable
import org.json.JSONException
import timber.log.Timber

class CastManager(
    private val castSessionManagerProvider: CastSessionManagerProvider,
    private val castLoginInfoUseCase: CastLoginInfoUseCase,
    private val mediaInfoFactory: MediaInfoFactory,
    private val uiScheduler: Scheduler,
    private val castStatusResolver: CastMediaStatusResolver,
    private val promoter: CastStatePromoter = CastStatePromoter()
) : StatePromoter by promoter {

    companion object {
        /**
         * Remote media client positions are in milliseconds, so this is a 15 second skip for
         * forward and rewind.
         */
        private const val SKIP_TIME = 15000L
        /**
         * Key under the custom data "tracks" object; when subtitles are turned on, this track is
         * preferred over the open caption one.
         */
        private const val CLOSE_CAPTION_TRACK = "closedCaption"
        private const val OPEN_CAPTION_TRACK = "openCaption"
    }

    /**
     * Starts out disposed so the first startCasting can dispose it without a null check; it only
     * ever holds the latest load request.
     */
    private var disposable: Disposable = Disposable.disposed()

    init {

        // Registered once at construction; if the session manager is null at that moment, no
        // listener is added and nothing here retries.
        castSessionManagerProvider.sessionManager?.addSessionManagerListener(promoter)
    }

    val isCastDeviceConnected: Boolean
        get() =
        castSessionManagerProvider.sessionManager?.currentCastSession?.isConnected ?: false

    fun isCastPlayingVideo() =
        castSessionManagerProvider.sessionManager?.currentCastSession?.remoteMediaClient?.isPlaying
            ?: false

    fun getCastDeviceName() =
        castSessionManagerProvider.sessionManager?.currentCastSession?.castDevice?.friendlyName ?: ""

    /**
     * Checks the connection first, so a disconnected session never reports itself as muted.
     */
    fun isCastSessionMuted(): Boolean {
        return isCastDeviceConnected &&
            (castSessionManagerProvider.sessionManager?.currentCastSession?.isMute ?: false)
    }

    val castContentId: String?
        get() =
        castSessionManagerProvider.sessionManager
            ?.currentCastSession
            ?.remoteMediaClient
            ?.mediaInfo
            ?.contentId

    /**
     * Reads the current queue item's media rather than mediaInfo as castContentId does; with no
     * client the left side is null and the result is false.
     */
    fun isPlayingTheSame(guid: String): Boolean =
        castSessionManagerProvider.sessionManager?.currentCastSession?.remoteMediaClient?.currentItem?.media?.contentId == guid

    fun disconnectCastDevice() {
        castSessionManagerProvider.sessionManager?.endCurrentSession(true)
    }

    fun startCastingVod(guid: String, progress: Long, initiationType: PlayerInitiationType = PlayerInitiationType.MANUAL) {
        // VOD starts at the given progress, while live is always loaded at position 0.
        startCasting(guid, MediaInfo.STREAM_TYPE_NONE, progress, initiationType)
    }

    fun startCastingLive(guid: String, initiationType: PlayerInitiationType = PlayerInitiationType.MANUAL) {
        startCasting(guid, MediaInfo.STREAM_TYPE_LIVE, 0, initiationType)
    }

    private fun startCasting(
        guid: String,
        streamType: Int,
        position: Long,
        initiationType: PlayerInitiationType
    ) {
        // Cancels any load still in flight so that only the most recent start request can reach
        // the receiver.
        disposable.dispose()
        // Falls back to an empty model name when no device is attached; the name is passed to the
        // login info request.
        val modelName = castSessionManagerProvider.sessionManager?.currentCastSession?.castDevice?.modelName ?: ""
        disposable = castLoginInfoUseCase
            .getCastLoginInfo(initiationType, modelName)
            .map {
                mediaInfoFactory.createMediaLoadOptions(position, it)
            }
            .map {
                // Pairs the media info with the load options so both reach the subscriber
                // together.
                Pair(
                    mediaInfoFactory.createMediaInfo(guid, streamType),
                    it
                )
            }
            .observeOn(uiScheduler)
            .subscribe(
                {
                    val (mediaInfo, mediaLoadOptions) = it

                    // The connection is checked again on the UI thread, so if the device dropped
                    // while login info was loading, the load is skipped without an error.
                    getRemoteMediaClient()?.load(
                        mediaInfo,
                        mediaLoadOptions
                    )
                },
                { error ->
                    promoter.onCastError(error)
                }
            )
    }

    private fun getRemoteMediaClient(): RemoteMediaClient? {
        if (isCastDeviceConnected) {
            return castSessionManagerProvider
                .sessionManager
                ?.currentCastSession
                ?.remoteMediaClient
        }
        return null
    }

    fun muteCastSession() {
        castSessionManagerProvider.sessionManager?.currentCastSession?.setMute(true)
    }

    fun unmuteCastSession() {
        castSessionManagerProvider.sessionManager?.currentCastSession?.setMute(false)
    }

    /**
     * Returns the raw Cast player state constant, while castMediaStatus maps the full status
     * through the resolver.
     */
    fun getCastMediaClientStatus(): Int {
        return castSessionManagerProvider.sessionManager?.currentCastSession?.remoteMediaClient?.mediaStatus?.playerState
            ?: MediaStatus.PLAYER_STATE_UNKNOWN
    }

    val castMediaStatus: CastControlsMediaState
        get() = castSessionManagerProvider
            .sessionManager
            ?.currentCastSession
            ?.remoteMediaClient
            ?.mediaStatus
            ?.let { castStatusResolver.resolve(it) }
            ?: CastControlsMediaState.UNKNOWN

    fun isCastMediaSubtitlesAvailable(): Boolean {
        return castSessionManagerProvider
            .sessionManager
            ?.currentCastSession
            ?.remoteMediaClient
            ?.mediaInfo
            ?.mediaTracks?.any { it.type == MediaTrack.TYPE_TEXT }
            ?: false
    }

    fun activateSubtitlesMediaTrack() {
        // Tries the closed caption id from custom data first, then the open caption id, then the
        // first TEXT track; for example, with only open caption present, its trackId is used.
        val mediaTrackId = getTrackId(CLOSE_CAPTION_TRACK)
            ?: getTrackId(OPEN_CAPTION_TRACK)
            ?: getTextMediaTracks().firstOrNull()?.id

        // Nothing is sent when there is no candidate track, or when it is already among the active
        // track ids.
        if (mediaTrackId == null || isMediaTrackEnabled(mediaTrackId)) {
            return
        }

        // Sets the active set to this single id, replacing whatever track ids were active before.
        castSessionManagerProvider.sessionManager
            ?.currentCastSession
            ?.remoteMediaClient
            ?.setActiveMediaTracks(listOf(mediaTrackId).toLongArray())
    }

    private fun getTextMediaTracks(): List<MediaTrack> {
        val mediaTracks = castSessionManagerProvider
            .sessionManager
            ?.currentCastSession
            ?.remoteMediaClient
            ?.mediaInfo
            ?.mediaTracks

        return mediaTracks?.filter { it.type == MediaTrack.TYPE_TEXT } ?: emptyList()
    }

    private fun isMediaTrackEnabled(mediaTrackId: Long): Boolean {
        // A missing media status counts as no active tracks, so the lookup returns false.
        val activeTrackIds = castSessionManagerProvider
            .sessionManager
            ?.currentCastSession
            ?.remoteMediaClient
            ?.mediaStatus
            ?.activeTrackIds ?: emptyList<Long>().toLongArray()
        return activeTrackIds.contains(mediaTrackId)
    }

    fun deactivateSubtitlesMediaTrack() {

        val closeCaptionTrackId = getTrackId(CLOSE_CAPTION_TRACK)
        val openCaptionTrackId = getTrackId(OPEN_CAPTION_TRACK)

        // When both named tracks exist, subtitles are "turned off" by leaving only the open
        // caption track active; in every other case all active tracks are cleared.
        if (closeCaptionTrackId != null && openCaptionTrackId != null) {
            castSessionManagerProvider.sessionManager
                ?.currentCastSession
                ?.remoteMediaClient
                ?.setActiveMediaTracks(listOf(openCaptionTrackId).toLongArray())
        } else {

            castSessionManagerProvider.sessionManager
                ?.currentCastSession
                ?.remoteMediaClient
                ?.setActiveMediaTracks(emptyList<Long>().toLongArray())
        }
    }

    // Track ids are read from the "tracks" object in the media's custom data
    private fun getTrackId(trackName: String): Long? {
        // A missing "tracks" object, track name or "trackId" key throws JSONException, which is
        // logged and turned into null, just like a missing session link.
        try {
            return castSessionManagerProvider
                .sessionManager
                ?.currentCastSession
                ?.remoteMediaClient
                ?.mediaInfo
                ?.customData
                ?.getJSONObject("tracks")
                ?.getJSONObject(trackName)
                ?.getLong("trackId")
        } catch (e: JSONException) {
            Timber.d(e)
        }
        return null
    }

    fun endCurrentSession() {
        castSessionManagerProvider.sessionManager?.endCurrentSession(true)
    }

    fun setVolume(volume: Double) {
        castSessionManagerProvider.sessionManager?.currentCastSession?.setVolume(volume)
    }

    fun getVolume(): Double {
        // Reports full volume (1.0) when there is no connected session.
        return if (isCastDeviceConnected) {
            castSessionManagerProvider.sessionManager?.currentCastSession?.volume ?: 1.0
        } else {
            1.0
        }
    }

    /**
     * The position is absolute, in milliseconds, as MediaSeekOptions expects.
     */
    fun setVideoProgress(progress: Long) {
        MediaSeekOptions.Builder()
            .setPosition(progress)
            .build()
            .let { options ->
                castSessionManagerProvider
                    .sessionManager
                    ?.currentCastSession
                    ?.remoteMediaClient
                    ?.seek(options)
            }
    }

    fun forwardVideo() {
        castSessionManagerProvider
            .sessionManager
            ?.currentCastSession
            ?.remoteMediaClient
            ?.let {
                // The jump is based on the client's estimate of the current position; for example,
                // 100000 ms becomes a seek to 115000 ms.
                setVideoProgress(it.approximateStreamPosition + SKIP_TIME)
            }
    }

    fun rewindVideo() {
        castSessionManagerProvider
            .sessionManager
            ?.currentCastSession
            ?.remoteMediaClient
            ?.let {
                // For example, 60000 ms becomes a seek to 45000 ms.
                setVideoProgress(it.approximateStreamPosition - SKIP_TIME)
            }
    }

    fun playCurrentVideo() {
        castSessionManagerProvider.sessionManager
            ?.currentCastSession
            ?.remoteMediaClient
            ?.play()
    }

    fun pauseCurrentVideo() {
        castSessionManagerProvider.sessionManager
            ?.currentCastSession
            ?.remoteMediaClient
            ?.pause()
    }
}
