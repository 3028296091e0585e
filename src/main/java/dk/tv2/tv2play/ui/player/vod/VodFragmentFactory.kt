/*
 * Chooses the fragment that shows details for a VOD entity, branching on its concrete subtype and
 * handing each one the icIdData from the playback info.
 */
package dk.tv2.tv2play.ui.player.vod

import androidx.fragment.app.Fragment
import dk.tv2.tv2play.apollo.entity.entity.Entity
import dk.tv2.tv2play.apollo.entity.entity.PlaybackInfo
import dk.tv2.tv2play.ui.player.vod.movie.info.MovieInfoFragment
import dk.tv2.tv2play.ui.player.vod.program.series.SeriesInfoFragment

object VodFragmentFactory {

    fun getVodFragmentByEntity(entity: Entity.Vod, playbackInfo: PlaybackInfo, trackingEnabled: Boolean): Fragment {
        // This when is used as an expression with no else branch, so every Vod subtype must have a
        // branch here.
        return when (entity) {
            is Entity.Vod.Movie -> {
                // Movies receive only the guid, and trackingEnabled is not passed on for them.
                MovieInfoFragment.newInstance(entity.common.guid, playbackInfo.icIdData)
            }
            is Entity.Vod.Series -> {
                SeriesInfoFragment.newInstance(
                    vod = entity, playbackInfo.icIdData, trackingEnabled
                )
            }
            is Entity.Vod.Episode -> {
                SeriesInfoFragment.newInstance(
                    vod = entity, playbackInfo.icIdData, trackingEnabled
                )
            }
        }
    }
}
