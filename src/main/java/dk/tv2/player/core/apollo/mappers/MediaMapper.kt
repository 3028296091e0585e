/*
 * Converts a media fragment into one playback Media per stream, replacing every missing value with
 * an empty string, zero, false or an EMPTY constant. Url, format, DRM and capabilities come from
 * each stream. Duration, subtitles, concurrency and thumbnail url come from the enclosing
 * fragment, so every Media in the list shares them. The private helpers map one nested fragment
 * type each in the same null-to-default way.
 */
package dk.tv2.player.core.apollo.mappers

import dk.tv2.player.core.apollo.data.Tracking
import dk.tv2.player.core.apollo.data.playback.Media
import dk.tv2.player.mobile.fragments.fragment.MediaFragment
import dk.tv2.player.mobile.type.Drm

/**
 * A null streams list gives an empty list. A null stream entry still gives a Media, with empty
 * url, format and DRM but the fragment-level fields filled in. Tracking is always EMPTY here.
 */
internal fun MediaFragment.toMediaData(): List<Media> =
    streams?.map { media ->
        Media(
            url = media?.url ?: "",
            drmLicense = media?.drmLicense?.toViewData() ?: Media.DrmLicense.EMPTY,
            format = media?.format?.rawValue ?: "",
            duration = this.duration?.toDouble() ?: 0.0,
            capabilities = media?.capabilities?.map { it?.toViewData() ?: Media.Capability.EMPTY } ?: listOf(),
            tracking = Tracking.EMPTY,
            subtitles = this.subtitles?.map { it?.toSubtitleViewData() ?: Media.Subtitle.EMPTY } ?: listOf(),
            concurrency = this.concurrency?.toViewData() ?: Media.Concurrency.EMPTY,
            thumbnailUrl = this.trickmode?.webVideoTextTracksFormatUrl ?: ""
        )
    } ?: emptyList()

private fun MediaFragment.Capability.toViewData(): Media.Capability =
    Media.Capability(
        type = capabilityType?.rawValue ?: "",
        values = values
    )

private fun MediaFragment.Concurrency.toViewData(): Media.Concurrency {
    return Media.Concurrency(
        updateInterval = updateInterval ?: 0,
        body = body?.toViewData() ?: Media.Concurrency.ConcurrencyBody.EMPTY,
        url = url ?: ""
    )
}

private fun MediaFragment.Body.toViewData(): Media.Concurrency.ConcurrencyBody {
    return Media.Concurrency.ConcurrencyBody(
        guid = guid ?: "",
        progress = progress ?: 0,
        token = token ?: ""
    )
}

private fun MediaFragment.DrmLicense.toViewData(): Media.DrmLicense {
    return Media.DrmLicense(
        url = url ?: "",
        drm = drm ?: Drm.NONE,
        token = token ?: ""
    )
}

/**
 * The arguments are positional, so their order must match the Media.Subtitle constructor: language
 * code, url, closed captions, default flag.
 */
private fun MediaFragment.Subtitle.toSubtitleViewData(): Media.Subtitle {
    return Media.Subtitle(
        languageCode ?: "",
        url ?: "",
        closedCaptions ?: false,
        useAsDefault ?: false
    )
}
