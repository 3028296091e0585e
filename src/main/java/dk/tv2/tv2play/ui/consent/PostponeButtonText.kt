/*
 * Renders the postpone button label from a string resource, leaving colour and other styling to
 * ButtonTextM's defaults.
 */
package dk.tv2.tv2play.ui.consent

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import dk.tv2.tv2play.R
import dk.tv2.tv2play.utils.compose.buttons.ButtonTextM

@Composable
fun PostponeButtonText() {
    ButtonTextM(stringResource(R.string.commercial_prompt_postpone_button))
}
