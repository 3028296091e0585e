/*
 * Exposes one sync operation that hands straight to the configuration sync and returns its
 * Completable unchanged.
 */
package dk.tv2.tv2play.apollo.usecase.sync

import dk.tv2.tv2play.apollo.usecase.configuration.SyncConfigurationUseCase
import io.reactivex.rxjava3.core.Completable

class SyncUseCase(
    private val syncConfigurationUseCase: SyncConfigurationUseCase
) {
    fun sync(): Completable {
        return syncConfigurationUseCase.sync()
    }
}
