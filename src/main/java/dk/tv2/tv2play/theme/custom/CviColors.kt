/*
 * Holds one named Compose color per property: four brand colors, the neutralMidnight and
 * neutralWhite bases, three nine-step scales (neutral, neutralMidnight, neutralWhite) and three
 * semantic colors for errors and links on dark or light backgrounds.
 */
package dk.tv2.tv2play.theme.custom

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Marks instances as unchanging for Compose, so readers can skip recomposition when given an equal
 * instance; data-class equality compares all 36 colors.
 */
@Immutable
data class CviColors(
    val primaryTv2Red: Color,
    val brightSand: Color,
    val playPurple: Color,
    val blackAlpha70: Color,
    val neutralMidnight: Color,
    val neutralWhite: Color,
    val neutral100: Color,
    val neutral200: Color,
    val neutral300: Color,
    val neutral400: Color,
    val neutral500: Color,
    val neutral600: Color,
    val neutral700: Color,
    val neutral800: Color,
    val neutral900: Color,
    val neutralMidnight100: Color,
    val neutralMidnight200: Color,
    val neutralMidnight300: Color,
    val neutralMidnight400: Color,
    val neutralMidnight500: Color,
    val neutralMidnight600: Color,
    val neutralMidnight700: Color,
    val neutralMidnight800: Color,
    val neutralMidnight900: Color,
    val neutralWhite100: Color,
    val neutralWhite200: Color,
    val neutralWhite300: Color,
    val neutralWhite400: Color,
    val neutralWhite500: Color,
    val neutralWhite600: Color,
    val neutralWhite700: Color,
    val neutralWhite800: Color,
    val neutralWhite900: Color,
    val semanticErrorOnDark: Color,
    val semanticLinkOnDark: Color,
    val semanticLinkOnLight: Color
)
