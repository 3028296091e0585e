/*
 * Defines composable button labels for the profile-info dialog: cancel in the theme's neutral
 * midnight, and OK with no color set. A third lambda renders the dialog itself.
 */
package dk.tv2.tv2play.ui.profile.edit

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.utils.compose.buttons.ButtonTextM

internal val profileInfoDialogLambda1: @Composable () -> Unit = {
    ButtonTextM(
            text = stringResource(
                    id = R.string.profile_info_cancel_button
            ),
            color = PlayTheme.colors.neutralMidnight
    )
}

/**
 * No color argument is passed, so this label falls back to the default color that ButtonTextM
 * declares.
 */
internal val profileInfoDialogLambda2: @Composable () -> Unit = {
    ButtonTextM(
            text = stringResource(
                    id = R.string.profile_info_ok_button
            )
    )
}

/**
 * Both callbacks are empty, so OK and cancel do nothing here.
 */
internal val profileInfoDialogLambda3: @Composable () -> Unit = {
    ProfileInfoDialog(onOkClicked = {}, onCancelClicked = {})
}
