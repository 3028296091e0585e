/*
 * Draws a countdown overlay with three labelled columns for days, hours and minutes, separated by
 * thin dividers and centred over a tinted background that fills the available space. The two
 * public overlays share one layout. TeaserTimerOverlay uses smaller text styles and plain white
 * dividers and opens no PlayTheme of its own. HeroTeaserTimerOverlay wraps itself in PlayTheme and
 * uses larger headline and label styles. Each overlay builds its columns from a private element
 * composable that stacks a value text above an uppercased description, and every text helper adds
 * the theme's text shadow.
 */
package dk.tv2.tv2play.utils.compose.teaser

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.theme.custom.getTextShadow

/**
 * The three strings are shown exactly as passed, so any zero-padding such as "05" must be done by
 * the caller; the minutes column uses the short minutes label.
 */
@Composable
fun TeaserTimerOverlay(
    days: String,
    hours: String,
    minutes: String,
) {
    // The Box fills its parent so the tint covers the whole teaser area; its TopStart alignment is
    // overridden for the Row by the Row's own align(Center).
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = colorResource(id = R.color.live_timer_background)),
        contentAlignment = Alignment.TopStart,
    ) {
        // IntrinsicSize.Min makes the Row only as tall as its tallest column, which bounds the
        // dividers' fillMaxHeight; without it the dividers would stretch to the full Box height.
        Row(
            modifier = Modifier
                .height(IntrinsicSize.Min)
                .align(Alignment.Center),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            TeaserTimerElement(
                timeLabel = days,
                timeDescription = stringResource(R.string.live_teaser_days_label),
            )
            // Padding comes before width, so 8dp is reserved on each side and only the middle 1dp
            // is drawn, making each divider take 17dp of row width.
            VerticalDivider(
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .fillMaxHeight()
                    .width(1.dp),
                color = Color.White,
            )
            TeaserTimerElement(
                timeLabel = hours,
                timeDescription = stringResource(R.string.live_teaser_hours_label),
            )
            VerticalDivider(
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .fillMaxHeight()
                    .width(1.dp),
                color = Color.White,
            )
            TeaserTimerElement(
                timeLabel = minutes,
                timeDescription = stringResource(R.string.live_teaser_minutes_short_label)
            )
        }
    }
}


/**
 * Same column layout as TeaserTimerElement, but with the hero value and description text styles.
 */
@Composable
private fun HeroTeaserTimerElement(timeLabel: String, timeDescription: String) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        HeroTeaserTimeText(timeLabel = timeLabel)
        HeroTeaserTimeDescription(timeDesc = timeDescription)
    }
}

/**
 * Horizontal centring keeps each value over its description even when the two differ in width.
 */
@Composable
private fun TeaserTimerElement(timeLabel: String, timeDescription: String) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        TeaserTimeText(timeLabel = timeLabel)
        TeaserTimeDescription(timeDesc = timeDescription)
    }
}

@Composable
fun HeroTeaserTimerOverlay(
    days: String,
    hours: String,
    minutes: String,
) {
    // Everything below reads PlayTheme colors and typography from this theme, which is why the
    // hero dividers use PlayTheme.colors.neutralWhite rather than Color.White.
    PlayTheme {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = colorResource(id = R.color.live_timer_background)),
            contentAlignment = Alignment.TopStart,
        ) {
            Row(
                modifier = Modifier
                    .height(IntrinsicSize.Min)
                    .align(Alignment.Center),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                HeroTeaserTimerElement(
                    timeLabel = days,
                    timeDescription = stringResource(R.string.live_teaser_days_label),
                )
                VerticalDivider(
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .fillMaxHeight()
                        .width(1.dp),
                    color = PlayTheme.colors.neutralWhite
                )
                HeroTeaserTimerElement(
                    timeLabel = hours,
                    timeDescription = stringResource(R.string.live_teaser_hours_label),
                )
                VerticalDivider(
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .fillMaxHeight()
                        .width(1.dp),
                    color = PlayTheme.colors.neutralWhite
                )
                HeroTeaserTimerElement(
                    timeLabel = minutes,
                    timeDescription = stringResource(R.string.live_teaser_minutes_short_label)
                )
            }
        }
    }
}

@Composable
private fun TeaserTimeText(timeLabel: String) {
    // TextStyle.plus merges the shadow into listTitleS, keeping the other fields of listTitleS and
    // replacing only the shadow.
    Text(
        text = timeLabel,
        color = PlayTheme.colors.neutralWhite,
        style = PlayTheme.typography.listTitleS.plus(
            TextStyle(shadow = getTextShadow(typography = PlayTheme.typography))
        )
    )
}


/**
 * Differs from TeaserTimeText only in using headlineXS, the larger style for the hero variant.
 */
@Composable
private fun HeroTeaserTimeText(timeLabel: String) {
    Text(
        text = timeLabel,
        color = PlayTheme.colors.neutralWhite,
        style = PlayTheme.typography.headlineXS.plus(
            TextStyle(shadow = getTextShadow(typography = PlayTheme.typography))
        )
    )
}

/**
 * The description is uppercased when drawn, so the string resources can be stored in any case;
 * Kotlin's uppercase() is locale-invariant.
 */
@Composable
private fun TeaserTimeDescription(timeDesc: String) {
    Text(
        text = timeDesc.uppercase(),
        color = PlayTheme.colors.neutralWhite,
        style = PlayTheme.typography.labelXS.plus(
            TextStyle(shadow = getTextShadow(typography = PlayTheme.typography))
        )
    )
}

/**
 * Uses labelS, one step larger than the labelXS of the non-hero description.
 */
@Composable
private fun HeroTeaserTimeDescription(timeDesc: String) {
    Text(
        text = timeDesc.uppercase(),
        color = PlayTheme.colors.neutralWhite,
        style = PlayTheme.typography.labelS.plus(
            TextStyle(shadow = getTextShadow(typography = PlayTheme.typography))
        )
    )
}

/**
 * Each preview renders its overlay with two-character values in all three columns to show how the
 * columns and dividers line up.
 */
@Preview
@Composable
private fun TeaserTimerOverlayPreview() {
    TeaserTimerOverlay(
        days = "XX", hours = "XX", minutes = "XX"
    )
}

@Preview
@Composable
private fun HeroTeaserTimerOverlayPreview() {
    HeroTeaserTimerOverlay(
        days = "XX", hours = "XX", minutes = "XX"
    )
}
