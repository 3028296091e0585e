/*
 * Wraps each of three bundled font resources in its own single-font FontFamily for use in text
 * styles.
 */
package dk.tv2.tv2play.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

import dk.tv2.tv2play.R

val Tv2Regular = FontFamily(Font(R.font.tv_2_regular))
val Tv2Medium = FontFamily(Font(R.font.tv_2_medium))
val tv2Bold = FontFamily(Font(R.font.tv_2_bold))
