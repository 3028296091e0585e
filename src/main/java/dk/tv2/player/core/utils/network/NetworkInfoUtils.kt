/*
 * Reads the SIM operator name and the active connection type from Android system services, and
 * returns Unknown whenever a service, a network or a name is unavailable.
 */
package dk.tv2.player.core.utils.network

import android.content.Context
import android.net.ConnectivityManager
import android.telephony.TelephonyManager

object NetworkInfoUtils {

    private const val TYPE_UNKNOWN = "Unknown"

    fun getCarrierName(context: Context): String {
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        // A blank operator name also yields Unknown.
        return telephonyManager?.simOperatorName?.takeIf { it.isNotBlank() } ?: TYPE_UNKNOWN
    }

    fun getNetworkTypeName(context: Context): String {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return TYPE_UNKNOWN

        var networkTypeSubType = TYPE_UNKNOWN
        val network = connectivityManager.activeNetworkInfo
        // Only connected or connecting networks count: Wi-Fi and Ethernet report their type name,
        // mobile reports its subtype name, and any other type stays Unknown.
        if (network != null && network.isConnectedOrConnecting) {
            if (network.type == ConnectivityManager.TYPE_WIFI || network.type == ConnectivityManager.TYPE_ETHERNET) {
                networkTypeSubType = network.typeName
            } else if (network.type == ConnectivityManager.TYPE_MOBILE) {
                networkTypeSubType = network.subtypeName
            }
        }

        return networkTypeSubType
    }
}
