/*
 * Holds a dropped-frame count together with an elapsed time in milliseconds.
 */
package dk.tv2.player.core.stream.performance

data class DroppedFramesInfo(val count: Int, val elapsedMs: Long)
