/*
 * Exposes the carrier name and network type for a context, read again from the system on every
 * property access.
 */
package dk.tv2.player.core.utils.network

import android.content.Context

class NetworkData(private val context: Context) {
    val carrier: String
        get() = NetworkInfoUtils.getCarrierName(context)

    val networkType: String
        get() = NetworkInfoUtils.getNetworkTypeName(context)
}
