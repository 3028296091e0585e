/*
 * Renders a full-screen welcome view: a circular avatar loaded from a URL, a centred greeting and
 * a loading spinner, stacked in one column on a dark background. It takes ready-formatted text and
 * a URL and holds no state of its own.
 */
package dk.tv2.tv2play.ui.profile.welcome

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.utils.compose.PlayRememberImagePainter

/**
 * The suppression covers the literal dp sizes used for the avatar, spacers and spinner.
 */
@Suppress("MagicNumber")
@Composable
fun ProfileWelcomeScreen(welcomeText: String, profileAvatarUrl: String) {
    // The box fills the screen and centres its one child, so the column, which fills only the
    // width, sits in the vertical middle.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(PlayTheme.colors.neutralMidnight),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null content description marks the avatar as decorative for accessibility
            // services; the greeting text carries the meaning. The 152dp square is clipped to a
            // circle.
            Image(
                painter = PlayRememberImagePainter.playRememberProfileImagePainter(profileAvatarUrl),
                contentDescription = null,
                modifier = Modifier
                    .size(152.dp)
                    .clip(CircleShape)
            )
            Spacer(modifier = Modifier.height(20.dp))
            Text(
                text = welcomeText,
                color = PlayTheme.colors.neutralWhite,
                style = PlayTheme.typography.headlineXXS,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(32.dp))
            // No progress value is passed, so the indicator is indeterminate and keeps spinning
            // for as long as the screen is shown.
            CircularProgressIndicator(
                modifier = Modifier.size(48.dp),
                color = PlayTheme.colors.neutralWhite,
            )
        }
    }
}

/**
 * The preview renders the screen with a sample greeting.
 */
@Preview
@Composable
fun ProfileWelcomeScreenPreview() {
    ProfileWelcomeScreen(welcomeText = "Hej, Sofie", profileAvatarUrl = "")
}
