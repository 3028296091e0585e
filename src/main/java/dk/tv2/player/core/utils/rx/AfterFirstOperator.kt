/*
 * Wraps an Observable's downstream observer so that every item after the first also goes to
 * action, just before it is forwarded unchanged. Completion and errors pass straight through.
 */
package dk.tv2.player.core.utils.rx

import io.reactivex.rxjava3.core.ObservableOperator
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class AfterFirstOperator<T : Any>(private val action: (T) -> Unit) : ObservableOperator<T, T> {
    override fun apply(observer: Observer<in T>): Observer<in T> {
        var count = 0
        return object : Observer<T> {
            override fun onComplete() = observer.onComplete()

            override fun onSubscribe(disposable: Disposable) {
                // The counter resets on each subscription, so with items A, B, C the action sees B
                // and C.
                count = 0
                observer.onSubscribe(disposable)
            }

            override fun onNext(result: T) {
                if (++count > 1) {
                    action(result)
                }
                observer.onNext(result)
            }

            override fun onError(exception: Throwable) = observer.onError(exception)
        }
    }
}
