/*
 * Subscribe helpers for Observable, Completable and Single that first attach a breadcrumb. Any
 * error reaching onError is then a CompositeException holding the original error followed by a
 * BreadcrumbException whose stack trace points at where onResult was called.
 */
package dk.tv2.player.core.utils.rx

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.exceptions.CompositeException

fun <T : Any> Observable<T>.onResult(
    onNext: (T) -> Unit = {},
    onError: (Throwable) -> Unit = {}
): Disposable {
    // The error lambda only relays the wrapped error, and the default onError drops it silently.
    return dropBreadcrumb().subscribe(onNext) {
        onError(it)
    }
}

fun Completable.onResult(
    onComplete: () -> Unit = {},
    onError: (Throwable) -> Unit = {}
): Disposable {
    return dropBreadcrumb().subscribe(onComplete) {
        onError(it)
    }
}

fun <T : Any> Single<T>.onResult(
    onSuccess: (T) -> Unit,
    onError: (Throwable) -> Unit = {}
): Disposable {
    return dropBreadcrumb().subscribe(onSuccess) {
        onError(it)
    }
}

// The breadcrumb is created at subscription time so errors carry the caller's stack trace.
private fun <T : Any> Observable<T>.dropBreadcrumb(): Observable<T> {
    val breadcrumb = BreadcrumbException()
    // Throwing inside the resume function makes the stream fail with the composite instead of
    // recovering.
    return onErrorResumeNext {
        throw CompositeException(it, breadcrumb)
    }
}

private fun <T : Any> Single<T>.dropBreadcrumb(): Single<T> {
    val breadcrumb = BreadcrumbException()
    return onErrorResumeNext {
        throw CompositeException(it, breadcrumb)
    }
}

private fun Completable.dropBreadcrumb(): Completable {
    val breadcrumb = BreadcrumbException()
    return onErrorResumeNext {
        throw CompositeException(it, breadcrumb)
    }
}
