/*
 * Turns connectivity changes into an RxJava stream of booleans, where true means a network became
 * available and false means none is usable or one was lost. On each subscription it checks the
 * current network once, then registers a default-network callback that pushes later changes. The
 * callback stays registered until the subscriber disposes.
 */
package dk.tv2.tv2play.utils.device

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkCapabilities.TRANSPORT_CELLULAR
import android.net.NetworkCapabilities.TRANSPORT_ETHERNET
import android.net.NetworkCapabilities.TRANSPORT_WIFI
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

class NetworkAvailabilityProvider @Inject constructor(private val connectivityManager: ConnectivityManager) {
    fun observeNetworkAvailability(): Observable<Boolean> =
        Observable.create { emitter ->
            if (!networkAvailability) {
                emitter.onNext(false)
            }

            val callback = object: ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    super.onAvailable(network)
                    emitter.onNext(true)
                }

                override fun onLost(network: Network) {
                    super.onLost(network)
                    emitter.onNext(false)
                }
            }
            connectivityManager.registerDefaultNetworkCallback(callback)
            // Unregistering on dispose stops the callback from outliving the subscription and
            // emitting into a finished stream.
            emitter.setCancellable { connectivityManager.unregisterNetworkCallback(callback) }
        }

    /**
     * A network counts as usable only if it uses Wi-Fi, cellular or Ethernet transport; a missing
     * network or missing capabilities yields false.
     */
    private val networkAvailability: Boolean
        get() {
            val activeNetwork: Network = connectivityManager.activeNetwork ?: return false

            val networkCapabilities: NetworkCapabilities =
                connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false

            return networkCapabilities.hasTransport(TRANSPORT_WIFI) ||
                networkCapabilities.hasTransport(TRANSPORT_CELLULAR) ||
                networkCapabilities.hasTransport(TRANSPORT_ETHERNET)
        }
}
