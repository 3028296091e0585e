/*
 * Wraps a source via lift with OnFirstOperator or AfterFirstOperator, passing the caller's action,
 * and returns the resulting Observable.
 */
package dk.tv2.player.core.utils.extension

import dk.tv2.player.core.utils.rx.AfterFirstOperator
import dk.tv2.player.core.utils.rx.OnFirstOperator

import io.reactivex.rxjava3.core.Observable

fun <T : Any> Observable<T>.doOnFirst(action: (T) -> Unit) = this
    .lift(OnFirstOperator(action))
    .doOnNext { }

fun <T : Any> Observable<T>.doAfterFirst(action: (T) -> Unit) = this
    .lift(AfterFirstOperator(action))
    .doOnNext { }
