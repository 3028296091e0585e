package dk.tv2.tv2play.ui.consent

import android.os.Looper
import dk.tv2.android.login.Auth0Config
import dk.tv2.android.login.Tv2Login
import dk.tv2.android.login.consent.AcceptConsentUseCase
import dk.tv2.android.login.consent.Consents
import dk.tv2.android.login.consent.PostponeConsentUseCase
import dk.tv2.android.login.consent.Prompt
import dk.tv2.android.login.consent.Term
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
import io.reactivex.rxjava3.core.Single
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ConsentsActivityViewModelTest {

    private fun term(id: Int) = Term(id, "terms", "Vilkår $id", "1", "", "", "https://vilkaar.example/$id", "", "")
    private fun prompt(id: Int) = Prompt(id, "crm", "Nyheder $id", "1", "", "", "https://nyheder.example/$id", "", "")

    private inline fun <reified T> proxy(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answer(method.name)
        } as T

    // Test consents: accepting a term and postponing a prompt move on without calling the consents
    // service.
    private fun viewModel(): ConsentsActivityViewModel {
        val context = RuntimeEnvironment.getApplication()
        val tv2Login = proxy<Tv2Login> { throw UnsupportedOperationException(it) }
        val errorProvider = ErrorProvider(
            DefaultErrorMessageProvider(context),
            ErrorLogger(proxy<AnalyticsLogger> { throw UnsupportedOperationException(it) }),
            LoginHelper(ActivityProvider(context), tv2Login),
        )
        val infoProvider = proxy<AdobeInfoProvider> { Single.never<Any>() }
        return ConsentsActivityViewModel(
            Auth0Config.EMPTY.copy(forceTestConsents = true),
            AcceptConsentUseCase(),
            PostponeConsentUseCase(),
            LoginHelper(ActivityProvider(context), tv2Login),
            AdobeService(AdobeWrapper(), AdobePageProvider(), infoProvider, MediaWrapper()),
            errorProvider,
        )
    }

    private fun ConsentsActivityViewModel.finished(): Boolean {
        shadowOf(Looper.getMainLooper()).idle()
        return finish.value != null
    }

    @Test
    fun `terms are shown one by one, each unchecked, then the prompts, then the screen closes`() {
        val vm = viewModel()
        vm.onViewReady(Consents(listOf(term(1), term(2)), listOf(prompt(7))))

        assertEquals(term(1), vm.currentTerm)
        vm.onCheckChanged(true)
        vm.onAcceptTermClicked(vm.currentTerm)
        assertEquals(term(2), vm.currentTerm)
        assertFalse(vm.currentTermChecked.value)

        vm.onAcceptTermClicked(vm.currentTerm)
        assertEquals(Term.EMPTY, vm.currentTerm)
        assertEquals(prompt(7), vm.currentPrompt)
        assertFalse(vm.finished())

        vm.onPostponeConsentClicked(vm.currentPrompt)
        assertEquals(Prompt.EMPTY, vm.currentPrompt)
        assertTrue(vm.finished())
    }

    @Test
    fun `nothing to ask closes the screen at once`() {
        val vm = viewModel()
        vm.onViewReady(Consents.EMPTY)

        assertTrue(vm.finished())
        assertEquals(Term.EMPTY, vm.currentTerm)
    }

    @Test
    fun `without new terms the prompts are not shown`() {
        val vm = viewModel()
        vm.onViewReady(Consents(null, listOf(prompt(7))))

        assertTrue(vm.finished())
        assertEquals(Prompt.EMPTY, vm.currentPrompt)
    }
}
