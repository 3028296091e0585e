/*
 * Wraps the two bundled player font resources as single-font families for the header text spans.
 */
package dk.tv2.player.compose.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

import dk.tv2.player.core.R

val alrightSansLtBold = FontFamily(Font(R.font.player_alrightsans_lt_bold))
val alrightSansLtRegular = FontFamily(Font(R.font.player_alrightsans_lt_regular))
