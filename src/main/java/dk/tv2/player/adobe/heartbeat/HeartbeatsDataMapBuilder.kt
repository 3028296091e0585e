/*
 * Holds a mutable string map of heartbeat context data and writes one key per setter, each
 * returning the builder for chaining. A map passed to the constructor is written in place, and
 * get() returns a HashMap copy, so later setter calls do not change a map already handed out. Most
 * boolean setters store "true" or "false" text. The subtitle keys are the only ones with a
 * fill-if-missing default.
 */
package dk.tv2.player.adobe.heartbeat

import dk.tv2.player.core.PlayerInitiationType

/**
 * Accumulates context data. Each setter overwrites its key. setUserId and setTraceId remove their
 * key on null or blank input; setLoginStatus skips such input, which leaves any earlier value in
 * place.
 */
class HeartbeatsDataMapBuilder(private val data: MutableMap<String, String> = mutableMapOf()) {
    /**
     * Returns a snapshot only. Nothing in the builder clears data, so every key set so far stays
     * until a setter overwrites or removes it.
     */
    fun get(): Map<String, String> {
        return HashMap(data)
    }

    fun setUserId(id: String?) = apply {
        if (!id.isNullOrBlank()) {
            data[KEY_CUSTOMER_ID] = id
        } else {
            data.remove(KEY_CUSTOMER_ID)
        }
    }

    fun setLoginStatus(status: String?) = apply {
        if (!status.isNullOrBlank()) {
            data[KEY_LOGIN_STATUS] = status
        }
    }

    fun setMcvid(mcvid: String) = apply {
        data[KEY_MCVID] = mcvid
    }

    fun setTraceId(traceId: String?) = apply {
        if (!traceId.isNullOrBlank()) {
            data[KEY_TRACEID] = traceId
        } else {
            data.remove(KEY_TRACEID)
        }
    }

    fun setPlatform(platform: String) = apply {
        data[KEY_CONTENT_PLATFORM] = platform
    }

    fun setVideoId(id: String) = apply {
        data[KEY_VIDEO_ID] = id
    }

    /**
     * setLive and setVod share one key, so the last call wins. For example, setLive followed by
     * setVod leaves "vod".
     */
    fun setLive() = apply {
        data[KEY_VIDEO_STREAMING_TYPE] = "live"
    }

    fun setVod() = apply {
        data[KEY_VIDEO_STREAMING_TYPE] = "vod"
    }

    fun setVideoCategory(category: String) = apply {
        data[KEY_VIDEO_CATEGORY] = category
    }

    fun setLabels(labels: String) = apply {
        data[KEY_VIDEO_LABELS] = labels
    }

    fun setVideoTitle(title: String) = apply {
        data[KEY_MEDIA_FRIENDLY_NAME] = title
    }

    /**
     * Writes "undefined" only for a subtitle key that is absent. A value from
     * setSubtitlesAvailable or setSubtitlesEnabled therefore survives, and a second call adds
     * nothing.
     */
    fun setDefaultSubtitlesValues() = apply {
        if (!data.containsKey(KEY_VIDEO_SUBTITLES_AVAILABLE)) {
            data[KEY_VIDEO_SUBTITLES_AVAILABLE] = UNDEFINED_VALUE
        }
        if (!data.containsKey(KEY_VIDEO_SUBTITLES_ENABLED)) {
            data[KEY_VIDEO_SUBTITLES_ENABLED] = UNDEFINED_VALUE
        }
    }

    /**
     * Stored as Boolean.toString, so "true" or "false" replaces an "undefined" default.
     */
    fun setSubtitlesAvailable(isAvailable: Boolean) = apply {
        data[KEY_VIDEO_SUBTITLES_AVAILABLE] = isAvailable.toString()
    }

    fun setSubtitlesEnabled(isEnabled: Boolean) = apply {
        data[KEY_VIDEO_SUBTITLES_ENABLED] = isEnabled.toString()
    }

    fun setContentSite(site: String) = apply {
        data[KEY_CONTENT_SITE] = site
    }

    fun setPublicationDate(date: String) = apply {
        data[KEY_VIDEO_PUBLICATION_DATE] = date
    }

    /**
     * Stored as "true" or "false" text, like the other boolean flags except play-installed.
     */
    fun setAdBlockEnabled(isEnabled: Boolean) = apply {
        data[KEY_VIDEO_AD_BLOCK_ENABLED] = isEnabled.toString()
    }

    fun setAdAllowed(isAllowed: Boolean) = apply {
        data[KEY_VIDEO_AD_ALLOWED] = isAllowed.toString()
    }

    fun setUrl(url: String) = apply {
        data[KEY_VIDEO_URL] = url
    }

    fun setStartedFrom(startedFrom: String) = apply {
        data[KEY_VIDEO_STARTED_FROM] = startedFrom
    }

    fun setTitle(title: String) = apply {
        data[KEY_TITLE] = title
    }

    /**
     * Encoded as "1" or "0", unlike the other boolean setters, which store "true" or "false".
     */
    fun setIsPlayInstalled(playInstalled: Boolean) = apply {
        data[KEY_CONTENT_PLAY_INSTALLED] = if (playInstalled) "1" else "0"
    }

    /**
     * Stores the typeName text of the initiation type under the initiation key.
     */
    fun setInitiationType(initiationType: PlayerInitiationType) = apply {
        data[KEY_VIDEO_INITIATION_TYPE] = initiationType.typeName
    }

    /**
     * These names become the keys of every map returned by get(), so renaming one changes the key
     * in the output. The subtitle setters and setDefaultSubtitlesValues must share the same two
     * keys for the fill-if-missing check to work.
     */
    companion object {
        private const val KEY_VIDEO_ID = "video.id"
        private const val KEY_VIDEO_PUBLICATION_DATE = "video.pubdate"
        private const val KEY_VIDEO_STREAMING_TYPE = "video.streamingtype"
        private const val KEY_VIDEO_CATEGORY = "video.category"
        private const val KEY_VIDEO_LABELS = "video.labels"
        private const val KEY_VIDEO_AD_BLOCK_ENABLED = "video.adblockEnabled"
        private const val KEY_VIDEO_AD_ALLOWED = "video.adAllowed"
        private const val KEY_VIDEO_STARTED_FROM = "video.startedFrom"
        private const val KEY_VIDEO_URL = "video.url"
        private const val KEY_VIDEO_SUBTITLES_AVAILABLE = "video.subtitles_available"
        private const val KEY_VIDEO_SUBTITLES_ENABLED = "video.subtitles_enabled"
        private const val KEY_VIDEO_INITIATION_TYPE = "video.initiationtype"


        private const val KEY_MEDIA_FRIENDLY_NAME = "media.friendlyName"

        private const val KEY_MCVID = "segment.mcvid"
        private const val KEY_CUSTOMER_ID = "segment.custid"
        private const val KEY_LOGIN_STATUS = "segment.loginStatus"
        private const val KEY_TRACEID = "segment.traceid"

        private const val KEY_TITLE = "title"

        /**
         * Placeholder held by the subtitle keys until a subtitle setter supplies true or false.
         */
        private const val UNDEFINED_VALUE = "undefined"

        private const val KEY_CONTENT_SITE = "content.site"
        private const val KEY_CONTENT_PLATFORM = "content.platform"

        private const val KEY_CONTENT_PLAY_INSTALLED = "content.playInstalled"
    }
}
