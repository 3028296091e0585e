/*
 * Maps a series' playback entity to view data, reading every field through its playback entity
 * fragment. If that fragment is null, each field falls back to EMPTY, an empty string or season 0.
 * Common fields get false where movies pass their free flag.
 */
package dk.tv2.tv2play.apollo.mapper.entity

import dk.tv2.tv2play.apollo.entity.entity.EntityCommon
import dk.tv2.tv2play.apollo.entity.entity.PlaybackEntity
import dk.tv2.tv2play.apollo.entity.entity.Progress
import dk.tv2.tv2play.fragments.fragment.SeriesFragment

fun SeriesFragment.PlaybackEntity.toViewData(): PlaybackEntity {
    return PlaybackEntity(
        common = this.playbackEntityFragment?.entityFragment?.toViewData(false) ?: EntityCommon.EMPTY,
        productCode = this.playbackEntityFragment?.whatsOnProductCode ?: "",
        seasonNumber = this.playbackEntityFragment?.seasonNumber ?: 0,
        progress = this.playbackEntityFragment?.progress?.progressFragment?.toViewData() ?: Progress.EMPTY
    )
}
