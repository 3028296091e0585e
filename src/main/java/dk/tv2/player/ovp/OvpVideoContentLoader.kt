/*
 * Routes each OVP request to the matching use case and returns the result as an RxJava Single.
 * Every load method goes through verify. Verify passes the request on only when it is an
 * OvpRequest whose id does not contain "series". Otherwise the Single fails with
 * WrongLoaderException. canHandle applies the same test without loading, so an OvpDownloadRequest
 * or a series id is never handled here.
 */
package dk.tv2.player.ovp

import dk.tv2.player.core.Request
import dk.tv2.player.core.contentloader.ContentLoader
import dk.tv2.player.core.contentloader.main.WrongLoaderException
import dk.tv2.player.core.meta.Meta
import dk.tv2.player.core.stream.mediaad.MediaAdStream
import dk.tv2.player.core.stream.radio.RadioStream
import dk.tv2.player.core.stream.video.VideoStream
import dk.tv2.player.ovp.ad.MediaAdUseCase
import dk.tv2.player.ovp.contentinfo.ContentInfoUseCase
import dk.tv2.player.ovp.radio.RadioUseCase
import dk.tv2.player.ovp.video.VideoUseCase

import io.reactivex.rxjava3.core.Single

public class OvpVideoContentLoader(
    private val contentInfoUseCase: ContentInfoUseCase,
    private val videoUseCase: VideoUseCase,
    private val mediaAdUseCase: MediaAdUseCase,
    private val radioUseCase: RadioUseCase,
    private val identifier: SeriesIdentifier = SeriesIdentifier,
) : ContentLoader {

    override fun loadInfo(request: Request): Single<Meta> = verify(request) {
        contentInfoUseCase.getContentInfo(it)
    }

    override fun loadVideo(request: Request): Single<List<VideoStream>> = verify(request) {
        videoUseCase.getVideo(it)
    }

    /**
     * A failed ad lookup yields MediaAdStream.empty() instead of an error. A WrongLoaderException
     * from verify is still emitted, because onErrorReturn is inside the lambda.
     */
    override fun loadAd(request: Request): Single<MediaAdStream> = verify(request) {
        mediaAdUseCase.getMediaAd(it)
            .onErrorReturn { MediaAdStream.empty() }
    }

    override fun canHandle(request: Request) = request is OvpRequest && isGuidValid(request)

    override fun loadRadio(request: Request): Single<RadioStream> = verify(request) {
        radioUseCase.getRadioStream(it)
    }

    /**
     * The lambda runs only after the check, so no use case receives a rejected request.
     */
    private fun <T : Any> verify(req: Request, content: (OvpRequest) -> Single<T>): Single<T> =
        when {
            req is OvpRequest && isGuidValid(req) -> content.invoke(req)
            else -> Single.error(WrongLoaderException(this, req))
        }

    private fun isGuidValid(request: OvpRequest) = !identifier.isSeries(request)
}
