/*
 * Holds one short-EPG row for display; progress is its only mutable field, and start and stop are
 * plain integers.
 */
package dk.tv2.tv2play.ui.live.shortepg.compose

import android.graphics.Color

data class ShortEpgData(
    val contentProviderLogoUrl: String,
    val teaserImageUrl: String,
    val time: String,
    val currentProgramTitle: String,
    var progress: Float,
    val nextProgramTitle: String,
    val broadcastGuid: String,
    val isLive: Boolean = false,
    val isEmpty: Boolean = false,
    val contentProviderBackground: Int = Color.parseColor("#0A0F2C"),
    val start: Int,
    val stop: Int
)
