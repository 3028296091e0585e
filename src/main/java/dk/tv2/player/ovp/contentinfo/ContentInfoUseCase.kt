/*
 * Fetches playback metadata for a request's id, asking only for DASH, and turns the result into a
 * Meta through toContentInfo using the same request. Errors from the data source reach the
 * subscriber unchanged, because neither map nor flatMap handles them.
 */
package dk.tv2.player.ovp.contentinfo

import dk.tv2.player.core.apollo.data.playback.PlaybackFormat
import dk.tv2.player.core.apollo.data.playback.PlaybackQueryOptions
import dk.tv2.player.core.meta.Meta
import dk.tv2.player.ovp.OvpRequest
import dk.tv2.player.ovp.extension.toContentInfo
import dk.tv2.player.ovp.playback.MediaDataSource

import io.reactivex.rxjava3.core.Single

class ContentInfoUseCase(private val metaDataSource: MediaDataSource) {

    fun getContentInfo(ovpRequest: OvpRequest): Single<Meta> {
        return metaDataSource.getEntityPlaybackMeta(getOptions(ovpRequest))
            .map { it.toContentInfo(ovpRequest) }
            .flatMap { Single.just(it) }
    }

    /**
     * Only the id and the DASH mime type are set, so all other query options keep their defaults.
     */
    private fun getOptions(ovpRequest: OvpRequest): PlaybackQueryOptions {
        return PlaybackQueryOptions(
            ovpRequest.id,
            formats = listOf(PlaybackFormat.DASH.mimeType)
        )
    }
}
