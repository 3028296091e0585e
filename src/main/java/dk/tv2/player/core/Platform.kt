/*
 * Lists the client platforms, each with a string id, and maps each to a PlatformType: Play and
 * PlayTV become Play, all others Free.
 */
package dk.tv2.player.core

enum class Platform(val id: String) {
    Sport("sport_android"),
    News("news_android"),
    Weather("weather_android"),
    Guide("guide_android"),
    Play("play_android"),
    PlayTV("play_androidtv")
}

fun Platform.getPlatformType(): PlatformType {
    return when (this) {
        Platform.Play,
        Platform.PlayTV -> {
            PlatformType.Play
        }
        else -> {
            PlatformType.Free
        }
    }
}
