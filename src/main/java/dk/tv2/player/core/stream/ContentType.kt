/*
 * Marks a stream as either live or on-demand.
 */
package dk.tv2.player.core.stream

enum class ContentType {
    LIVE,
    VOD
}
