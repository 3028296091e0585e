/*
 * Contract for a component that starts playback: live by guid, movies and programs with tracking
 * data, any entity with playback info, radio by guid, and related VOD or series listings.
 */
package dk.tv2.tv2play.utils.base

import dk.tv2.play.data.entity.Entity
import dk.tv2.player.core.PlayerInitiationType
import dk.tv2.tv2play.apollo.entity.entity.PlaybackInfo
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdData

interface PlayerHolder {
    /**
     * Callers that omit the initiation type get automatic-play initiation.
     */
    fun playLive(
        guid: String,
        icIdData: IcIdData,
        initiationType: PlayerInitiationType = PlayerInitiationType.AUTO_PLAY
    )

    fun playMovie(movie: Entity.Vod.Movie, icIdData: IcIdData, trackingEnabled: Boolean)

    fun playProgram(program: Entity.Vod.Program, icIdData: IcIdData, trackingEnabled: Boolean)

    /**
     * Tracking stays on unless the caller turns it off.
     */
    fun playVod(
        entity: Entity,
        playbackInfo: PlaybackInfo,
        trackingEnabled: Boolean = true
    )

    fun playRadio(
        guid: String
    )

    fun showRelatedVod(
        entity: Entity,
        playbackInfo: PlaybackInfo
    )

    fun showRelatedSeries(seriesGuid: String, playbackInfo: PlaybackInfo)
}
