/*
 * Serves playback queries by forwarding them to the Apollo client wrapper. Each media and ad-media
 * query also sends the device id and name, plus the codecs, resolutions and dynamic ranges that
 * the capability provider reports. The free variants send exactly the same request as the full
 * ones, so in this class free and full differ only in the options the caller passes. Entity
 * playback metadata goes out with the options alone.
 */
package dk.tv2.player.ovp.playback

import dk.tv2.player.core.apollo.ApolloClientWrapper
import dk.tv2.player.core.apollo.data.playback.EntityPlaybackMeta
import dk.tv2.player.core.apollo.data.playback.Media
import dk.tv2.player.core.apollo.data.playback.MediaAd
import dk.tv2.player.core.apollo.data.playback.PlaybackQueryOptions
import dk.tv2.player.core.utils.device.DeviceIdProvider
import dk.tv2.player.core.utils.player.capabilities.PlaybackCapabilities
import io.reactivex.rxjava3.core.Single

class DefaultMediaDataSource(
    private val apolloClient: ApolloClientWrapper,
    private val deviceIdProvider: DeviceIdProvider,
    private val playbackCapabilities: PlaybackCapabilities
) : MediaDataSource {

    /**
     * Device and capability values are read when this method is called, since Kotlin evaluates the
     * arguments before the wrapper call builds the Single; they are not read again on
     * subscription.
     */
    override fun getMedia(options: PlaybackQueryOptions): Single<List<Media>> =
        apolloClient.getMedia(
            options,
            deviceId = deviceIdProvider.getDeviceId(),
            deviceName = deviceIdProvider.getDeviceName(),
            codecs = playbackCapabilities.getSupportedCodecs(),
            resolutions = playbackCapabilities.getSupportedResolutions(),
            dynamicRanges = playbackCapabilities.getSupportedDynamicRanges()
        )

    /**
     * Delegates straight to getMedia, so a free lookup and a full lookup send identical arguments.
     */
    override fun getMediaFree(options: PlaybackQueryOptions): Single<List<Media>> = getMedia(options)

    override fun getMediaAd(options: PlaybackQueryOptions): Single<MediaAd> =
        apolloClient.getMediaAd(
            options,
            deviceId = deviceIdProvider.getDeviceId(),
            deviceName = deviceIdProvider.getDeviceName(),
            codecs = playbackCapabilities.getSupportedCodecs(),
            resolutions = playbackCapabilities.getSupportedResolutions(),
            dynamicRanges = playbackCapabilities.getSupportedDynamicRanges()
        )

    /**
     * Identical call to getMediaAd, with no separate free query in this class.
     */
    override fun getMediaAdFree(options: PlaybackQueryOptions): Single<MediaAd> =
        apolloClient.getMediaAd(
            options,
            deviceId = deviceIdProvider.getDeviceId(),
            deviceName = deviceIdProvider.getDeviceName(),
            codecs = playbackCapabilities.getSupportedCodecs(),
            resolutions = playbackCapabilities.getSupportedResolutions(),
            dynamicRanges = playbackCapabilities.getSupportedDynamicRanges()
        )

    /**
     * Carries no device or capability data, only the options.
     */
    override fun getEntityPlaybackMeta(options: PlaybackQueryOptions): Single<EntityPlaybackMeta> =
        apolloClient.getEntityPlaybackMeta(options)
}
