package dk.tv2.player.ovp.concurrency

import io.reactivex.rxjava3.core.Completable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/**
 *  Target REST API for the url of a concurrency lock
 *
 */
interface ConcurrencyApi {

    @POST
    fun manageLock(@Url url: String, @Body lockBody: LockBody): Completable
}
