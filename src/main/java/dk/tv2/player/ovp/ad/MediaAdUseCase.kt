/*
 * Fetches ad data for a media item, using the credentialed query when the stored user credentials
 * are not empty and the free query otherwise. The public getMediaAd reads the credentials first,
 * then the private overload builds a DASH-only query for the request id. It retries through a
 * token refresh and maps the result to a MediaAdStream at the request's start position. A
 * PlaybackInfoMissingException becomes an empty stream; every other error passes through.
 */
package dk.tv2.player.ovp.ad

import dk.tv2.player.core.apollo.data.playback.PlaybackFormat
import dk.tv2.player.core.apollo.data.playback.PlaybackQueryOptions
import dk.tv2.player.core.apollo.errors.PlaybackInfoMissingException
import dk.tv2.player.core.apollo.mappers.toMediaAdStream
import dk.tv2.player.core.stream.mediaad.MediaAdStream
import dk.tv2.player.core.token.IUserCredentialsProvider
import dk.tv2.player.core.token.isEmpty
import dk.tv2.player.ovp.OvpRequest
import dk.tv2.player.ovp.extension.retryWith
import dk.tv2.player.ovp.playback.MediaDataSource
import dk.tv2.player.ovp.token.RefreshTokenUseCase
import io.reactivex.rxjava3.core.Single

class MediaAdUseCase(
    private val mediaDataSource: MediaDataSource,
    private val refreshTokenUseCase: RefreshTokenUseCase,
    private val userCredentialsProvider: IUserCredentialsProvider
) {
    fun getMediaAd(
        ovpRequest: OvpRequest
    ): Single<MediaAdStream> {
        return userCredentialsProvider
            .getUserCredentials()
            .flatMap { credentials -> getMediaAd(!credentials.isEmpty(), ovpRequest) }
    }

    private fun getMediaAd(
        authorized: Boolean,
        ovpRequest: OvpRequest
    ): Single<MediaAdStream> {
        val mediaAd = if (authorized) {
            mediaDataSource.getMediaAd(getOptions(ovpRequest.id))
        } else {
            mediaDataSource.getMediaAdFree(getOptions(ovpRequest.id))
        }.retryWith { refreshTokenUseCase.refresh() }
            .map { mediaAd ->
                mediaAd.toMediaAdStream(
                    ovpRequest.startPosition
                )
            }

        return ignoreMissingInfoError(mediaAd)
    }

    // Ignore missing info error
    private fun ignoreMissingInfoError(
        mediaAdSingle: Single<MediaAdStream>
    ): Single<MediaAdStream> {
        return mediaAdSingle.onErrorResumeNext {
            return@onErrorResumeNext when (it) {
                is PlaybackInfoMissingException -> Single.just(MediaAdStream.empty())
                else -> Single.error(it)
            }
        }
    }

    /**
     * The query asks only for the DASH mime type.
     */
    private fun getOptions(guid: String) = PlaybackQueryOptions(
        guid = guid,
        formats = listOf(PlaybackFormat.DASH.mimeType)
    )
}
