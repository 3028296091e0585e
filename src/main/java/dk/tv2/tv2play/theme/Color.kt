/*
 * Brand color constants that Theme.kt feeds into the Material dark color scheme.
 */
package dk.tv2.tv2play.theme

import androidx.compose.ui.graphics.Color

val Primary = Color(0xFF121215)
val PlayBlue = Color(0xFF009CEB)
val PrimaryDark = Color(0xFF000000)
