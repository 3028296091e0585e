/*
 * Lifecycle state of the app, where UNKNOWN counts as neither foregrounded nor backgrounded.
 */
package dk.tv2.player.conviva

enum class AppLifecycleState {
    UNKNOWN,
    BACKGROUNDED,
    FOREGROUNDED;

    val isForegrounded: Boolean
        get() = this == FOREGROUNDED
    val isBackgrounded: Boolean
        get() = this == BACKGROUNDED
}
