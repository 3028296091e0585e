/*
 * Shows a modal dialog that asks the user to confirm deleting a named profile. DeleteProfileDialog
 * stacks a title containing the name, a fixed description and a row of two buttons, and passes the
 * caller's two callbacks down unchanged. The dialog keeps no state of its own, so closing it or
 * deleting the profile is left to whatever the caller does in those callbacks.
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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.utils.compose.buttons.MotorButtonM

@Composable
fun DeleteProfileDialog(
    name: String,
    onCancelClicked: () -> Unit,
    onDeleteClicked: () -> Unit
) {
    // Dismissing the dialog by a back press or a tap outside calls the same onCancelClicked as the
    // cancel button, so the caller handles every exit without deletion in one place.
    Dialog(onDismissRequest = onCancelClicked) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = PlayTheme.colors.neutralWhite)
                .padding(24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title, description and buttons are separated by equal 20dp spacers, and the
            // content sits inside 24dp of padding on a white background.
            Title(name)
            Spacer(modifier = Modifier.height(20.dp))
            Description()
            Spacer(modifier = Modifier.height(20.dp))
            DialogButtons(onCancelClicked, onDeleteClicked)
        }
    }
}

@Composable
private fun DialogButtons(
    onCancelClicked: () -> Unit,
    onDeleteClicked: () -> Unit
) {
    // Center arrangement keeps both buttons grouped in the middle with 16dp between them, cancel
    // on the left and delete on the right.
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Center
    ) {
        DismissButton(onCancelClicked)
        Spacer(modifier = Modifier.width(16.dp))
        ConfirmButton(onDeleteClicked)
    }
}

@Composable
private fun ConfirmButton(onClicked: () -> Unit) {
    // The confirm button uses the darker neutralMidnight fill while the dismiss button uses
    // neutralMidnight300, which sets the delete action apart; both labels are white.
    MotorButtonM(
        onButtonClicked = onClicked,
        color = PlayTheme.colors.neutralMidnight
    ) {
        Text(
            text = stringResource(R.string.delete_btn_confirm_label),
            color = PlayTheme.colors.neutralWhite,
            style = PlayTheme.typography.buttonLabelS
        )
    }
}

@Composable
private fun DismissButton(onClicked: () -> Unit) {
    MotorButtonM(
        onButtonClicked = onClicked,
        color = PlayTheme.colors.neutralMidnight300
    ) {
        Text(
            text = stringResource(R.string.delete_btn_dismiss_label),
            color = PlayTheme.colors.neutralWhite,
            style = PlayTheme.typography.buttonLabelS
        )
    }
}

@Composable
private fun Title(name: String) {
    // The profile name is given to the string resource as a format argument, so it shows up only
    // where that resource has a placeholder for it.
    val title = stringResource(R.string.delete_profile_dialog_title, name)
    Text(
        text = title,
        color = PlayTheme.colors.neutralMidnight,
        style = PlayTheme.typography.subHeadlineS,
        textAlign = TextAlign.Left,
    )
}

@Composable
private fun Description() {
    val description = stringResource(R.string.delete_profile_dialog_description)
    Text(
        text = description,
        color = PlayTheme.colors.neutralMidnight,
        style = PlayTheme.typography.bodyS,
        textAlign = TextAlign.Left,
    )
}

@Composable
@Preview
private fun DeleteProfileDialogPreview() {
    // The preview renders inside PlayTheme, as the app would, with a fixed sample name and empty
    // callbacks.
    PlayTheme {
        DeleteProfileDialog(
            name = "Profile",
            onCancelClicked = {},
            onDeleteClicked = {}
        )
    }
}
