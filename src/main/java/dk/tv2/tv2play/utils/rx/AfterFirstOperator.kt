/*
 * Supplies an RxJava operator that wraps each downstream observer and runs a side action for items
 * after the first. Every signal passes through unchanged.
 */
package dk.tv2.tv2play.utils.rx

import io.reactivex.rxjava3.core.ObservableOperator
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

/** Invokes [action] for every item after the first one of each subscription. */
class AfterFirstOperator<T : Any>(private val action: (T) -> Unit) : ObservableOperator<T, T> {
    override fun apply(observer: Observer<in T>) =
        object : Observer<T> {
            // Counts the items seen by this wrapper, and apply creates a new wrapper each time.
            var count = 0

            override fun onComplete() {
                observer.onComplete()
            }

            override fun onSubscribe(disposable: Disposable) {
                // Resetting on subscribe starts the count from zero for this subscription.
                count = 0
                observer.onSubscribe(disposable)
            }

            override fun onNext(result: T) {
                // The count is incremented before the comparison, so the first item makes it 1 and
                // skips the action, while the second makes it 2 and runs it. The action runs
                // before the item goes downstream.
                if (++count > 1) {
                    action(result)
                }
                observer.onNext(result)
            }

            override fun onError(exception: Throwable) {
                observer.onError(exception)
            }
        }
}
