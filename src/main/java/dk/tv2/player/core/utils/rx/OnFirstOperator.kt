/*
 * Runs action on the first item that each subscription receives, then forwards every item
 * unchanged. Completion and errors pass straight through.
 */
package dk.tv2.player.core.utils.rx

import io.reactivex.rxjava3.core.ObservableOperator
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class OnFirstOperator<T : Any>(private val action: (T) -> Unit) : ObservableOperator<T, T> {
    override fun apply(observer: Observer<in T>): Observer<in T> {
        var count = 0
        return object : Observer<T> {
            override fun onComplete() = observer.onComplete()

            override fun onSubscribe(disposable: Disposable) {
                // The counter starts over on every onSubscribe.
                count = 0
                observer.onSubscribe(disposable)
            }

            override fun onNext(result: T) {
                // With items A, B, C only A reaches action, and it does so before downstream sees
                // A.
                if (++count == 1) {
                    action(result)
                }
                observer.onNext(result)
            }

            override fun onError(exception: Throwable) = observer.onError(exception)
        }
    }
}
