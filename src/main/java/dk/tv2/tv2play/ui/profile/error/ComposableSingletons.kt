/*
 * Holds shared composable lambdas: one draws a close label in neutralMidnight, the other shows
 * ProfileErrorDialog.
 */
package dk.tv2.tv2play.ui.profile.error

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.utils.compose.buttons.ButtonTextM

internal val lambda1: @Composable () -> Unit = {
    ButtonTextM(
        text = stringResource(R.string.action_close),
        color = PlayTheme.colors.neutralMidnight
    )
}

/**
 * The empty trailing lambda makes the dialog callback do nothing.
 */
internal val lambda2: @Composable () -> Unit = {
    ProfileErrorDialog {}
}
