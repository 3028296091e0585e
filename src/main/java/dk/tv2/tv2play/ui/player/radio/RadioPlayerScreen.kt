/*
 * Draws a full-screen radio player on a black background with Jetpack Compose, using the model
 * held by RadioPlayerViewModel. RadioPlayerScreen reads that model and passes its values and
 * lambdas into RadioPlayerContent. RadioPlayerContent layers several overlays in one Box: a header
 * with close and volume controls, the provider logo, time and title; a centered 16:9 RadioPlayer;
 * a play/stop button near the bottom; and, when the model asks for it, an onboarding item. Every
 * user action goes back to the model through a callback, and none of these composables remembers
 * state of its own.
 */
package dk.tv2.tv2play.ui.player.radio

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import dk.tv2.player.compose.radio.RadioPlayer
import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.utils.compose.PlayRememberImagePainter
import dk.tv2.tv2play.utils.compose.buttons.MuteButton

@Composable
fun RadioPlayerScreen(viewModel: RadioPlayerViewModel) {
    // Nothing is drawn until initializedModel holds a value. The program time and title getters
    // run again on every recomposition instead of being stored.
    viewModel.initializedModel.value?.let { model ->
        RadioPlayerContent(
            model.volumeProgress,
            model.contentProviderLogo,
            model.getCurrentProgramTime(),
            model.getCurrentProgramTitle(),
            model.imageUrl,
            model.isPlaying,
            model.shouldShowOnboarding,
            { model.onCloseClicked() },
            { model.onMuteClicked() },
            { model.changeVolume(it) },
            { model.onPlayButtonClicked() },
            { model.onOnboardingRadioDismissed() }
        )
    }
}

@Composable
private fun PlayButton(isPlaying: Boolean, onClicked: () -> Unit) {
    // The clip comes before background and clickable, so the red fill and the click ripple both
    // stay inside the 80dp circle.
    Box(
        modifier = Modifier
            .size(80.dp)
            .clip(CircleShape)
            .background(PlayTheme.colors.primaryTv2Red)
            .clickable(onClick = onClicked)
    ) {
        // The icon shows stop while playing and play otherwise, so one button toggles playback
        // through the model.
        Icon(
            painter = painterResource(
                id = if (isPlaying) R.drawable.ic_stop_mobile else R.drawable.ic_play
            ),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .align(Alignment.Center),
            tint = PlayTheme.colors.neutralWhite
        )
    }
}

@Composable
private fun RadioPlayerContent(
    volumeProgress: Float,
    contentProviderImageUrl: String,
    programTime: String,
    programTitle: String,
    radioImageUrl: String,
    isPlaying: Boolean,
    shouldShowOnboarding: Boolean,
    onCloseClicked: () -> Unit,
    onMuteClicked: () -> Unit,
    onVolumeChange: (Float) -> Unit,
    onPlayButtonClicked: () -> Unit,
    onOnboardingRadioDismissed: () -> Unit
) {
    // Children of this Box are stacked in order, so the onboarding column, placed last, draws on
    // top of the play button and the image.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color.Black),
    ) {
        Column(
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(start = 12.dp, top = 8.dp, end = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Top content
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // SpaceBetween pushes the close icon to the left edge and the sound controls to
                // the right edge.
                CloseButton(onCloseClicked = onCloseClicked)
                SoundControl(onMuteClicked = onMuteClicked, volume = volumeProgress, onSoundValueChange = onVolumeChange)
            }

            Spacer(modifier = Modifier.height(16.dp))

            // Bottom alignment puts the bottom edges of the 24dp logo and the shorter time text on
            // one line.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Bottom
            ) {
                ContentProviderLogo(contentProviderImageUrl = contentProviderImageUrl)
                ProgramTime(programTime = programTime)
            }

            Spacer(modifier = Modifier.height(4.dp))

            ProgramTitle(title = programTitle)
        }

        // Height comes from the full width: a 360dp-wide screen gives an area 202.5dp tall,
        // centered vertically whatever the header size.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(16f / 9f)
                .align(Alignment.Center)
        ) {
            // Only the image URL comes from the model; the two empty lambdas, the empty string and
            // false are fixed arguments.
            RadioPlayer(radioImageUrl, {}, {}, "", false)
        }

        // The 128dp bottom padding lifts the button clear of the bottom edge, where the onboarding
        // column is anchored.
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 128.dp)
        ) {
            PlayButton(isPlaying = isPlaying, onClicked = onPlayButtonClicked)
        }

        // The item stays visible only while the model's flag is true; dismissing it goes back
        // through the model, which decides whether the flag changes.
        if (shouldShowOnboarding) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomStart),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                RadioOnboardingItem(
                    onCloseClicked = { onOnboardingRadioDismissed() }
                )
            }
        }
    }
}

@Composable
private fun ContentProviderLogo(contentProviderImageUrl: String) {
    // An empty URL produces nothing at all, so the program time starts at the row's left edge with
    // no gap.
    if (contentProviderImageUrl.isNotEmpty()) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // FillHeight scales the logo to the 24dp height and keeps its aspect ratio. The 8dp
            // end padding sits inside that box, so with the 12dp spacer the gap before the time is
            // 20dp.
            Image(
                painter = PlayRememberImagePainter.playRememberImagePainter(contentProviderImageUrl),
                contentDescription = null,
                modifier = Modifier
                    .height(24.dp)
                    .padding(end = 8.dp),
                contentScale = ContentScale.FillHeight,
            )
            Spacer(modifier = Modifier.width(12.dp))
        }
    }
}

@Composable
private fun SoundControl(onMuteClicked: () -> Unit, volume: Float, onSoundValueChange: (Float) -> Unit) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Muted is derived from the volume, not from separate state: only exactly 0f shows as
        // muted, and even 0.5f shows as unmuted.
        MuteButton(
            modifier = Modifier.height(24.dp),
            isMuted = (volume == 0f),
            tint = PlayTheme.colors.neutralWhite,
            onClick = onMuteClicked
        )

        // The range is 0 to 100, so volumeProgress is expected on that scale. The slider keeps no
        // position of its own, so the thumb moves only when the model's volume changes and the
        // screen recomposes.
        Slider(
            value = volume,
            onValueChange = { onSoundValueChange(it) },
            valueRange = 0f..100f,
            colors = SliderDefaults.colors(
                thumbColor = PlayTheme.colors.neutralWhite,
                activeTrackColor = PlayTheme.colors.neutralWhite,
            ),
            modifier = Modifier
                .width(120.dp)
                .height(24.dp),
        )
    }
}

@Composable
private fun CloseButton(onCloseClicked: () -> Unit) {
    // Only the icon's own bounds react to taps; no extra padding enlarges the touch area.
    Icon(
        painter = painterResource(id = R.drawable.player_ic_close),
        contentDescription = null,
        modifier = Modifier
            .height(24.dp)
            .clickable(onClick = onCloseClicked),
        tint = PlayTheme.colors.neutralWhite,
    )
}

@Composable
private fun ProgramTime(programTime: String) {
    // An empty string hides the time, and only the logo stays in its row.
    if (programTime.isNotEmpty()) {
        Text(
            text = programTime,
            color = PlayTheme.colors.neutralWhite,
            style = PlayTheme.typography.labelXS,
        )
    }
}

@Composable
private fun ProgramTitle(title: String) {
    // Unlike the time, the title is always laid out, even when it is empty.
    Text(
        text = title,
        color = PlayTheme.colors.neutralWhite,
        style = PlayTheme.typography.subHeadlineXS,
    )
}
