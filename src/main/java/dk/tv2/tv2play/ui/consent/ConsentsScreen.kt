/*
 * Shows whichever consent step the view model currently exposes. A real term takes precedence and
 * gets the term screen; otherwise a real prompt gets the commercial dialog; otherwise nothing is
 * drawn. Because the view model's Compose state is read here, this recomposes each time the view
 * model advances, and every user action is handed back to the view model.
 */
package dk.tv2.tv2play.ui.consent

import androidx.compose.runtime.Composable
import dk.tv2.android.login.consent.Prompt
import dk.tv2.android.login.consent.Term
import dk.tv2.tv2play.ui.consent.term.TermConsentScreen

@Composable
fun ConsentsScreen(
    viewModel: ConsentsActivityViewModel
) {
    val currentTerm = viewModel.currentTerm
    val currentPrompt = viewModel.currentPrompt

    // A term counts as real only if its id is non-null and differs from the EMPTY id.
    if (currentTerm.id != null && currentTerm.id != Term.EMPTY.id) {
        TermConsentScreen(
            term = currentTerm,
            isChecked = viewModel.currentTermChecked.value,
            onHelpLinkClicked = {
                viewModel.onLinkClicked(it)
            },
            onTermLinkClicked = {
                viewModel.onLinkClicked(it)
            },
            onCancelClicked = {
                viewModel.onLogoutClicked()
            },
            onAcceptClicked = {
                viewModel.onAcceptTermClicked(currentTerm)
            },
            onCheckChanged = {
                viewModel.onCheckChanged(it)
            }
        )
    } else if (currentPrompt.id != null && currentPrompt.id != Prompt.EMPTY.id) {
        // Null prompt text or URL is shown as an empty string.
        CommercialPromptDialog(
            conditionText = currentPrompt.contextText ?: "",
            conditionUrl = currentPrompt.conditionUrl ?: "",
            onAcceptClicked = {
                viewModel.onAcceptPromptClicked(currentPrompt)
            },
            onPostponeClicked = {
                viewModel.onPostponeConsentClicked(currentPrompt)
            },
            onUrlClicked = {
                viewModel.onPromptLinkClicked(currentPrompt)
            }
        )
    }

}
