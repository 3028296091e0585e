/*
 * Renders the accept button label from a string resource through ButtonTextM, coloured with the
 * theme's neutralMidnight colour.
 */
package dk.tv2.tv2play.ui.consent

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.utils.compose.buttons.ButtonTextM

@Composable
fun AcceptButtonText() {
    ButtonTextM(
        text = stringResource(R.string.commercial_prompt_accept_button),
        color = PlayTheme.colors.neutralMidnight
    )
}
