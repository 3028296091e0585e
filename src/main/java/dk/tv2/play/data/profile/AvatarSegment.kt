/*
 * Lists two avatar segments, DEFAULT and CHILD.
 */
package dk.tv2.play.data.profile

enum class AvatarSegment {
    DEFAULT,
    CHILD
}
