/*
 * Turns the detailed Adobe tracking query result into one DetailedAdobeTracking per node under the
 * live tracking's adobe nodes. Each entry pairs the node's program, marked as non-ad with
 * adPosition 0, with its prerolls, marked as ads and numbered from 1. Missing strings become empty
 * and missing numbers become 0.
 */
package dk.tv2.player.core.apollo.mappers

import dk.tv2.player.core.apollo.data.DetailedAdobe
import dk.tv2.player.core.apollo.data.DetailedAdobeTracking
import dk.tv2.player.mobile.Play_android_detailedAdobeTrackingQuery

/**
 * A null onLiveTracking, adobe or nodes gives an empty list, while a null node still yields an
 * entry built from defaults.
 */
fun Play_android_detailedAdobeTrackingQuery.Tracking.toDetailedTracking(): List<DetailedAdobeTracking> =
    onLiveTracking?.adobe?.nodes?.map { it.toDetailedAdobeTracking() } ?: emptyList()

private fun Play_android_detailedAdobeTrackingQuery.Node?.toDetailedAdobeTracking(): DetailedAdobeTracking {
    val program = this?.program
    val prerolls = this?.prerolls

    return DetailedAdobeTracking(
        program = DetailedAdobe(
            id = program?.id,
            title = program?.title ?: "",
            duration = getProgramDuration(program),
            station = program?.broadcast ?: "",
            type = program?.type ?: "",
            ad = false, // Program is always video
            start = program?.start?.toLong() ?: 0,
            stop = program?.stop?.toLong() ?: 0,
            adPosition = 0,
        ),
        prerolls = prerolls?.nodes.toDetailedAdobePrerolls()
    )
}

/**
 * Negative durations are clamped, so -5 becomes 0, while preroll durations are not clamped.
 */
private fun getProgramDuration(program: Play_android_detailedAdobeTrackingQuery.Program?): Long {
    return (program?.duration?.toLong() ?: 0).coerceAtLeast(0)
}

/**
 * Prerolls are numbered in list order starting at 1, so the third preroll gets adPosition 3. The program
 * itself uses adPosition 0.
 */
private fun List<Play_android_detailedAdobeTrackingQuery.Node1?>?.toDetailedAdobePrerolls(): List<DetailedAdobe> {
    // A null element keeps its index, so it still takes a position.
    return this?.mapIndexed { index, node ->
        DetailedAdobe(
            id = node?.id,
            title = node?.title ?: "",
            duration = node?.duration?.toLong() ?: 0,
            station = node?.broadcast ?: "",
            type = node?.type ?: "",
            ad = true, // Preroll is always ads
            start = node?.start?.toLong() ?: 0,
            stop = node?.stop?.toLong() ?: 0,
            adPosition = index + 1L,
        )
    } ?: emptyList()
}
