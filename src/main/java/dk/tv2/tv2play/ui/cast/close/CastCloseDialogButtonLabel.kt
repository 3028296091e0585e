/*
 * Supplies the white, themed text label for the cast close dialog's apply button.
 */
package dk.tv2.tv2play.ui.cast.close

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme

/**
 * The RowScope receiver means it can only be called inside a Row's content lambda, such as a
 * button's content slot.
 */
@Composable
internal fun RowScope.CastCloseDialogButtonLabel() {
    Text(
        text = stringResource(R.string.chromecast_close_dialog_apply_title),
        color = PlayTheme.colors.neutralWhite,
        style = PlayTheme.typography.buttonLabelM
    )
}
