/*
 * Maps a referred entity to Referred. A missing entity gives an empty guid and watermark and type
 * BROADCAST, and a missing start or stop becomes 0.
 */
package dk.tv2.play.mapper.entity

import dk.tv2.play.data.entity.Referred
import dk.tv2.play.data.entity.TeaserEntityType
import dk.tv2.play.fragments.fragment.EntityFragment

fun EntityFragment.Referred.toViewData() =
    Referred(
        guid = this.entity?.guid ?: "",
        type = this.entity?.type?.toViewData() ?: TeaserEntityType.BROADCAST,
        start = this.start?.toLong() ?: 0L,
        stop = this.stop?.toLong() ?: 0L,
        teaserWatermark = this.entity?.teaser?.watermark ?: "",
    )
