/*
 * On any error, runs the refresh Completable, then resubscribes to the source once.
 */
package dk.tv2.player.ovp.extension

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

fun <T : Any> Single<T>.retryWith(refreshAction: () -> Completable): Single<T> =
    onErrorResumeNext { refreshAction().andThen(this) }
