/*
 * Forwards an error to a Single emitter only while it is not disposed.
 */
package dk.tv2.tv2play.utils.extensions

import io.reactivex.rxjava3.core.SingleEmitter

fun SingleEmitter<*>.safeOnError(throwable: Throwable) {
    if (!isDisposed) {
        onError(throwable)
    }
}
