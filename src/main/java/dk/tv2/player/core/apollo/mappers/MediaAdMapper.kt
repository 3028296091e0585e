/*
 * Builds a MediaAd from a media-ad query result and puts empty values in place of missing media or
 * ad fields.
 */
package dk.tv2.player.core.apollo.mappers

import dk.tv2.player.core.apollo.data.playback.MediaAd
import dk.tv2.player.mobile.Play_android_mediaAdQuery

/**
 * When ad is null, url, ppid, vendor and segmentation all end up empty.
 */
fun Play_android_mediaAdQuery.Data.toMediaAd(): MediaAd {
    return MediaAd(
            medias = this.media?.mediaFragment?.toMediaData().orEmpty(),
            url = ad?.url.orEmpty(),
            ppid = ad?.ppid.orEmpty(),
            vendor = ad?.vendor?.rawValue.orEmpty(),
            segmentation = ad?.segmentation.orEmpty()
    )
}
