/*
 * Enumerates teaser entity kinds, each carrying a rawValue string spelled exactly like its
 * constant's name.
 */
package dk.tv2.play.data.entity

enum class TeaserEntityType(val rawValue: String) {
    BROADCAST("BROADCAST"),
    EPISODE("EPISODE"),
    EVENT("EVENT"),
    MOVIE("MOVIE"),
    SERIES("SERIES"),
    PAGE("PAGE"),
    PROGRAM("PROGRAM"),
    FOCUS_PAGE("FOCUS_PAGE"),
    CATEGORY("CATEGORY"),
    TOP_RESULTS("TOP_RESULTS")
}
