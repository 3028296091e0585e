/*
 * Steps the user through consent items one at a time: every term in the new-version list first,
 * then every prompt, then a finish event. One position counter is shared by both lists, and it is
 * reset to zero when the terms run out so the prompts start at their first entry. Compose state
 * holds the shown term, the shown prompt and the checkbox, which the screen reads. Finish and link
 * are LiveData events for the activity, and onViewReady must run before any click handler.
 */
package dk.tv2.tv2play.ui.consent

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import dk.tv2.android.login.Auth0Config
import dk.tv2.android.login.consent.AcceptConsentUseCase
import dk.tv2.android.login.consent.Consents
import dk.tv2.android.login.consent.PostponeConsentUseCase
import dk.tv2.android.login.consent.Prompt
import dk.tv2.android.login.consent.Term
import dk.tv2.play.adobe.AdobeService
import dk.tv2.tv2play.utils.error.ErrorProvider
import dk.tv2.tv2play.utils.livedata.SingleLiveData
import dk.tv2.tv2play.utils.login.LoginHelper
import dk.tv2.tv2play.utils.viewmodel.BaseViewModel
import javax.inject.Inject

class ConsentsActivityViewModel @Inject constructor(
    private val config: Auth0Config,
    private val acceptConsentUseCase: AcceptConsentUseCase,
    private val postponeConsentUseCase: PostponeConsentUseCase,
    private val loginHelper: LoginHelper,
    private val adobeService: AdobeService,
    errorProvider: ErrorProvider
) : BaseViewModel(errorProvider, adobeService) {

    private val _finish = SingleLiveData<Unit>()
    val finish: LiveData<Unit> = _finish

    private val _link = SingleLiveData<String>()
    val link: LiveData<String> = _link

    private var consents = Consents.EMPTY

    /**
     * Index of the next item to show, not of the shown one. Example with 2 terms and 1 prompt: the
     * counter goes 1, 2, then resets to 0 and goes to 1 for the prompt, and the next call
     * finishes.
     */
    private var activeConsentPosition = 0

    /**
     * Holds Term.EMPTY whenever no term is shown; the screen uses this to choose between the term
     * screen and the prompt dialog.
     */
    var currentTerm by mutableStateOf(Term.EMPTY)

    var currentPrompt by mutableStateOf(Prompt.EMPTY)

    /**
     * Cleared for each new term, so an earlier check never carries over to the next term.
     */
    var currentTermChecked: MutableState<Boolean> = mutableStateOf(false)

    fun onViewReady(consents: Consents) {
        // A recreated activity calls this again on the retained view model; the shown item stays.
        if (this.consents != Consents.EMPTY) return
        this.consents = consents
        // Finishes at once, without showing any item, when Consents.isEmpty reports nothing to
        // show.
        if (Consents.isEmpty(consents)) {
            _finish.postValue(Unit)
        } else {
            showTerms()
        }
    }

    private fun showTerms() {
        // A null newVersion list posts finish right away, so any prompts are skipped.
        consents.newVersion?.let { newVersion ->
            if (newVersion.size > activeConsentPosition) {
                currentTerm = newVersion[activeConsentPosition]
                activeConsentPosition++
                currentTermChecked.value = false
            } else {
                // All terms handled; restart the position for the prompts
                activeConsentPosition = 0
                // Cleared before prompts, so the screen stops showing the term and can fall
                // through to the prompt dialog.
                currentTerm = Term.EMPTY
                showPrompts()
            }
        } ?: run {
            _finish.postValue(Unit)
        }
    }

    private fun showPrompts() {
        consents.prompts?.let { prompts ->
            if (prompts.size > activeConsentPosition) {
                // Tracked each time a prompt is shown, including the second and later prompts.
                adobeService.trackCommercialPromptDisplayed("Gå ikke glip af nye serier og tilbud")
                currentPrompt = prompts[activeConsentPosition]
                activeConsentPosition++
            } else {
                currentPrompt = Prompt.EMPTY
                _finish.postValue(Unit)
            }
        } ?: _finish.postValue(Unit)
    }

    fun onAcceptPromptClicked(prompt: Prompt) {
        adobeService.trackCommercialPromptAcceptAction("Ja tak")
        // Both callbacks passed to onResult call showPrompts, so the flow moves to the next prompt
        // whether the accept call succeeds or fails.
        onResult(
            acceptConsentUseCase.acceptConsent(
                prompt.id ?: 0,
                prompt.conditionType ?: "",
                prompt.contextText ?: "",
                config.platform
            ),
            { showPrompts() },
            { showPrompts() }
        )
    }

    fun onPostponeConsentClicked(prompt: Prompt) {
        // In test mode, no backend call and no tracking take place; the flow only advances.
        if (config.forceTestConsents) {
            showPrompts()
        } else {
            adobeService.trackCommercialPromptCloseAction()
            onResult(
                postponeConsentUseCase.postponeConsent(
                    prompt.id ?: 0,
                    prompt.conditionType ?: "",
                    prompt.contextText ?: "",
                    config.platform
                ),
                { showPrompts() },
                { showPrompts() }
            )
        }
    }

    fun onAcceptTermClicked(term: Term) {
        if (config.forceTestConsents) {
            showTerms()
        } else {
            // As with prompts, both outcomes advance to the next term.
            onResult(
                acceptConsentUseCase.acceptConsent(
                    term.id ?: 0,
                    term.conditionType ?: "",
                    term.contextText ?: "",
                    config.platform
                ),
                { showTerms() },
                { showTerms() }
            )
        }
    }

    fun onCheckChanged(isChecked: Boolean) {
        currentTermChecked.value = isChecked
    }

    fun onLinkClicked(url: String) {
        _link.postValue(url)
    }

    fun onPromptLinkClicked(prompt: Prompt) {
        adobeService.trackCommercialPromptLinkAction()
        prompt.conditionUrl?.let {
            _link.postValue(it)
        }
    }

    fun onLogoutClicked() {
        adobeService.trackLoginAction("tv2.login.logout button")
        onResult(
            loginHelper.logout(),
            { adobeService.trackLoginAction("tv2.login.successful logut") },
            { adobeService.trackLoginAction("tv2.login.failed logut") }
        )
        // Posted straight after onResult is called and outside both callbacks, so finishing does
        // not depend on the logout outcome.
        _finish.postValue(Unit)
    }
}
