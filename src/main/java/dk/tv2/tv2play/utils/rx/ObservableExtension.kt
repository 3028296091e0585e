/*
 * Attaches OnFirstOperator or AfterFirstOperator to an Observable through lift, so they can be
 * chained fluently.
 */
package dk.tv2.tv2play.utils.rx

import io.reactivex.rxjava3.core.Observable

fun <T : Any> Observable<T>.doOnFirst(action: (T) -> Unit): Observable<T> = lift(OnFirstOperator(action)).doOnNext { }
fun <T : Any> Observable<T>.doAfterFirst(action: (T) -> Unit): Observable<T> = lift(AfterFirstOperator(action)).doOnNext { }
