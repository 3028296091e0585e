/*
 * Base ViewModel that subscribes RxJava sources on behalf of subclasses and turns their failures
 * into a shared error state with retry and dismiss callbacks. Each onResult or onComplete variant
 * adds its subscription to one CompositeDisposable and sends failures to handleError unless the
 * caller supplies its own error action. For the retrying variants, handleError builds a
 * TvPlayError through ErrorProvider: retry emits on a per-subscription subject that makes
 * retryWhen resubscribe the source, and dismiss completes that subject. The error is published
 * both as LiveData and as Compose state, and onCleared disposes every subscription still held.
 */
package dk.tv2.tv2play.utils.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import dk.tv2.play.adobe.AdobeService
import dk.tv2.play.network.PlayApolloNetworkException
import dk.tv2.player.core.promoter.PlayerErrorException
import dk.tv2.tv2play.utils.analytics.adobe.OverlayGroupName
import dk.tv2.tv2play.utils.error.ErrorProvider
import dk.tv2.tv2play.utils.error.entity.ErrorType
import dk.tv2.tv2play.utils.error.entity.TvPlayError
import dk.tv2.tv2play.utils.livedata.SingleLiveData
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.exceptions.CompositeException
import io.reactivex.rxjava3.subjects.PublishSubject

abstract class BaseViewModel(
    private val errorProvider: ErrorProvider,
    private val adobeService: AdobeService,
) : ViewModel() {
    /**
     * Holds every subscription made through the field-based helpers; onCleared disposes it for
     * good, while stopUseCases only clears it so it can still take new subscriptions.
     */
    private val disposable = CompositeDisposable()
    private val _error = SingleLiveData<TvPlayError>()
    val _showProfileSelection = SingleLiveData<Unit>()
    val error: LiveData<TvPlayError>
        get() = _error

    val showProfileSelection: LiveData<Unit>
        get() = _showProfileSelection

    /**
     * Compose-observable copy of the latest shown error; any dialog callback resets it to null
     * through dismissError.
     */
    var playError: TvPlayError? by mutableStateOf(null)

    fun <T : Any> Single<T>.onResult(action: (T) -> Unit = {}) {
        onResult(action, null)
    }

    /**
     * A non-null errorAction replaces handleError entirely, so no error dialog or tracking happens
     * for this source.
     */
    fun <T : Any> Single<T>.onResult(
        action: (T) -> Unit,
        errorAction: ((Throwable) -> Unit)? = null,
    ) {
        // A fresh subject per call, so a retry from one dialog resubscribes only this source.
        val retrySubject = PublishSubject.create<Unit>()
        disposable.add(
            this.doOnError { throwable ->
                errorAction?.invoke(throwable) ?: handleError(throwable, retrySubject)
            }.retryWhen {
                // Single.retryWhen needs a Flowable handler; each Unit the subject emits
                // resubscribes the upstream Single once.
                retrySubject.toFlowable(BackpressureStrategy.LATEST)
            }.doOnDispose {
                // Completing the subject on dispose ends the retry handler along with the
                // subscription.
                retrySubject.onComplete()
            }.subscribe(action, {}),
        )
    }

    /**
     * An empty Maybe completes without calling action; errors always go to handleError, since
     * there is no errorAction parameter.
     */
    fun <T : Any> Maybe<T>.onResult(action: (T) -> Unit) {
        val retrySubject = PublishSubject.create<Unit>()
        disposable.add(
            doOnError { throwable ->
                handleError(throwable, retrySubject)
            }.retryWhen {
                retrySubject.toFlowable(BackpressureStrategy.LATEST)
            }.doOnDispose {
                retrySubject.onComplete()
            }.subscribe(action, {}),
        )
    }

    /**
     * Same retry flow as the Single version, with action taking no value.
     */
    fun Completable.onResult(
        action: () -> Unit = {}, errorAction: ((Throwable) -> Unit)? = null,
    ) {
        val retrySubject = PublishSubject.create<Unit>()
        // On error the Completable waits for the dialog's retry or dismiss callback.
        disposable.add(
            doOnError { throwable ->
                errorAction?.invoke(throwable) ?: handleError(throwable, retrySubject)
            }.retryWhen {
                retrySubject.toFlowable(BackpressureStrategy.LATEST)
            }.doOnDispose {
                retrySubject.onComplete()
            }.subscribe(action, {}),
        )
    }

    /**
     * Observable.retryWhen accepts an Observable handler, so the subject is used directly without
     * a Flowable conversion.
     */
    fun <T : Any> Observable<T>.onResult(action: (T) -> Unit = {}) {
        val retrySubject = PublishSubject.create<Unit>()
        disposable.add(
            doOnError { throwable ->
                handleError(throwable, retrySubject)
            }
                .retryWhen { retrySubject }
                .doOnDispose { retrySubject.onComplete() }
                .subscribe(action, {}),
        )
    }

    /**
     * No retry subject here: handleError gets no-op retry and dismiss, so an error ends this
     * stream for good.
     */
    fun <T : Any> Observable<T>.onResult(
        action: (T) -> Unit,
        errorAction: ((Throwable) -> Unit)?,
    ) {
        disposable.add(
            doOnError { throwable ->
                errorAction?.invoke(throwable) ?: handleError(throwable)
            }
                .subscribe(action, {}),
        )
    }

    /**
     * Adds to the given container, which shadows the field, so onCleared and stopUseCases do not
     * reach this subscription.
     */
    fun <T : Any> Observable<T>.withDisposable(
        disposable: CompositeDisposable,
        action: (T) -> Unit,
    ) {
        val retrySubject = PublishSubject.create<Unit>()
        disposable.add(
            doOnError { throwable ->
                handleError(throwable, retrySubject)
            }
                .retryWhen { retrySubject }
                .doOnDispose { retrySubject.onComplete() }
                .subscribe(action, {}),
        )
    }

    /**
     * The error consumer in subscribe is empty because doOnError has already routed the failure.
     */
    fun Completable.onComplete(action: () -> Unit = {}) {
        val retrySubject = PublishSubject.create<Unit>()
        disposable.add(
            doOnError { throwable ->
                handleError(throwable, retrySubject)
            }.retryWhen {
                retrySubject.toFlowable(BackpressureStrategy.LATEST)
            }.doOnDispose {
                retrySubject.onComplete()
            }.subscribe(action, {}),
        )
    }

    /**
     * Call forms that take the source as the first argument. The two-argument forms take the
     * success action last, so it can be a trailing lambda; without onError, errors go to
     * handleError with a retry, as in the extension forms above.
     */
    @JvmName("onResultOf")
    fun <T : Any> onResult(observable: Single<T>, onSuccess: (T) -> Unit = {}) =
        observable.onResult(onSuccess)

    @JvmName("onResultOf")
    fun <T : Any> onResult(
        observable: Single<T>,
        onSuccess: (T) -> Unit,
        onError: ((Throwable) -> Unit)?,
    ) = observable.onResult(onSuccess, onError)

    @JvmName("onResultOf")
    fun <T : Any> onResult(observable: Observable<T>, onSuccess: (T) -> Unit = {}) =
        observable.onResult(onSuccess)

    /**
     * A null onError picks the retrying Observable overload; a non-null one picks the overload
     * without retry.
     */
    @JvmName("onResultOf")
    fun <T : Any> onResult(
        observable: Observable<T>,
        onSuccess: (T) -> Unit,
        onError: ((Throwable) -> Unit)?,
    ) = if (onError == null) observable.onResult(onSuccess) else observable.onResult(onSuccess, onError)

    @JvmName("onResultOf")
    fun <T : Any> onResult(observable: Maybe<T>, onSuccess: (T) -> Unit = {}) = observable.onResult(onSuccess)

    @JvmName("onResultOf")
    fun onResult(observable: Completable, onSuccess: () -> Unit = {}) = observable.onResult(onSuccess)

    @JvmName("onResultOf")
    fun onResult(
        observable: Completable,
        onSuccess: () -> Unit,
        onError: ((Throwable) -> Unit)?,
    ) = observable.onResult(onSuccess, onError)

    @JvmName("onCompleteOf")
    fun onComplete(completable: Completable, action: () -> Unit = {}) = completable.onComplete(action)

    /**
     * Bridges a retry subject to callbacks: retry emits Unit, dismiss completes it, and a null
     * subject makes both no-ops.
     */
    open fun handleError(
        error: Throwable,
        retrySubject: PublishSubject<Unit>? = null,
    ) {
        handleError(
            error = error,
            retryAction = { retrySubject?.onNext(Unit) },
            dismissAction = { retrySubject?.onComplete() },
        )
    }

    open fun handleError(
        error: Throwable,
        retryAction: () -> Unit = {},
        dismissAction: () -> Unit = {},
        loginAction: () -> Unit = {},
    ) {
        // Each callback also clears playError, so the Compose error state closes whichever button
        // is pressed.
        val reactivePlayError =
            errorProvider.getTvPlayError(
                error = error.extractErrorToHandle(),
                retryAction = {
                    retryAction()
                    dismissError()
                },
                dismissAction = {
                    dismissAction.invoke()
                    dismissError()
                },
                loginAction = {
                    loginAction.invoke()
                    dismissError()
                },
            )

        // Only known error types, or player and network errors, are shown and tracked
        if ((reactivePlayError.errorMessage.type != ErrorType.UNKNOWN && reactivePlayError.errorMessage.type != ErrorType.OFFLINE) ||
            error is PlayerErrorException ||
            error is PlayApolloNetworkException
        ) {
            // postValue sets the LiveData value on the main thread, so it can be called from a
            // background thread.
            _error.postValue(reactivePlayError)
            playError = reactivePlayError
            trackError(reactivePlayError)
        }
    }

    private fun dismissError() {
        playError = null
    }

    /**
     * RxJava wraps several errors in CompositeException; only its first inner exception decides
     * the error type.
     */
    private fun Throwable.extractErrorToHandle(): Throwable =
        if (this is CompositeException) {
            exceptions.first()
        } else {
            this
        }

    private fun trackError(reactivePlayError: TvPlayError) {
        // The overlay group follows the error type, and the message title becomes the overlay
        // name.
        val overlayGroupName = OverlayGroupName.getFromErrorType(reactivePlayError.errorMessage.type)
        adobeService.trackOverlay(overlayGroupName.value, reactivePlayError.errorMessage.title)
    }

    /**
     * Disposing cancels all held subscriptions, and any subscription added afterwards is disposed
     * at once.
     */
    public override fun onCleared() {
        disposable.dispose()
    }

    /**
     * clear disposes current subscriptions but leaves the container usable for later onResult
     * calls.
     */
    fun stopUseCases() {
        disposable.clear()
    }

    /**
     * Empty hooks that subclasses may override to react to the view's lifecycle.
     */
    open fun onViewResumed() {
    }

    open fun onViewPaused() {
    }
}
