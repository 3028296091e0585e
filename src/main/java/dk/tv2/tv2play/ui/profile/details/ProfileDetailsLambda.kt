/*
 * Holds composable content as top-level lambda values: a name label, text for the cancel, delete
 * and save buttons, and two ProfileContent previews. The previews pass fixed flags, no-op
 * callbacks and a ProfileNameError, so each shows one error state.
 */
package dk.tv2.tv2play.ui.profile.details

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import dk.tv2.play.data.profile.Avatar
import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.utils.compose.buttons.ButtonTextM

/**
 * Calls NameLabel with no arguments, giving slots that take a no-argument composable.
 */
internal val nameLabelContent: @Composable () -> Unit = {
    NameLabel()
}

/**
 * The string resource is resolved when the lambda composes, not when the value is created.
 */
internal val cancelButtonContent: @Composable () -> Unit = {
    ButtonTextM(stringResource(R.string.create_profile_button_cancel))
}

/**
 * Uses the same ButtonTextM styling as the cancel label.
 */
internal val deleteButtonContent: @Composable () -> Unit = {
    ButtonTextM(stringResource(R.string.delete_profile))
}

/**
 * Has a RowScope receiver so it fits a Row-based button content slot; it styles Text directly with
 * buttonLabelM and centered alignment instead of using ButtonTextM.
 */
internal val saveButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.create_profile_button_save),
        textAlign = TextAlign.Center,
        style = PlayTheme.typography.buttonLabelM,
    )
}

// Profile content with an empty name
internal val emptyNamePreviewContent: @Composable () -> Unit = {
    ProfileContent(
        "",
        Avatar.EMPTY,
        true,
        true,
        true,
        false,
        false,
        {},
        {},
        {},
        {},
        {},
        {},
        {},
        {},
        ProfileNameError.EMPTY,
    )
}

// Profile content with a name of invalid length
internal val invalidNamePreviewContent: @Composable () -> Unit = {
    ProfileContent(
        "",
        Avatar.EMPTY,
        true,
        false,
        true,
        false,
        true,
        {},
        {},
        {},
        {},
        {},
        {},
        {},
        {},
        ProfileNameError.NAME_LENGTH_INVALID,
    )
}
