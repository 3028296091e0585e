/*
 * Maps the core Platform to the platform and content-site strings used in heartbeat context data,
 * and decides whether a site counts as free. PlayTV gives the TV platform and every other Platform
 * gives the app platform. Platforms not listed fall back to the guide site.
 */
package dk.tv2.player.adobe.heartbeat

import dk.tv2.player.core.Platform

const val PLATFORM = "android app"
const val PLATFORM_TV = "android tv"

const val SITE_PLAY = "tv2play"
const val SITE_PLAY_TV = "tv2play"
const val SITE_WEATHER = "tv2vejrapp"
const val SITE_GUIDE = "tv2tvtidapp"
const val SITE_NEWS = "tv2nyhedsapp"
const val SITE_SPORT = "tv2sportsapp"

fun Platform.toHeartbeatsPlatform(): String {
    return when (this) {
        Platform.PlayTV -> PLATFORM_TV
        else -> PLATFORM
    }
}

fun Platform.toContentSite(): String {
    return when (this) {
        Platform.PlayTV -> SITE_PLAY_TV
        Platform.Play -> SITE_PLAY
        Platform.Weather -> SITE_WEATHER
        Platform.News -> SITE_NEWS
        Platform.Sport -> SITE_SPORT
        else -> SITE_GUIDE
    }
}

/**
 * True only for the news, sport, weather and guide sites, so HeartbeatsContextDataMapper writes
 * the play-installed flag only for those sites.
 */
fun String.isFree(): Boolean {
    return this == SITE_NEWS || this == SITE_SPORT || this == SITE_WEATHER || this == SITE_GUIDE
}
