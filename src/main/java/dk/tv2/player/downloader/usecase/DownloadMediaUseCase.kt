package dk.tv2.player.downloader.usecase

import dk.tv2.player.core.apollo.ApolloClientWrapper
import dk.tv2.player.core.apollo.data.playback.PlaybackFormat
import dk.tv2.player.core.apollo.data.playback.PlaybackQueryOptions
import dk.tv2.player.core.apollo.mappers.toVideo
import dk.tv2.player.core.stream.video.VideoStream
import dk.tv2.player.core.utils.device.DeviceIdProvider
import dk.tv2.player.core.utils.player.capabilities.PlaybackCapabilities
import io.reactivex.rxjava3.core.Single

class DownloadMediaUseCase(
    private val apolloClientWrapper: ApolloClientWrapper,
    private val deviceIdProvider: DeviceIdProvider,
    private val playbackCapabilities: PlaybackCapabilities,
) {
    /**
     * Requests DASH only, as a download, and sends the device identity plus this device's
     * codec, resolution and dynamic-range support. Only the first returned media is used, and an
     * empty result makes first() throw, which fails the Single.
     */
    fun getDownloadMedia(guid: String): Single<VideoStream> =
        apolloClientWrapper.getMedia(
            PlaybackQueryOptions(
                guid = guid,
                formats = listOf(PlaybackFormat.DASH.mimeType),
                download = true
            ),
            deviceId = deviceIdProvider.getDeviceId(),
            deviceName = deviceIdProvider.getDeviceName(),
            codecs = playbackCapabilities.getSupportedCodecs(),
            resolutions = playbackCapabilities.getSupportedResolutions(),
            dynamicRanges = playbackCapabilities.getSupportedDynamicRanges(),
        ).map { medias -> medias.first().toVideo(0) }
}
