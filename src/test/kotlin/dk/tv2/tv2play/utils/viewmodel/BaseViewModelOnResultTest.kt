/*
 * Drives BaseViewModel.onResult with failing RxJava sources and observes where the error goes. A
 * subclass records what handleError receives, including the retry subject. When the caller passes
 * onError, the error goes there and handleError is not called. When it does not, handleError gets
 * the error, and emitting on the subject subscribes to the source again. The view model's
 * collaborators are real objects built around interface proxies that throw on any call.
 */
package dk.tv2.tv2play.utils.viewmodel

import dk.tv2.android.login.Tv2Login
import dk.tv2.play.adobe.AdobeService
import dk.tv2.play.adobe.AdobeWrapper
import dk.tv2.play.adobe.MediaWrapper
import dk.tv2.play.adobe.provider.AdobeInfoProvider
import dk.tv2.play.adobe.provider.AdobePageProvider
import dk.tv2.tv2play.utils.error.DefaultErrorMessageProvider
import dk.tv2.tv2play.utils.error.ErrorLogger
import dk.tv2.tv2play.utils.error.ErrorProvider
import dk.tv2.tv2play.utils.error.analytics.AnalyticsLogger
import dk.tv2.tv2play.utils.login.ActivityProvider
import dk.tv2.tv2play.utils.login.LoginHelper
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.PublishSubject
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BaseViewModelOnResultTest {

    private val failure = IllegalStateException("failed")

    private class TestViewModel(errorProvider: ErrorProvider, adobeService: AdobeService) :
        BaseViewModel(errorProvider, adobeService) {
        var handled: Throwable? = null
        var retry: PublishSubject<Unit>? = null

        // Replaces the error-dialog path so the test can read the error and then fire the retry
        // itself.
        override fun handleError(error: Throwable, retrySubject: PublishSubject<Unit>?) {
            handled = error
            retry = retrySubject
        }
    }

    /**
     * A java.lang.reflect.Proxy works only for interfaces, so T must be one. Every call on it
     * throws UnsupportedOperationException, so a test fails at once if onResult reaches that
     * collaborator.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ ->
            throw UnsupportedOperationException()
        } as T

    private fun viewModel(): TestViewModel {
        val context = RuntimeEnvironment.getApplication()
        val errorProvider = ErrorProvider(
            DefaultErrorMessageProvider(context),
            ErrorLogger(unused<AnalyticsLogger>()),
            LoginHelper(ActivityProvider(context), unused<Tv2Login>()),
        )
        val adobeService = AdobeService(AdobeWrapper(), AdobePageProvider(), unused<AdobeInfoProvider>(), MediaWrapper())
        return TestViewModel(errorProvider, adobeService)
    }

    @Test
    fun errorGoesToTheGivenOnErrorAndNotToTheErrorDialog() {
        val vm = viewModel()
        var received: Throwable? = null

        vm.onResult(Single.error<String>(failure), onSuccess = {}, onError = { received = it })
        vm.onResult(Observable.error<String>(failure), onSuccess = {}, onError = { received = it })

        // The second call overwrites received, and handled staying null shows that neither call
        // reached handleError.
        assertSame(failure, received)
        assertNull(vm.handled)
    }

    @Test
    fun withoutOnErrorTheObservableIsRetriedFromTheErrorDialog() {
        val vm = viewModel()
        var subscriptions = 0
        val values = mutableListOf<Int>()
        // defer runs its block on each subscription: the first subscription gets the failure, and
        // the second emits the subscription count, 2.
        val source = Observable.defer {
            subscriptions++
            if (subscriptions == 1) Observable.error(failure) else Observable.just(subscriptions)
        }

        vm.onResult(source) { values.add(it) }
        assertSame(failure, vm.handled)

        // Emitting on the subject handed to handleError resubscribes, so the count reaches 2 and
        // onSuccess sees the single value 2.
        vm.retry!!.onNext(Unit)

        assertEquals(2, subscriptions)
        assertEquals(listOf(2), values)
    }

    @Test
    fun withoutOnErrorTheCompletableIsRetriedFromTheErrorDialog() {
        val vm = viewModel()
        var subscriptions = 0
        var completed = 0
        val source = Completable.defer {
            subscriptions++
            if (subscriptions == 1) Completable.error(failure) else Completable.complete()
        }

        vm.onResult(source) { completed++ }
        assertSame(failure, vm.handled)

        // The retry's second subscription completes, and the completion callback runs exactly
        // once.
        vm.retry!!.onNext(Unit)

        assertEquals(2, subscriptions)
        assertEquals(1, completed)
    }
}
