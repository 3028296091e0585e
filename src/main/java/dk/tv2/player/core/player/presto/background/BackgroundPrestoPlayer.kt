/*
 * Adapts a PlayerController to the Player interface for background playback of video and radio
 * streams. Opening a stream releases the controller, registers the promoters as its listeners,
 * opens the mapped stream and starts playback. close unregisters the promoters and destroys the
 * controller. Player listener registration is delegated to the promoters, which live as long as
 * this object, so listeners stay attached across stream changes. Subtitle and volume calls do
 * nothing.
 */
package dk.tv2.player.core.player.presto.background

import com.branovex.android.player.PlayerController
import dk.tv2.player.core.player.Player
import dk.tv2.player.core.player.presto.MetaDataPromoter
import dk.tv2.player.core.player.presto.PrestoDurationResolver
import dk.tv2.player.core.player.presto.PrestoPositionResolver
import dk.tv2.player.core.player.presto.TimeLinePromoter
import dk.tv2.player.core.player.presto.VideoMapper
import dk.tv2.player.core.stream.radio.RadioStream
import dk.tv2.player.core.stream.video.VideoStream
import java.util.concurrent.TimeUnit

internal class BackgroundPrestoPlayer(private val controller: PlayerController,
                             private val promoter: BackgroundPlayerStatePromoter = BackgroundPlayerStatePromoter(),
                             private val mapper: VideoMapper = VideoMapper(),
                             private val metaDataPromoter: MetaDataPromoter = MetaDataPromoter(),
                             private val timeLinePromoter: TimeLinePromoter = TimeLinePromoter()) : Player {

    override fun open(stream: VideoStream) {
        // The controller is released first, so any previously opened stream is dropped before the
        // new one is opened.
        controller.release()
        // The same promoter is passed three times because it implements the player, format-change
        // and track-selection listener interfaces; these registrations are removed only in close.
        controller.addPlayerListener(promoter)
        controller.addFormatChangeListener(promoter)
        controller.addTrackSelectionListener(promoter)
        controller.addMetadataListener(metaDataPromoter)
        controller.addTimelineListener(timeLinePromoter)
        controller.open(mapper.mapToPresto(stream))
        // Playback starts immediately after opening, so callers need not call resume themselves.
        this.resume()
    }

    /**
     * This follows the same sequence as the video overload; only the stream mapping differs.
     */
    override fun open(stream: RadioStream) {
        controller.release()
        controller.addPlayerListener(promoter)
        controller.addFormatChangeListener(promoter)
        controller.addTrackSelectionListener(promoter)
        controller.addMetadataListener(metaDataPromoter)
        controller.addTimelineListener(timeLinePromoter)
        controller.open(mapper.mapToPresto(stream))
        this.resume()
    }

    override fun resume() {
        controller.play()
    }

    override fun pause() {
        controller.pause()
    }

    /**
     * This releases the controller but leaves the promoters registered, whereas close also
     * unregisters them and destroys the controller.
     */
    override fun stop() {
        controller.release()
    }

    override fun close() {
        controller.removePlayerListener(promoter)
        controller.removeFormatChangeListener(promoter)
        controller.removeTrackSelectionListener(promoter)
        controller.removeMetadataListener(metaDataPromoter)
        controller.removeTimelineListener(timeLinePromoter)
        controller.destroy()
    }

    override fun getPosition(unit: TimeUnit): Long {
        return PrestoPositionResolver.getPosition(controller, unit)
    }

    override fun getDuration(unit: TimeUnit): Long {
        return PrestoDurationResolver.getDuration(controller, unit)
    }

    override fun seekTo(position: Long, unit: TimeUnit) {
        // The controller position is in microseconds; for example, seekTo(5, SECONDS) sets it to
        // 5,000,000.
        controller.position = TimeUnit.MICROSECONDS.convert(position, unit)
    }

    /**
     * Subtitle enabling and disabling are no-ops in this player.
     */
    override fun enableSubtitles() {}

    override fun disableSubtitles() {}

    override fun addListener(listener: Player.Listener) {
        promoter.addListener(listener)
    }

    override fun removeListener(listener: Player.Listener) {
        promoter.removeListener(listener)
    }

    /**
     * Error listeners go to the promoter's overloaded addListener, which keeps them in a separate
     * list that only onError notifies.
     */
    override fun addErrorListener(listener: Player.ErrorListener) {
        promoter.addListener(listener)
    }

    override fun removeErrorListener(listener: Player.ErrorListener) {
        promoter.removeListener(listener)
    }

    /**
     * Metadata listeners are held by the metadata promoter, which the controller calls once a
     * stream is opened.
     */
    override fun addMetaDataListener(listener: Player.MetaDataListener) {
        metaDataPromoter.addListener(listener)
    }

    override fun removeMetaDataListener(listener: Player.MetaDataListener) {
        metaDataPromoter.removeListener(listener)
    }

    /**
     * Timeline listeners are held by the timeline promoter and, like the other listeners, survive
     * reopening a stream.
     */
    override fun addTimeLineListener(listener: Player.TimeLineListener) {
       timeLinePromoter.addListener(listener)
    }

    override fun removeTimeLineListener(listener: Player.TimeLineListener) {
        timeLinePromoter.removeListener(listener)
    }

    /**
     * Volume changes are ignored.
     */
    override fun onVolumeChanged(volume: Int) {
    }
}
