package dk.tv2.player.core.utils.ad

import android.net.Uri

import com.google.android.gms.ads.identifier.AdvertisingIdClient

class AdvertisingIdentifierAppender(private val adClientInfo: AdvertisingIdClient.Info) {

    /**
     * Appends advertising identifier properties to the ad url if limit ad tracking is not enabled.
     */
    fun appendTo(url: String): String {
        // With limited ad tracking the url comes back unchanged, so no advertising id is added.
        return if (!adClientInfo.isLimitAdTrackingEnabled) {
            // appendQueryParameter adds these even if the url already has them.
            Uri.parse(url).buildUpon().appendQueryParameter("rdid", adClientInfo.id)
                .appendQueryParameter("is_lat", "0")
                .appendQueryParameter("idtype", "adid").build().toString()
        } else {
            url
        }
    }
}
