/*
 * Shows a modal notice that the device is offline, built with Compose: a dialog holding a title, a
 * message and one OK button, stacked in a padded column on the theme's midnight background. The
 * single callback passed to OfflineDialog serves both the OK button and the dialog's dismiss
 * request, so pressing back and tapping OK take the same path. Tapping outside the dialog does not
 * close it.
 */
package dk.tv2.tv2play.ui.offline

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.utils.compose.buttons.ButtonTextM
import dk.tv2.tv2play.utils.compose.buttons.MotorButtonM

@Composable
fun OfflineDialog(onOkClicked: () -> Unit) {
    // Back presses reach onDismissRequest, which calls the same callback as OK. The dialog stays
    // on screen until the caller stops showing it in response to that callback.
    Dialog(
        onDismissRequest = { onOkClicked.invoke() },
        properties =
            DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = false,
            ),
    ) {
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .background(PlayTheme.colors.neutralMidnight)
                    .padding(24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Title()
            // Fixed 20 dp gaps separate the title, the message and the button row.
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
        text = stringResource(id = R.string.error_offline_title),
        color = PlayTheme.colors.neutralWhite,
        style = PlayTheme.typography.subHeadlineS,
    )
}

@Composable
private fun Description() {
    Text(
        text = stringResource(id = R.string.error_offline_message),
        color = PlayTheme.colors.neutralWhite,
        style = PlayTheme.typography.bodyS,
    )
}

@Composable
private fun ButtonRow(onOkClicked: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        MotorButtonM(
            color = PlayTheme.colors.neutralWhite,
            onButtonClicked = onOkClicked,
        ) {
            // The label uses the midnight background colour so it contrasts with the white button.
            ButtonTextM(
                text = stringResource(id = R.string.action_ok),
                color = PlayTheme.colors.neutralMidnight,
            )
        }
    }
}

@Suppress("RedundantVisibilityModifier")
@Composable
@Preview
public fun ProfileErrorDialogPreview() {
    PlayTheme {
        // An empty callback means OK and back do nothing in the preview.
        OfflineDialog {
        }
    }
}
