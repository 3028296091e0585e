/*
 * Shows a modal dialog that explains profiles with a title, three icon-and-text rows, and a Cancel
 * and an OK button. ProfileInfoDialog holds no state: it stacks these pieces in one column and
 * hands its two callbacks to the private button composables, which forward clicks unchanged.
 * Closing the dialog is left to the caller, which must stop composing it in response to a
 * callback. Text comes from string resources, and colors and type styles come from PlayTheme.
 */
package dk.tv2.tv2play.ui.profile.edit

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.utils.compose.buttons.MotorButtonM

@Composable
fun ProfileInfoDialog(
    onOkClicked: () -> Unit,
    onCancelClicked: () -> Unit,
) {
    // Dismiss requests are ignored; the dialog closes only through its buttons.
    Dialog(
        onDismissRequest = {},
    ) {
        // The white background is applied to the column itself, so the padded column is the
        // visible dialog surface.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(PlayTheme.colors.neutralWhite)
                .padding(horizontal = 16.dp, vertical = 32.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Title()
            Spacer(Modifier.height(16.dp))
            // The three rows differ only in icon and string. The spacers put 16dp between rows and
            // 32dp before the buttons.
            IconText(R.drawable.ic_new_user, R.string.profile_info_description_1)
            Spacer(Modifier.height(16.dp))
            IconText(R.drawable.ic_favorite_active, R.string.profile_info_description_2)
            Spacer(Modifier.height(16.dp))
            IconText(R.drawable.ic_home, R.string.profile_info_description_3)
            Spacer(Modifier.height(32.dp))
            // Centering places Cancel and OK together as a pair in the middle, with Cancel on the
            // left.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top,
            ) {
                CancelButton(onCancelClicked)
                Spacer(Modifier.width(16.dp))
                OkButton(onOkClicked)
            }
        }
    }
}

@Composable
private fun Title() {
    Text(
        text = stringResource(R.string.profile_info_title),
        color = PlayTheme.colors.neutralMidnight,
        style = PlayTheme.typography.subHeadlineS
    )
}

@Composable
private fun IconText(iconRes: Int, textRes: Int) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The null content description leaves the text as the row's only accessible label. The
        // black tint is fixed and does not follow the theme colors used for the text.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            tint = Color.Black
        )
        Spacer(Modifier.width(16.dp))
        Text(
            text = stringResource(textRes),
            color = PlayTheme.colors.neutralMidnight,
            style = PlayTheme.typography.bodyS
        )
    }
}

@Composable
private fun CancelButton(onClicked: () -> Unit) {
    // The lighter midnight200 border is the only visual difference from OkButton, which uses full
    // neutralMidnight.
    MotorButtonM(
        customBorder = PlayTheme.colors.neutralMidnight200,
        onButtonClicked = { onClicked() }
    ) {
        Text(
            text = stringResource(id = R.string.btn_cancel),
            color = PlayTheme.colors.neutralMidnight
        )
    }
}

@Composable
private fun OkButton(onClicked: () -> Unit) {
    MotorButtonM(
        customBorder = PlayTheme.colors.neutralMidnight,
        onButtonClicked = { onClicked() }
    ) {
        Text(
            text = stringResource(id = R.string.btn_ok),
            color = PlayTheme.colors.neutralMidnight
        )
    }
}

@Composable
@Preview
private fun ProfileInfoDialogPreview() {
    PlayTheme {
        // No-op callbacks are passed here, so the buttons do nothing in the preview.
        ProfileInfoDialog({}, {})
    }
}
