/*
 * Classifies Adobe tracking data by matching its type against the vod and live constants.
 */
package dk.tv2.tv2play.utils.extensions

import dk.tv2.player.core.meta.tracking.AdobeTracking

const val TYPE_VOD = "vod"
const val TYPE_LIVE = "live"

fun AdobeTracking.isVod(): Boolean {
    return this.type == TYPE_VOD
}

fun AdobeTracking.isLive(): Boolean {
    return this.type == TYPE_LIVE
}
