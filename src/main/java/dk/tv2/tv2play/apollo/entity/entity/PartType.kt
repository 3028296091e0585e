/*
 * Lists the kinds a Part value can take.
 */
package dk.tv2.tv2play.apollo.entity.entity

enum class PartType {
    TEXT,
    IMAGEURL,
    PG,
    UNKNOWN
}
