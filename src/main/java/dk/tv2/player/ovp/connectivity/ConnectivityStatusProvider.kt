/*
 * Turns Android network callbacks into an RxJava stream of booleans that tells whether at least
 * one network is available. Each subscription registers its own callback and keeps its own set of
 * available networks, so losing one network yields false only when no other tracked network
 * remains. Nothing is emitted until the system first calls back, and disposing the subscription
 * unregisters the callback.
 */
package dk.tv2.player.ovp.connectivity

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest

import io.reactivex.rxjava3.core.Observable

class ConnectivityStatusProvider(
    private val connectivityManager: ConnectivityManager?
) {
    fun observeConnectivity(): Observable<Boolean> {
        return Observable.create { emitter ->
            connectivityManager?.run {
                val availableNetworks = mutableSetOf<Network>()
                val callback = object : ConnectivityManager.NetworkCallback() {
                    override fun onAvailable(network: Network) {
                        availableNetworks.add(network)
                        emitter.onNext(true)
                    }

                    override fun onUnavailable() {
                        emitter.onNext(false)
                    }

                    override fun onLost(network: Network) {
                        // With two networks tracked, losing one leaves one in the set and emits
                        // true, and losing the second emits false.
                        availableNetworks.remove(network)
                        emitter.onNext(availableNetworks.isNotEmpty())
                    }
                }
                registerNetworkCallback(
                    NetworkRequest.Builder().build(),
                    callback
                )
                emitter.setCancellable {
                    // Exceptions of these two types from unregistering are swallowed so they do
                    // not escape disposal.
                    try {
                        unregisterNetworkCallback(callback)
                    } catch (_: IllegalStateException) {
                    } catch (_: IllegalArgumentException) {
                    }
                }
            } ?: emitter.onError(IllegalStateException("No connectivity manager available"))
        }
    }
}
