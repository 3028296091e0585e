/*
 * Declares the Retrofit call that posts a lock request body to a caller-supplied URL.
 */
package dk.tv2.player.downloader.concurrency

import io.reactivex.rxjava3.core.Completable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface ConcurrencyApi {

    @POST
    fun manageLock(@Url url: String, @Body lockBody: LockBody): Completable
}
