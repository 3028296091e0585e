/*
 * Builds Adobe Media SDK info maps from Meta: the main media object, an ad break and an ad.
 */
package dk.tv2.player.adobe.heartbeat

import com.adobe.marketing.mobile.Media
import dk.tv2.player.core.meta.Meta

/**
 * Live content uses the Meta title and id, and other content uses the adobeTracking program title
 * and id. Radio wins over live, so a live radio Meta gives "radio" and Audio.
 */
internal fun Meta.toMediaInfo(durationS: Double): Map<String, Any> =
    Media.createMediaObject(
        if (isLive) title else adobeTracking.programTitle,
        if (isLive) id else adobeTracking.id,
        durationS,
        if (isRadio) "radio" else if (isLive) "live" else "vod",
        if (isRadio) Media.MediaType.Audio else Media.MediaType.Video
    )

/**
 * The position is fixed at 1 and the start time is the current wall clock in milliseconds.
 */
internal fun Meta.toAdBreakObject(): Map<String, Any> =
    Media.createAdBreakObject(title, 1L, System.currentTimeMillis().toDouble())

internal fun Meta.toAdObject(): Map<String, Any> {
    return Media.createAdObject(title, id, 1L, duration.toDouble())
}
