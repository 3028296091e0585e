/*
 * Lists the teaser entity kinds. Each constant's rawValue string equals its own name.
 */
package dk.tv2.tv2play.apollo.entity.entity

public enum class TeaserEntityType(val rawValue: String) {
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
