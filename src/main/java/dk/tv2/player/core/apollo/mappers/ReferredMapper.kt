/*
 * Turns a fragment's referred entry into Referred data with guid, type and start and stop times.
 */
package dk.tv2.player.core.apollo.mappers

import dk.tv2.player.core.apollo.data.Referred
import dk.tv2.player.mobile.fragments.fragment.EntityFragment
import dk.tv2.player.mobile.type.EntityType

/**
 * With no entity, type falls back to BROADCAST and guid to empty.
 */
internal fun EntityFragment.Referred.mapToReferredViewData(): Referred =
    Referred(
        guid = this.entity?.guid ?: "",
        type = this.entity?.type ?: EntityType.BROADCAST,
        start = this.start ?: 0.0,
        stop = this.stop ?: 0.0,
    )
