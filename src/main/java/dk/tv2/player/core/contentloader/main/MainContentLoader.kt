/*
 * Routes each load call to a plugin loader chosen per request, taking the loaders from
 * PluginComponents by default. A missing loader becomes a Single error rather than a thrown
 * exception, so callers handle it in the reactive chain.
 */
package dk.tv2.player.core.contentloader.main

import dk.tv2.player.core.Request
import dk.tv2.player.core.contentloader.ContentLoader
import dk.tv2.player.core.meta.Meta
import dk.tv2.player.core.plugin.PluginComponents
import dk.tv2.player.core.stream.Stream

import io.reactivex.rxjava3.core.Single

class MainContentLoader(
    private val loaders: List<ContentLoader> = PluginComponents.getLoaders()
) : ContentLoader {
    override fun loadInfo(request: Request): Single<out Meta> {
        // Each call scans the loaders again, so canHandle may run more than once for the same
        // request; with loaders [A, B] that both accept, A serves every call.
        return verify(request) { loader -> loader.loadInfo(request) }
    }

    override fun loadVideo(request: Request): Single<out List<Stream>> {
        return verify(request) { loader -> loader.loadVideo(request) }
    }

    override fun loadAd(request: Request): Single<out Stream> {
        return verify(request) { loader -> loader.loadAd(request) }
    }

    override fun canHandle(request: Request): Boolean {
        // Matches getLoader: true exactly when verify would find a loader, and false for an empty
        // list.
        return loaders.any { loader -> loader.canHandle(request) }
    }

    private fun getLoader(request: Request): ContentLoader? {
        return loaders.find { loader -> loader.canHandle(request) }
    }

    override fun loadRadio(request: Request): Single<out Stream> {
        return verify(request) { loader -> loader.loadRadio(request) }
    }

    // Uses the first loader able to handle the request, otherwise emits a NoLoaderException.
    private fun <T : Any> verify(request: Request, source: (ContentLoader) -> Single<out T>?): Single<out T> {
        // A source that returns null also ends in the NoLoaderException error.
        return getLoader(request)?.let(source) ?: Single.error<T>(NoLoaderException(request))
    }
}
