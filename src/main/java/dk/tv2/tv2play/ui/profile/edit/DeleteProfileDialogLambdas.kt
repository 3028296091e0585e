/*
 * Defines three composable lambdas. Two render button labels from string resources: delete in the
 * theme's neutral white and cancel in neutral midnight. The third shows the delete-profile dialog
 * with a fixed sample name.
 */
package dk.tv2.tv2play.ui.profile.edit

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.utils.compose.buttons.ButtonTextM

internal val deleteProfileDialogLambda1: @Composable () -> Unit = {
    ButtonTextM(
            text = stringResource(
                    id = R.string.delete_profile_dialog_delete
            ),
            color = PlayTheme.colors.neutralWhite
    )
}

internal val deleteProfileDialogLambda2: @Composable () -> Unit = {
    ButtonTextM(
            text = stringResource(
                    id = R.string.delete_profile_dialog_cancel
            ),
            color = PlayTheme.colors.neutralMidnight
    )
}

/**
 * Both click callbacks do nothing, so tapping either button in this rendering has no effect.
 */
internal val deleteProfileDialogLambda3: @Composable () -> Unit = {
    DeleteProfileDialog(
            name = "John",
            onCancelClicked = {},
            onDeleteClicked = {}
    )
}
