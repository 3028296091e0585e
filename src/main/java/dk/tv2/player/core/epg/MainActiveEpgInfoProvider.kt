/*
 * Delegates EPG updates to the first listed provider that accepts a request. The list defaults to
 * the providers from PluginComponents.
 */
package dk.tv2.player.core.epg

import dk.tv2.player.core.Request
import dk.tv2.player.core.apollo.data.Epg
import dk.tv2.player.core.plugin.PluginComponents
import io.reactivex.rxjava3.core.Single

/**
 * A [ActiveEpgInfoProvider] that chooses its provider at runtime.
 */
class MainActiveEpgInfoProvider(
    private val providers: List<ActiveEpgInfoProvider> = PluginComponents.getEpgInfoProvider(),
) : ActiveEpgInfoProvider {

    /**
     * When no provider accepts the request, this returns a Single of Epg.EMPTY instead of an
     * error.
     */
    override fun scheduleEpgUpdate(
        request: Request,
        activeEpg: Epg?,
        activeBroadcastGuid: String,
    ): Single<out Epg> =
        getProvider(request)?.scheduleEpgUpdate(request, activeEpg, activeBroadcastGuid)
            ?: Single.just(Epg.EMPTY)

    override fun canHandle(request: Request): Boolean =
        providers.isNotEmpty() && providers.any { it.canHandle(request) }

    /**
     * List order sets priority: when two providers both accept a request, only the earlier one is
     * used.
     */
    private fun getProvider(request: Request) =
        providers.firstOrNull { it.canHandle(request) }
}
