/*
 * Turns an OVP request into video streams. It first reads the user credentials, then sends the
 * full media query when they are non-empty and the free query otherwise. Each returned Media is
 * mapped to a VideoStream that starts at the request's start position. When the chain fails,
 * retryWith re-runs it through a token refresh, so the credential check is repeated on each
 * attempt.
 */
package dk.tv2.player.ovp.video

import dk.tv2.player.core.apollo.data.playback.Media
import dk.tv2.player.core.apollo.data.playback.PlaybackFormat
import dk.tv2.player.core.apollo.data.playback.PlaybackQueryOptions
import dk.tv2.player.core.apollo.mappers.toVideo
import dk.tv2.player.core.stream.video.VideoStream
import dk.tv2.player.core.token.IUserCredentialsProvider
import dk.tv2.player.core.token.isEmpty
import dk.tv2.player.ovp.OvpRequest
import dk.tv2.player.ovp.extension.retryWith
import dk.tv2.player.ovp.playback.MediaDataSource
import dk.tv2.player.ovp.token.RefreshTokenUseCase
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable

class VideoUseCase(
    private val refreshTokenUseCase: RefreshTokenUseCase,
    private val mediaDataSource: MediaDataSource,
    private val userCredentialsProvider: IUserCredentialsProvider
) {

    private val disposables = CompositeDisposable()

    fun getVideo(ovpRequest: OvpRequest): Single<List<VideoStream>> {
        disposables.clear()
        // Maps each Media to exactly one VideoStream in the same order. An empty media list gives
        // an empty stream list.
        return getMedia(ovpRequest.id).map { it.map { media -> media.toVideo(ovpRequest.startPosition) } }
    }

    // Logged-in users get the full media query, others the free one; retried after a token refresh
    private fun getMedia(guid: String): Single<List<Media>> =
        userCredentialsProvider.getUserCredentials().map { !it.isEmpty() }
            .map { Pair(it, getOptions(guid)) }
            .flatMap {
                when (it.first) {
                    true -> mediaDataSource.getMedia(it.second)
                    false -> mediaDataSource.getMediaFree(it.second)
                }
            }.retryWith(refreshTokenUseCase::refresh)

    /**
     * Only the DASH mime type is requested, and the other option fields keep their constructor
     * defaults.
     */
    private fun getOptions(guid: String) = PlaybackQueryOptions(
        guid = guid,
        formats = listOf(PlaybackFormat.DASH.mimeType)
    )
}
