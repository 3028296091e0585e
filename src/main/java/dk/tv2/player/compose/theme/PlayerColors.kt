/*
 * Black whose ARGB alpha byte 0xB3 (179 of 255) gives about 70% opacity.
 */
package dk.tv2.player.compose.theme

import androidx.compose.ui.graphics.Color

val BlackAlpha70 = Color(0xB3000000)
