/*
 * Shows a Lottie animation loaded from a raw resource, looping without end over the theme's purple
 * background in a 16:9 frame, plus a themed preview. Until the composition finishes loading, only
 * the purple box is drawn.
 */
package dk.tv2.tv2play.ui.player.overlay.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme

@Composable
fun PopupChannelEndAnimation() {
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.play_background_animation))
    val progress by animateLottieCompositionAsState(composition, iterations = LottieConstants.IterateForever)
    LottieAnimation(
        composition = composition,
        progress = { progress },
        modifier = Modifier
            .background(PlayTheme.colors.playPurple)
            .aspectRatio(16f / 9f)
    )
}

@Composable
@Preview
fun PopupChannelEndAnimationPreview() {
    PlayTheme {
        PopupChannelEndAnimation()
    }
}
