/*
 * Adapts the app's Player interface onto the controller of the given player view. Opening a
 * VideoStream maps it to a PlayerConfig, releases the controller, attaches promoter and the
 * metadata and timeline promoters as controller listeners, opens the config, and then sets the
 * starting volume and looks up the thumbnail component. Caller listener registrations are
 * forwarded to the matching promoter instead of the controller. close detaches the same listeners
 * that open attached and destroys the controller. Position and duration go through the resolvers,
 * while seeking and thumbnail lookups convert their time to microseconds first.
 */
package dk.tv2.player.core.player.presto.foreground

import android.graphics.Bitmap
import com.branovex.android.drm.DrmTodayConfiguration
import com.branovex.android.player.PlayerConfig
import com.branovex.android.player.PlayerController
import com.branovex.android.player.PlayerView
import com.branovex.android.player.exceptions.BranovexPlayerException
import com.branovex.sdk.thumbs.ThumbnailProvider
import dk.tv2.player.core.player.Player
import dk.tv2.player.core.player.presto.MetaDataPromoter
import dk.tv2.player.core.player.presto.PrestoDurationResolver
import dk.tv2.player.core.player.presto.PrestoPositionResolver
import dk.tv2.player.core.player.presto.TimeLinePromoter
import dk.tv2.player.core.player.presto.VideoMapper
import dk.tv2.player.core.player.presto.subtitles.PrestoPlayerViewSubtitlesToggle
import dk.tv2.player.core.stream.radio.RadioStream
import dk.tv2.player.core.stream.video.VideoStream
import dk.tv2.player.core.subtitles.SubtitlesToggle
import dk.tv2.player.core.utils.device.VolumeProvider
import java.util.concurrent.TimeUnit

/**
 * Player backed by the branovex PlayerController of the given view. Player, format, track and
 * renderer events go through promoter, and metadata and timeline events go through their own
 * promoters.
 */
internal class PrestoPlayer(
    private val playerView: PlayerView,
    private val promoter: PlayerStatePromoter = PlayerStatePromoter(playerView),
    private val subtitlesToggle: SubtitlesToggle = PrestoPlayerViewSubtitlesToggle(playerView),
    private val mapper: VideoMapper = VideoMapper(),
    private val metaDataPromoter: MetaDataPromoter = MetaDataPromoter(),
    private val timeLinePromoter: TimeLinePromoter = TimeLinePromoter(),
    private val volumeProvider: VolumeProvider = VolumeProvider(),

) : Player {

    /**
     * The controller is read from the view on every access instead of being cached, so calls
     * always use whatever controller the view currently holds.
     */
    private val controller: PlayerController
        get() = playerView.playerController

    /**
     * Set only by open, so it is null before the first open and also when the controller has no
     * thumbnail component; seek previews then do nothing.
     */
    private var thumbnailProvider: ThumbnailProvider? = null

    override fun open(video: VideoStream) {
        // The try covers both mapping and opening, so any IllegalArgumentException from either is
        // passed to promoter.onError and not thrown to the caller.
        try {
            open(mapper.mapToPresto(video))
        } catch (e: IllegalArgumentException) {
            promoter.onError(BranovexPlayerException(2, 27, "Unable to get presto config", e))
        }
    }

    private fun open(config: PlayerConfig) {
        // Releasing first drops any previous stream before the listeners are attached and the new
        // config is opened.
        controller.release()
        controller.addPlayerListener(promoter)
        controller.addFormatChangeListener(promoter)
        controller.addTrackSelectionListener(promoter)
        controller.addTimelineListener(timeLinePromoter)
        controller.addMetadataListener(metaDataPromoter)
        controller.addVideoRendererListener(promoter)
        // metaDataPromoter also listens to promoter, so it gets events relayed by promoter as well
        // as the controller's metadata events; close removes this link.
        promoter.addListener(metaDataPromoter)

        controller.open(config)

        setStartingVolume()
        // This lookup runs after controller.open, so the provider is taken from the controller
        // with the new config applied.
        thumbnailProvider = controller.getComponent(ThumbnailProvider::class.java)
    }

    private fun setStartingVolume() {
        val systemVolume = volumeProvider.getSystemVolume(playerView.context)
        // A system volume of 0 is replaced with full volume 1f, so a silenced device still starts
        // audible; any other value is passed on unchanged, e.g. 0.4f stays 0.4f.
        if (systemVolume == 0f) {
            controller.setVolume(1f)
        } else {
            controller.setVolume(systemVolume)
        }
    }

    override fun open(radio: RadioStream) = Unit

    override fun resume() = controller.play()

    override fun pause() = controller.pause()

    /**
     * stop only releases the stream: listeners stay attached and the controller is not destroyed,
     * unlike close, so open can be called again afterwards.
     */
    override fun stop() {
        controller.release()
    }

    override fun onVolumeChanged(volume: Int) {
        controller.setVolume(volume.toFloat())
    }

    override fun close() {
        controller.removePlayerListener(promoter)
        controller.removeFormatChangeListener(promoter)
        controller.removeTrackSelectionListener(promoter)
        controller.removeVideoRendererListener(promoter)
        controller.removeMetadataListener(metaDataPromoter)
        controller.removeTimelineListener(timeLinePromoter)
        promoter.removeListener(metaDataPromoter)
        controller.destroy()
    }

    override fun getPosition(unit: TimeUnit) = PrestoPositionResolver.getPosition(controller, unit)

    override fun getDuration(unit: TimeUnit) = PrestoDurationResolver.getDuration(controller, unit)

    /**
     * The incoming position is converted to microseconds before it reaches the controller, e.g.
     * 1500 in MILLISECONDS becomes 1,500,000.
     */
    override fun seekTo(position: Long, unit: TimeUnit) =
        controller.setPosition(TimeUnit.MICROSECONDS.convert(position, unit))

    override fun addListener(listener: Player.Listener) = promoter.addListener(listener)
    override fun removeListener(listener: Player.Listener) = promoter.removeListener(listener)

    /**
     * Error listeners are registered on promoter as well, through its addListener overload for
     * that listener type.
     */
    override fun addErrorListener(listener: Player.ErrorListener) = promoter.addListener(listener)
    override fun removeErrorListener(listener: Player.ErrorListener) = promoter.removeListener(listener)

    override fun enableSubtitles() = subtitlesToggle.enable()
    override fun disableSubtitles() = subtitlesToggle.disable()

    override fun addMetaDataListener(listener: Player.MetaDataListener) = metaDataPromoter.addListener(listener)
    override fun removeMetaDataListener(listener: Player.MetaDataListener) = metaDataPromoter.removeListener(listener)

    override fun addTimeLineListener(listener: Player.TimeLineListener) = timeLinePromoter.addListener(listener)
    override fun removeTimeLineListener(listener: Player.TimeLineListener) = timeLinePromoter.removeListener(listener)

    override fun onSeekProgressChanged(positionMs: Long, onThumb: (Bitmap) -> Unit) {
        // Milliseconds become microseconds, e.g. 2000 ms becomes 2,000,000. onThumb runs only when
        // a non-null bitmap arrives, and nothing happens while thumbnailProvider is null.
        val positionInMicros = TimeUnit.MILLISECONDS.toMicros(positionMs)
        thumbnailProvider?.getThumbnail(
            positionInMicros,
            { _, _, bitmap ->
                if (bitmap != null) onThumb(bitmap)
            },
            2
        )
    }

    /**
     * A session id is returned only when the current config's DRM configuration is a
     * DrmTodayConfiguration; having no config, no DRM, or another DRM type yields null.
     */
    override val sessionId: String?
        get() {
            return when (val drmConfiguration = controller.playerConfig?.drmConfiguration) {
                is DrmTodayConfiguration -> drmConfiguration.sessionId
                else -> null
            }
        }

}
