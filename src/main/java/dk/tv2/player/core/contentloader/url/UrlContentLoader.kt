/*
 * Turns requests whose id is an http or https address straight into content, with no lookup: info
 * and ads come back empty, radio is a stream on the id, and video is one stream built from the
 * request's fields. Every load goes through verify, which runs the builder only when canHandle
 * accepts the request. Builders are wrapped in fromCallable, so objects are built on subscribe.
 */
package dk.tv2.player.core.contentloader.url

import dk.tv2.player.core.Request
import dk.tv2.player.core.contentloader.ContentLoader
import dk.tv2.player.core.contentloader.main.WrongLoaderException
import dk.tv2.player.core.meta.Meta
import dk.tv2.player.core.stream.Stream
import dk.tv2.player.core.stream.StreamTypeResolver
import dk.tv2.player.core.stream.ad.Ad
import dk.tv2.player.core.stream.radio.RadioStream
import dk.tv2.player.core.stream.video.VideoStream

import io.reactivex.rxjava3.core.Single

class UrlContentLoader(
        private val streamTypeResolver: StreamTypeResolver = StreamTypeResolver
) : ContentLoader {

    override fun loadInfo(request: Request): Single<Meta> {
        return verify(request) { Single.fromCallable { Meta.empty() } }
    }

    override fun loadVideo(request: Request): Single<List<VideoStream>> {
        return verify(request) { request ->
            Single.fromCallable {
                // Always a one-element list; the request id becomes the stream URL and its start
                // position the playback position.
                listOf(
                        VideoStream(
                                url = request.id,
                                drmToken = request.drmToken,
                                licenseUrl = request.licenseUrl,
                                positionMs = request.startPosition,
                                type = streamTypeResolver.getStreamType(request)
                        )
                )
            }
        }
    }

    override fun loadRadio(request: Request): Single<Stream> {
        return verify(request) { Single.fromCallable { RadioStream(request.id) } }
    }

    override fun loadAd(request: Request): Single<Ad> {
        return verify(request) { Single.fromCallable { Ad.empty() } }
    }

    override fun canHandle(request: Request): Boolean {
        return request is UrlRequest && isUrl(request.id)
    }

    private fun isUrl(url: String): Boolean {
        return url.startsWith("http://") || url.startsWith("https://")
    }

    private inline fun <T : Any> verify(request: Request, content: (UrlRequest) -> Single<T>): Single<T> {
        if (request is UrlRequest && canHandle(request)) {
            return content(request)
        }
        // A rejected request is reported through the Single rather than thrown, so callers see it
        // only on subscribe.
        return Single.error(WrongLoaderException(this, request))
    }
}
