/*
 * Defines the platform types and a match check where Unknown on either side matches any type.
 */
package dk.tv2.player.core

enum class PlatformType(val id: String) {
    Play("play"),
    Free("free"),
    Unknown("unknown");
}

fun PlatformType.isTheSame(platformType: PlatformType): Boolean {
    return if (this == PlatformType.Unknown || platformType == PlatformType.Unknown) {
        true
    } else {
        this == platformType
    }
}
