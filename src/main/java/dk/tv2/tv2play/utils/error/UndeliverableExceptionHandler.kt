/*
 * Consumer for RxJava errors: an UndeliverableException is only logged through Timber, and any
 * other throwable is rethrown.
 */
package dk.tv2.tv2play.utils.error

import io.reactivex.rxjava3.exceptions.UndeliverableException
import io.reactivex.rxjava3.functions.Consumer

import timber.log.Timber

object UndeliverableExceptionHandler : Consumer<Throwable> {
    override fun accept(cause: Throwable) {
        if (cause is UndeliverableException) {
            Timber.e(cause)
            return
        }

        throw cause
    }
}
