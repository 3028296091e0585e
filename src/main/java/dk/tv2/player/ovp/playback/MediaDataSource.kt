/*
 * Declares the playback queries that the OVP layer can make, each keyed by PlaybackQueryOptions
 * and each returning a single-result Single. They cover media lists, ad media and entity playback
 * metadata, with free variants for media and ad media.
 */
package dk.tv2.player.ovp.playback

import dk.tv2.player.core.apollo.data.playback.EntityPlaybackMeta
import dk.tv2.player.core.apollo.data.playback.Media
import dk.tv2.player.core.apollo.data.playback.MediaAd
import dk.tv2.player.core.apollo.data.playback.PlaybackQueryOptions
import io.reactivex.rxjava3.core.Single

interface MediaDataSource {

    fun getMedia(options: PlaybackQueryOptions): Single<List<Media>>

    fun getMediaFree(options: PlaybackQueryOptions): Single<List<Media>>

    fun getMediaAd(options: PlaybackQueryOptions): Single<MediaAd>

    fun getMediaAdFree(options: PlaybackQueryOptions): Single<MediaAd>

    fun getEntityPlaybackMeta(options: PlaybackQueryOptions): Single<EntityPlaybackMeta>
}
