/*
 * Keeps a concurrency lock's service url, guid and token as three SharedPreferences strings.
 * Saving writes all three through one editor and emits the given concurrency unchanged. isCached
 * is true only when all three are present and non-empty. getSavedConcurrency rebuilds a
 * Media.Concurrency from them, with zero for the numeric fields that are not stored.
 */
package dk.tv2.player.ovp.concurrency

import android.content.SharedPreferences
import dk.tv2.player.core.apollo.data.playback.Media
import io.reactivex.rxjava3.core.Observable

class ConcurrencyPrefsStorage(
    private val sharedPreferences: SharedPreferences
) : ConcurrencyPersistentStorage {

    override fun saveConcurrencyData(concurrency: Media.Concurrency): Observable<Media.Concurrency> {
        return Observable.fromCallable {
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so later reads in this process see the new values.
            sharedPreferences.edit()
                .putString(CONCURRENCY_SERVICE_URL, concurrency.url)
                .putString(CONCURRENCY_GUID, concurrency.body.guid)
                .putString(CONCURRENCY_TOKEN, concurrency.body.token)
                .apply()
        }.map { concurrency }
    }

    override fun isCached(): Boolean {
        val cachedUrl = sharedPreferences.getString(CONCURRENCY_SERVICE_URL, null)
        val cachedGuid = sharedPreferences.getString(CONCURRENCY_GUID, null)
        val cachedToken = sharedPreferences.getString(CONCURRENCY_TOKEN, null)

        return !cachedUrl.isNullOrEmpty() && !cachedGuid.isNullOrEmpty() && !cachedToken.isNullOrEmpty()
    }

    override fun getSavedConcurrency(): Observable<Media.Concurrency> {
        return Observable.fromCallable {
            // A missing key yields an empty string rather than an error, so only isCached tells a
            // saved lock from none.
            val cachedUrl = sharedPreferences.getString(CONCURRENCY_SERVICE_URL, "") ?: ""
            val cachedGuid = sharedPreferences.getString(CONCURRENCY_GUID, "") ?: ""
            val cachedToken = sharedPreferences.getString(CONCURRENCY_TOKEN, "") ?: ""
            Media.Concurrency(
                0,
                cachedUrl,
                Media.Concurrency.ConcurrencyBody(
                    cachedGuid,
                    0,
                    cachedToken
                )
            )
        }
    }

    companion object {
        const val CONCURRENCY_SERVICE_URL = "dk.tv2.ovp.core.concurrencyServiceUrl"
        const val CONCURRENCY_GUID = "dk.tv2.ovp.core.guid"
        const val CONCURRENCY_TOKEN = "dk.tv2.ovp.core.concurrencyToken"
    }
}
