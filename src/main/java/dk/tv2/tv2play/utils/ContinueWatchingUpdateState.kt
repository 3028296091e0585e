/*
 * A two-value switch, BLOCKED or ALLOWED, for the continue-watching update state.
 */
package dk.tv2.tv2play.utils

enum class ContinueWatchingUpdateState {
    BLOCKED, ALLOWED
}
