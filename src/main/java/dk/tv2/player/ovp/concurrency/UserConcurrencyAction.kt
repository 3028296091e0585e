/*
 * User actions reported with lock requests; each value string equals its constant's name.
 */
package dk.tv2.player.ovp.concurrency

enum class UserConcurrencyAction(val value: String) {
    PLAY("PLAY"),
    START("START"),
    SCRUB("SCRUB"),
    PAUSE("PAUSE"),
    STOP("STOP"),
    EXIT("EXIT")
}
