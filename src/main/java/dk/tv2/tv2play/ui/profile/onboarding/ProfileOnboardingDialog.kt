/*
 * Shows a modal profile onboarding prompt that the user can leave only through its two buttons.
 * ProfileOnboardingDialog builds the dialog frame and a full-width image, then passes the message
 * and both callbacks to ProfileOnboardingContent, which lays out the title, the body text and the
 * button row. The dialog's width is capped by maxWidth. Nothing inside closes the dialog, so it
 * stays on screen until the caller stops composing it.
 */
package dk.tv2.tv2play.ui.profile.onboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.utils.compose.buttons.MotorButtonM
import kotlin.math.min

@Composable
fun ProfileOnboardingDialog(
    message: ProfileOnboardingMessage,
    onLaterClicked: () -> Unit,
    onEditProfilesClicked: () -> Unit
) {
    // Back presses and outside taps are ignored, and onDismissRequest is empty, so the two buttons
    // are the only ways the user can act on the dialog. usePlatformDefaultWidth is false so that
    // the platform's default width does not override the widthIn cap below.
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false,
                usePlatformDefaultWidth = false
        )
    ) {
        Column(
                modifier = Modifier
                    .widthIn(max = maxWidth().dp)
                    .padding(12.dp)
                    .background(PlayTheme.colors.neutralMidnight),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
        ) {
            // A null contentDescription marks the image as decorative for accessibility services.
            // FillWidth scales the image to the column width and keeps its aspect ratio.
            Image(
                painter = painterResource(id = R.drawable.profile_onboarding_image),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth,
            )
            ProfileOnboardingContent(
                message = message,
                onLaterClicked = onLaterClicked,
                onEditProfilesClicked = onEditProfilesClicked
            )
        }
    }
}

// The smaller of the screen's width and height, in dp.
@Composable
fun maxWidth(): Int {
    val configuration = LocalConfiguration.current
    // Reading LocalConfiguration makes callers recompose when the configuration changes, such as
    // on rotation.
    return min(configuration.screenWidthDp, configuration.screenHeightDp)
}

@Composable
private fun ProfileOnboardingContent(
    message: ProfileOnboardingMessage,
    onLaterClicked: () -> Unit,
    onEditProfilesClicked: () -> Unit
) {
    Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
    ) {
        Text(
                text = message.title,
                color = PlayTheme.colors.neutralWhite,
                style = PlayTheme.typography.subHeadlineS
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
                text = message.text,
                color = PlayTheme.colors.neutralWhite,
                style = PlayTheme.typography.bodyS,
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The two buttons are centred as a pair with a 16dp gap between them. The row's bottom
        // padding adds to the column's own 16dp, leaving 32dp below the buttons.
        Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 16.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
        ) {
            // The Later button uses the dimmer neutralWhite400 and the Edit profiles button uses
            // the full neutralWhite. Each click only forwards to the caller's callback.
            MotorButtonM(
                    color = PlayTheme.colors.neutralWhite400,
                    onButtonClicked = { onLaterClicked() },
                    content = {
                        Text(text = stringResource(id = R.string.prfOnboardLaterButton))
                    }
            )
            Spacer(modifier = Modifier.width(16.dp))
            MotorButtonM(
                    color = PlayTheme.colors.neutralWhite,
                    onButtonClicked = { onEditProfilesClicked() },
                    content = {
                        Text(text = stringResource(id = R.string.prfOnboardEditProfilesButton))
                    }
            )
        }
    }
}

@Preview
@Composable
fun ProfileOnboardingDialogPreview() {
    PlayTheme {
        // The preview uses sample text and no-op callbacks, wrapped in PlayTheme so that the
        // theme's colors and typography resolve.
        ProfileOnboardingDialog(
                message = ProfileOnboardingMessage("New", "This is a big text"),
                onLaterClicked = {},
                onEditProfilesClicked = {}
        )
    }
}
