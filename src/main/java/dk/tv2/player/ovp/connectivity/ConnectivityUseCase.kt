/*
 * Hands connectivity observation straight to the status provider and adds no filtering or state of
 * its own.
 */
package dk.tv2.player.ovp.connectivity

import io.reactivex.rxjava3.core.Observable

class ConnectivityUseCase(
    private val statusProvider: ConnectivityStatusProvider,
) {
    fun observeConnectivity(): Observable<Boolean> {
        return statusProvider.observeConnectivity()
    }
}
