/*
 * Builds a Referred model from an entity's referral, and sets missing start and stop times to 0
 * and a missing guid or watermark to an empty string.
 */
package dk.tv2.tv2play.apollo.mapper.entity

import dk.tv2.tv2play.apollo.entity.entity.Referred
import dk.tv2.tv2play.apollo.entity.entity.TeaserEntityType
import dk.tv2.tv2play.fragments.fragment.EntityFragment

/**
 * If the referred entity or its type is absent, the type falls back to BROADCAST.
 */
fun EntityFragment.Referred.toViewData(): Referred =
    Referred(
        guid = entity?.guid ?: "",
        type = entity?.type?.toViewData() ?: TeaserEntityType.BROADCAST,
        start = start?.toLong() ?: 0L,
        stop = stop?.toLong() ?: 0L,
        watermark = entity?.teaser?.watermark ?: ""
    )
