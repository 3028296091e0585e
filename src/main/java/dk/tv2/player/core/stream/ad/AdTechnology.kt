/*
 * Names how an ad was delivered and gives each kind a display string. UNKNOWN's display string is
 * empty.
 */
package dk.tv2.player.core.stream.ad

enum class AdTechnology(val value: String) {
    SERVER_SIDE("Server Side"),
    CLIENT_SIDE("Client Side"),
    UNKNOWN(""),
}
