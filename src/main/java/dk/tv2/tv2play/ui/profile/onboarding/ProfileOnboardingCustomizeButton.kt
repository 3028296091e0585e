/*
 * Holds a composable lambda, usable wherever a @Composable () -> Unit is taken, that passes
 * ButtonTextM the localized customize text and the neutralMidnight theme color.
 */
package dk.tv2.tv2play.ui.profile.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.utils.compose.buttons.ButtonTextM

val profileOnboardingCustomizeButton = @Composable {
    ButtonTextM(
        text = stringResource(R.string.profile_onboarding_customize_button),
        color = PlayTheme.colors.neutralMidnight
    )
}
