/*
 * Shows a modal error dialog about the profile service, with a title, a message and one button,
 * all taking their text from string resources. Tapping the button and dismissing the dialog both
 * call the same onOkClicked callback. The column places the three parts in order, separated by
 * fixed 20dp gaps.
 */
package dk.tv2.tv2play.ui.profile.error

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.utils.compose.buttons.MotorButtonM

@Composable
fun ProfileErrorDialog(
    onOkClicked: () -> Unit,
) {
    // Back press and taps outside the dialog also go to onOkClicked. The dialog keeps no
    // visibility state of its own, so the caller must stop composing it to close it.
    Dialog(onDismissRequest = onOkClicked) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(PlayTheme.colors.neutralMidnight)
                .padding(24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Title()
            Spacer(modifier = Modifier.height(20.dp))
            Description()
            Spacer(modifier = Modifier.height(20.dp))
            ButtonRow(onOkClicked)
        }
    }
}

@Composable
private fun Title() {
    Text(
        text = stringResource(R.string.error_profile_service_title),
        color = PlayTheme.colors.neutralWhite,
        style = PlayTheme.typography.subHeadlineS,
    )
}

@Composable
private fun Description() {
    Text(
        text = stringResource(R.string.error_profile_service_message),
        color = PlayTheme.colors.neutralWhite,
        style = PlayTheme.typography.bodyS,
    )
}

@Composable
private fun ButtonRow(onOkClicked: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // The button is centered by the Row's arrangement, although the Column aligns the title
        // and message to the start.
        MotorButtonM(color = PlayTheme.colors.neutralWhite, onButtonClicked = onOkClicked) { Text(stringResource(R.string.error_profile_service_button)) }
    }
}

@Preview
@Composable
fun ProfileErrorDialogPreview() {
    PlayTheme {
        // The trailing lambda is onOkClicked as a no-op, so clicks in the preview do nothing.
        ProfileErrorDialog {}
    }
}
