/*
 * Holds a composable lambda with the same shape as the customize button but with the later-button
 * string and neutralWhite, so the two differ only in text and color.
 */
package dk.tv2.tv2play.ui.profile.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.utils.compose.buttons.ButtonTextM

val profileOnboardingLaterButton = @Composable {
    ButtonTextM(
        text = stringResource(R.string.profile_onboarding_later_button),
        color = PlayTheme.colors.neutralWhite
    )
}
