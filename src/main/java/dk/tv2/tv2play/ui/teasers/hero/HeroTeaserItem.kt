/*
 * Draws one hero teaser card for a horizontally paged carousel: a cropped image fills the card, a
 * bottom gradient darkens it, and text, labels and controls sit over the lower left. The item's
 * type picks which set of elements is drawn. pageOffset drives both the image section and a fade
 * of the overlaid elements, so cards fade out as they slide away from the centre. Tapping an
 * upcoming item only toggles a countdown overlay held in local state; every other type calls the
 * click callback.
 */
package dk.tv2.tv2play.ui.teasers.hero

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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.theme.custom.getTextShadow
import dk.tv2.tv2play.ui.teasers.episode.EpisodeTeaserType.DEFAULT
import dk.tv2.tv2play.ui.teasers.episode.EpisodeTeaserType.EVENT
import dk.tv2.tv2play.ui.teasers.episode.EpisodeTeaserType.LIVE
import dk.tv2.tv2play.ui.teasers.episode.EpisodeTeaserType.PRE_LIVE
import dk.tv2.tv2play.ui.teasers.episode.EpisodeTeaserType.UPCOMING
import dk.tv2.tv2play.ui.teasers.mapper.EntityListItem.EpisodeListItem
import dk.tv2.tv2play.utils.compose.PlayButtonBlack
import dk.tv2.tv2play.utils.compose.PlayLinearProgressIndicator
import dk.tv2.tv2play.utils.compose.PlayRememberImagePainter
import dk.tv2.tv2play.utils.compose.ScreenConfiguration
import dk.tv2.tv2play.utils.compose.teaser.EpisodeTeaserTopSection
import dk.tv2.tv2play.utils.compose.teaser.HeroTeaserTimerOverlay
import dk.tv2.tv2play.utils.compose.teaser.TeaserLabel
import kotlin.math.abs

/**
 * pageOffset is passed unchanged to the image section and to the alpha calculation. Its effect on
 * the fade is clamped to the range -0.5 to 0.5.
 */
@Composable
fun HeroTeaserItem(
    heroViewData: EpisodeListItem,
    pageOffset: Float,
    onTeaserClicked: () -> Unit,
) {
    // Held per card across recompositions. Only the click handler writes it, and only the upcoming
    // layout reads it.
    val timerOverlayVisible = remember { mutableStateOf(false) }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .adaptiveAspectRatio()
            .clickable {
                // Upcoming items have nothing to open yet, so a tap shows or hides the countdown
                // instead of navigating; a second tap hides it again.
                if (heroViewData.type == UPCOMING) {
                    timerOverlayVisible.value = !timerOverlayVisible.value
                } else {
                    onTeaserClicked()
                }
            },
        contentAlignment = Alignment.TopStart,
    ) {
        // Drawn first, so the gradient and text boxes that follow are layered above the image.
        EpisodeTeaserTopSection(
            teaserImageUrl = heroViewData.teaserImageUrl,
            contentProviderLogoUrl = "",
            pageOffset = pageOffset,
            logoHeight = 32.dp,
            scale = ContentScale.Crop,
        )
        // Gradient overlay
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .height(184.dp)
                .background(
                    Brush.verticalGradient(
                        listOf(
                            Color.Transparent,
                            PlayTheme.colors.neutralMidnight,
                        ),
                    ),
                ),
        )

        // The fade is applied in the graphics layer, so a changing pageOffset alters only drawing
        // and leaves the children's layout unchanged.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer {
                    alpha = animateTeaserElementAlpha(pageOffset)
                },
            contentAlignment = Alignment.BottomStart,
        ) {
            // DEFAULT and EVENT share one layout. The other three types each have their own
            // arrangement of the same building blocks.
            when (heroViewData.type) {
                DEFAULT -> DefaultTeaserItemElements(heroViewData)
                EVENT -> DefaultTeaserItemElements(heroViewData)
                PRE_LIVE -> PreLiveTeaserItemElements(heroViewData)
                LIVE -> LiveTeaserItemElements(heroViewData)
                UPCOMING -> UpcomingTeaserItemElements(heroViewData, timerOverlayVisible)
            }
        }
    }
}

@Composable
private fun LiveTeaserItemElements(item: EpisodeListItem) {
    // The text column and the centred play button below are emitted as siblings into the caller's
    // Box. The column takes that Box's BottomStart alignment, while the full-size Box centres the
    // button over the whole card.
    Column(
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // For live items the logo, label and subtitle share one line, with the title and progress
        // bar below them.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            HeroLogoAndLabelRow(item)

            Spacer(modifier = Modifier.width(8.dp))

            HeroSubtitleText(item.teaserSubtitle)
        }

        HeroTitleText(item.teaserTitle)

        PlayLinearProgressIndicator(
            progress = item.progress,
            modifier = Modifier.padding(top = 8.dp),
        )
    }
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        PlayButtonBlack(48.dp)
    }
}

@Composable
private fun DefaultTeaserItemElements(item: EpisodeListItem) {
    Column(
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        HeroLogoAndLabelRow(item)

        HeroTitleText(item.teaserTitle)

        HeroSubtitleText(item.teaserSubtitle)
    }
}

@Composable
private fun PreLiveTeaserItemElements(item: EpisodeListItem) {
    Column(
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Pre-live swaps the order used by the default layout and puts the subtitle above the
        // title.
        HeroLogoAndLabelRow(item)
        HeroSubtitleText(item.teaserSubtitle)
        HeroTitleText(item.teaserTitle)
    }
}

@Composable
private fun HeroLogoAndLabelRow(item: EpisodeListItem) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The spacer is added only together with the logo, so a label without a logo starts flush
        // at the left edge. The width is limited to 24–72 dp so that wide or narrow logos keep a
        // bounded size at a height of 32 dp.
        if (item.teaserContentProviderLogoUrl.isNotEmpty()) {
            Image(
                painter = PlayRememberImagePainter.playRememberImagePainter(item.teaserContentProviderLogoUrl),
                contentDescription = null,
                modifier = Modifier
                    .height(32.dp)
                    .widthIn(min = 24.dp, max = 72.dp),
                alignment = Alignment.CenterStart,
            )

            Spacer(modifier = Modifier.width(8.dp))
        }
        // A label with an empty title is skipped entirely rather than drawn as an empty chip.
        if (item.teaserLabel.title.isNotEmpty()) {
            TeaserLabel(item.teaserLabel)
        }
    }
}

@Composable
private fun UpcomingTeaserItemElements(item: EpisodeListItem, timerOverlayVisible: MutableState<Boolean>) {
    // Upcoming items reuse the default text layout. The overlay is emitted after it, so it draws
    // on top within the same Box.
    DefaultTeaserItemElements(item)

    if (timerOverlayVisible.value) {
        HeroTeaserTimerOverlay(
            days = item.overlayTime.days,
            hours = item.overlayTime.hours,
            minutes = item.overlayTime.minutes,
        )
    }
}

@Composable
private fun HeroTitleText(title: String) {
    // plus merges only the shadow into the theme style, so the font, size and other properties of
    // headlineXXS are kept.
    val textstyle = PlayTheme.typography.headlineXXS.plus(
        TextStyle(
            shadow = getTextShadow(PlayTheme.typography),
        ),
    )
    Text(
        text = title,
        color = PlayTheme.colors.neutralWhite,
        overflow = TextOverflow.Ellipsis,
        style = textstyle,
        maxLines = 2,
    )
}

@Composable
private fun HeroSubtitleText(subtitle: String) {
    val textstyle = PlayTheme.typography.bodyXS.plus(
        TextStyle(
            shadow = getTextShadow(PlayTheme.typography),
        ),
    )
    Text(
        text = subtitle,
        color = PlayTheme.colors.neutralWhite,
        overflow = TextOverflow.Ellipsis,
        style = textstyle,
        maxLines = 2,
    )
}

/**
 * lerp from 0 to 1 returns the fraction itself. Examples: offset 0 gives 1 − 0 = 1, fully opaque;
 * 0.25 or −0.25 gives 1 − 0.5 = 0.5; 0.5 or more in either direction is clamped to 0.5 and gives
 * 0, fully transparent.
 */
private fun animateTeaserElementAlpha(pageOffset: Float): Float {
    return lerp(
        start = 0f,
        stop = 1f,
        fraction = 1f - abs(pageOffset.coerceIn(-0.5f, 0.5f)) * 2,
    )
}

/**
 * With fillMaxWidth the height follows from the ratio. A 360 dp wide phone card is about 360 /
 * (7/6) ≈ 308.6 dp tall, close to square. A tablet uses the wider 16:9 shape instead.
 */
private fun Modifier.adaptiveAspectRatio(): Modifier = composed {
    if (ScreenConfiguration.isTablet()) {
        aspectRatio(ratio = 16f / 9f)
    } else {
        aspectRatio(ratio = 7f / 6f)
    }
}

@Composable
@Preview
private fun HeroTeaserItemPreview() {
    PlayTheme {
    }
}
