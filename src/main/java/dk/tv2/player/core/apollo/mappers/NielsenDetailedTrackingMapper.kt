/*
 * Flattens the Nielsen nodes of a live-tracking result into DetailedNielsen entries. When the
 * tracking is not live tracking, or its Nielsen data or nodes are absent, the result is an empty
 * list.
 */
package dk.tv2.player.core.apollo.mappers

import dk.tv2.player.core.apollo.data.DetailedNielsen
import dk.tv2.player.mobile.Play_android_detailedNielsenTrackingQuery

internal fun Play_android_detailedNielsenTrackingQuery.Tracking.toDetailedTracking(): List<DetailedNielsen> =
    this.onLiveTracking?.nielsen?.nodes?.map { node -> node.toDetailedNielsenTracking() } ?: emptyList()

/**
 * The receiver is nullable, so a null node yields an entry with an empty tracking object, no ad
 * and zero start and stop instead of being dropped.
 */
private fun dk.tv2.player.mobile.Play_android_detailedNielsenTrackingQuery.Node?.toDetailedNielsenTracking(): DetailedNielsen {
    return DetailedNielsen(
        trackingObject = this?.trackingObject ?: "",
        ad = this?.ad ?: false,
        start = this?.start?.toLong() ?: 0,
        stop = this?.stop?.toLong() ?: 0
    )
}
