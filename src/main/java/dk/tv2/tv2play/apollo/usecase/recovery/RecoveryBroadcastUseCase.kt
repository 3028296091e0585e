/*
 * Loads recovery broadcasts from the provider's URL, requesting on the IO scheduler and delivering
 * results on the UI scheduler.
 */
package dk.tv2.tv2play.apollo.usecase.recovery

import dk.tv2.play.network.BaseUrlProvider
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single

class RecoveryBroadcastUseCase(
    private val service: RecoveryBroadcastService,
    private val baseUrlProvider: BaseUrlProvider,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler
) {

    fun getRecoveryBroadcasts(): Single<List<RecoveryBroadcast>> {
        // Any failure, in the request or in unwrapping the nodes, becomes an empty list, so this
        // Single never errors.
        return service.listRecoveryBroadcasts(baseUrlProvider.recoveryBroadcastUrl)
            .subscribeOn(ioScheduler).observeOn(uiScheduler)
            .map { it.data.broadcasts.nodes }
            .onErrorReturn { emptyList() }
    }
}
