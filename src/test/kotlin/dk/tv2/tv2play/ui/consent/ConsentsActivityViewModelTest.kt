/*
 * Walks ConsentsActivityViewModel through a Consents value: terms come first, one at a time, then
 * prompts, and finish is signalled once none remain. currentTerm and currentPrompt hold the item
 * on screen and fall back to Term.EMPTY and Prompt.EMPTY; finished() runs pending main-looper work
 * before reading finish.
 */
package dk.tv2.tv2play.ui.consent

import dk.tv2.tv2play.adobeService
import dk.tv2.tv2play.errorProvider
import dk.tv2.tv2play.unusedLogin
import android.os.Looper
import dk.tv2.android.login.Auth0Config
import dk.tv2.android.login.consent.AcceptConsentUseCase
import dk.tv2.android.login.consent.Consents
import dk.tv2.android.login.consent.PostponeConsentUseCase
import dk.tv2.android.login.consent.Prompt
import dk.tv2.android.login.consent.Term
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

    /**
     * Each id gives its own title and link, so term(1) and term(2) differ while two calls with one
     * id compare equal.
     */
    private fun term(id: Int) = Term(id, "terms", "Vilkår $id", "1", "", "", "https://vilkaar.example/$id", "", "")
    private fun prompt(id: Int) = Prompt(id, "crm", "Nyheder $id", "1", "", "", "https://nyheder.example/$id", "", "")

    // Test consents: accepting a term and postponing a prompt move on without calling the consents
    // service.
    private fun viewModel(): ConsentsActivityViewModel {
        val context = RuntimeEnvironment.getApplication()
        return ConsentsActivityViewModel(
            Auth0Config.EMPTY.copy(forceTestConsents = true),
            AcceptConsentUseCase(),
            PostponeConsentUseCase(),
            unusedLogin(context),
            adobeService(),
            errorProvider(context),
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
        // The box is ticked before accepting, so the check below shows the tick is cleared for
        // term 2.
        vm.onCheckChanged(true)
        vm.onAcceptTermClicked(vm.currentTerm)
        assertEquals(term(2), vm.currentTerm)
        assertFalse(vm.currentTermChecked.value)

        vm.onAcceptTermClicked(vm.currentTerm)
        // After the last term currentTerm falls back to Term.EMPTY and the first prompt takes
        // over, while the screen stays open.
        assertEquals(Term.EMPTY, vm.currentTerm)
        assertEquals(prompt(7), vm.currentPrompt)
        assertFalse(vm.finished())

        // Postponing the only prompt leaves nothing to ask, so the screen finishes.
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
        // Terms are null while a prompt exists, yet the screen finishes without showing it:
        // prompts only follow terms.
        vm.onViewReady(Consents(null, listOf(prompt(7))))

        assertTrue(vm.finished())
        assertEquals(Prompt.EMPTY, vm.currentPrompt)
    }

    @Test
    fun `without prompts the screen closes after the last term`() {
        val vm = viewModel()
        vm.onViewReady(Consents(listOf(term(1)), null))
        vm.onAcceptTermClicked(vm.currentTerm)

        assertEquals(Term.EMPTY, vm.currentTerm)
        assertTrue(vm.finished())
    }

    @Test
    fun `a recreated screen keeps the term it shows`() {
        val vm = viewModel()
        val consents = Consents(listOf(term(1), term(2)), listOf(prompt(7)))
        // A second onViewReady with the same consents, as after recreation, keeps term 1 on screen
        // and does not finish.
        vm.onViewReady(consents)
        vm.onViewReady(consents)

        assertEquals(term(1), vm.currentTerm)
        assertFalse(vm.finished())
    }
}
