/*
 * Describes what to play as a Parcelable, and its update methods return a Request carrying the new
 * initiation type or start position.
 */
package dk.tv2.player.core

import android.os.Parcelable

interface Request : Parcelable {
    val channelImageUrl: String?
    val id: String
    val initiationType: PlayerInitiationType
    val requestAudioFocus: Boolean
    val skipAds: Boolean
    val startPosition: Long
    fun updateInitiationType(initiationType: PlayerInitiationType): Request
    fun updateStartPosition(newStartPosition: Long): Request
}
