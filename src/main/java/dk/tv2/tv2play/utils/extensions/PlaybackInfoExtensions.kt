/*
 * Treats playback info as empty when its guid is empty; since the extension sits inside an object,
 * callers must import it before use.
 */
package dk.tv2.tv2play.utils.extensions

import dk.tv2.tv2play.apollo.entity.entity.PlaybackInfo

object PlaybackInfoExtensions {
    fun PlaybackInfo.isEmpty() = guid.isEmpty()
}
