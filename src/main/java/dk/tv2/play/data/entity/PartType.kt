/*
 * Part kinds, parcelled by name, so renaming a constant breaks enumValueOf lookups.
 */
package dk.tv2.play.data.entity

enum class PartType {
    TEXT,
    IMAGEURL,
    PG,
    UNKNOWN
}
