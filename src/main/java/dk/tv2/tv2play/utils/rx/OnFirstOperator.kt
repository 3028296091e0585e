/*
 * Supplies an RxJava operator that wraps each downstream observer and runs a side action only for
 * the first item it sees. Every signal is forwarded unchanged.
 */
package dk.tv2.tv2play.utils.rx

import io.reactivex.rxjava3.core.ObservableOperator
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

/** Invokes [action] only for the first item of each subscription. */
class OnFirstOperator<T : Any>(private val action: (T) -> Unit) : ObservableOperator<T, T> {
    override fun apply(observer: Observer<in T>) =
        object : Observer<T> {
            // Counts the items seen by this wrapper, and apply creates a new wrapper each time.
            var count = 0

            override fun onComplete() {
                observer.onComplete()
            }

            override fun onSubscribe(disposable: Disposable) {
                // Resetting here starts the count from zero for this subscription.
                count = 0
                observer.onSubscribe(disposable)
            }

            override fun onNext(result: T) {
                // The count keeps rising after the first item, so the check holds only once; the
                // third item, for example, makes it 3 and skips the action.
                if (++count == 1) {
                    action(result)
                }
                observer.onNext(result)
            }

            override fun onError(exception: Throwable) {
                observer.onError(exception)
            }
        }
}
