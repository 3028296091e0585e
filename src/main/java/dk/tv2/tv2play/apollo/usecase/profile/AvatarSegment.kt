/*
 * Fixed set of avatar segment values, with no data or behaviour attached.
 */
package dk.tv2.tv2play.apollo.usecase.profile

enum class AvatarSegment {
    DEFAULT,
    CHILD,
}
