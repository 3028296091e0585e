package dk.tv2.tv2play.apollo.usecase.ad

import android.annotation.SuppressLint
import android.content.Context

import com.google.android.gms.ads.identifier.AdvertisingIdClient

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single

/**
 * Gets ad client info
 */
class AdClientProvider(private val context: Context, private val schedulerIO: Scheduler) {

    /**
     * Gets the ad client info containing the id and flag indicating whether limited ad tracking is enabled
     *
     * @return a Pair with first being the id and second a flag indicating whether limited ad tracking is enabled
     * 0 means limit ad tracking is disabled and 1 means it is enabled.
     */
    @SuppressLint("CheckResult")
    fun getAdClientInfo() : Single<Pair<String, String>> {
        // The lookup blocks, so it runs on the IO scheduler. Any failure returns ("", "0") and
        // subscribers never receive an error.
        return Single.fromCallable { AdvertisingIdClient.getAdvertisingIdInfo(context) }
            .subscribeOn(schedulerIO)
            .map {
                val aaid = it.id
                val ldnt = if (it.isLimitAdTrackingEnabled) "1" else "0"
                // A missing id becomes an empty string, so the pair holds no nulls.
                Pair(aaid ?: "", ldnt)
            }
            .onErrorReturnItem(Pair("", "0"))
    }
}
