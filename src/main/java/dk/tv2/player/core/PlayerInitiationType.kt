/*
 * Enumerates the ways playback can start or switch, each with a typeName string; several names
 * contain spaces and differ from the constant name, e.g. BUTTON_TO_START_OVER is "timeshifted".
 */
package dk.tv2.player.core

enum class PlayerInitiationType(val typeName: String) {
    MANUAL("manual"),
    AUTO_PLAY("autoplay"),
    AUTO_NEXT("autonext"),
    CONTINUE("continue"),
    START_OVER("start over"),
    MANUAL_NEXT("manual next"),
    WATCH_NEWEST("watch newest"),
    EPG_WATCH_LIVE("epg watch live"),
    EPG_START_OVER("epg start over"),
    EPG_WATCH_NOW("epg watch now"),
    AUTO_NEXT_LINEAR("auto next linear"),
    LIVE_START_OVER("live start over"),
    BUTTON_TO_START_OVER("timeshifted"),
    SEEK_TO_START_OVER("seek to timeshift"),
    BUTTON_START_OVER_TO_LIVE("timeshifted to live"),
    SEEK_START_OVER_TO_LIVE("seek to linear")
}
