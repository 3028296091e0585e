/*
 * Maps a series' playback entity to view data; a missing playback entity fragment leaves each
 * field at its empty default, with season number 0.
 */
package dk.tv2.play.mapper.entity

import dk.tv2.play.data.entity.EntityCommon
import dk.tv2.play.data.entity.PlaybackEntity
import dk.tv2.play.data.entity.Progress
import dk.tv2.play.fragments.fragment.SeriesFragment

/**
 * The free flag is always passed as false here, while the movie mappers read it from the fragment.
 */
fun SeriesFragment.PlaybackEntity.toViewData(): PlaybackEntity = PlaybackEntity(
    common = playbackEntityFragment?.entityFragment?.toViewData(false) ?: EntityCommon.EMPTY,
    whatsOnProductionCode = playbackEntityFragment?.whatsOnProductCode ?: "",
    seasonNumber = playbackEntityFragment?.seasonNumber ?: 0,
    progress = playbackEntityFragment?.progress?.progressFragment?.toViewData() ?: Progress.EMPTY,
)
