/*
 * Turns a Meta plus visitor, user and trace ids into the heartbeat context-data string map by
 * driving one HeartbeatsDataMapBuilder and returning a copy of its map. Which keys are written
 * depends on the platform and content site fixed at construction. The user id is written only on
 * the play sites, url and start origin only on the other sites, and the play-installed flag only
 * for free sites. The subtitle setters can run before or between map() calls, and their values
 * show up in the next result.
 */
package dk.tv2.player.adobe.heartbeat

import dk.tv2.player.core.meta.Meta
import dk.tv2.player.core.utils.time.DateFormatter

/**
 * The builder is shared across map() calls and never cleared, so keys set by an earlier call stay
 * unless overwritten; a null or blank user id or trace id removes its key. The subtitle setters
 * write into the same builder.
 */
class HeartbeatsContextDataMapper(
    private val builder: HeartbeatsDataMapBuilder = HeartbeatsDataMapBuilder(),
    private val dateFormatter: DateFormatter = HeartbeatDateFormatter(),
    private val contentSite: String,
    private val platform: String,
    private val playInstalledProvider: PlayInstalledProvider,
) {

    fun map(
        info: Meta,
        mcvid: String,
        userId: String? = null,
        traceId: String? = null,
    ): Map<String, String> {
        builder.setAdAllowed(true)
        builder.setVideoCategory(info.category)
        if (info.isLive) builder.setLive() else builder.setVod()
        builder.setVideoId(info.id)
        builder.setLabels(info.labels)
        // userId goes to the builder only on the play platforms, and there a null or blank id
        // removes the customer id key.
        if (platform == SITE_PLAY || platform == SITE_PLAY_TV) {
            builder.setUserId(userId)
        }

        if (contentSite.isFree()) {
            builder.setIsPlayInstalled(playInstalledProvider.isPlayInstalled())
        }
        builder.setInitiationType(info.initiationType)

        // LoginStatus
        builder.setLoginStatus(if (userId != null) LOGGED_IN else NOT_LOGGED_IN)

        builder.setTraceId(traceId)

        // Other static data
        builder.setMcvid(mcvid)
        builder.setPlatform(platform)
        builder.setContentSite(contentSite)
        builder.setVideoTitle(info.title)
        // Fills subtitle keys only when they are missing, so a true or false set earlier through
        // the subtitle setters is not reset to undefined.
        builder.setDefaultSubtitlesValues()
        // Only VOD with a positive timestamp gets a date. For example, a live stream or a 0 date
        // skips the setter and leaves any video.pubdate from an earlier call in place.
        if (info.publicationDate > 0 && !info.isLive) {
            builder.setPublicationDate(dateFormatter.format(info.publicationDate))
        }
        // On non-play platforms a blank url is skipped rather than written, and startedFrom is
        // "main" or "external" depending on info.isMain.
        if (platform != SITE_PLAY && platform != SITE_PLAY_TV) {
            if (info.url.isNotBlank()) {
                builder.setUrl(info.url)
            }
            builder.setStartedFrom(if (info.isMain) MAIN else EXTERNAL)
        }
        return builder.get()
    }

    fun setSubtitlesAvailable() {
        builder.setSubtitlesAvailable(true)
    }

    fun setSubtitlesNotAvailable() {
        builder.setSubtitlesAvailable(false)
    }

    fun setSubtitlesEnabled() {
        builder.setSubtitlesEnabled(true)
    }

    fun setSubtitlesDisabled() {
        builder.setSubtitlesEnabled(false)
    }

    companion object {
        private const val LOGGED_IN: String = "logged in"
        private const val NOT_LOGGED_IN = "not logged in"
        private const val MAIN = "main"
        private const val EXTERNAL = "external"
    }
}
