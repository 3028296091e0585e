/*
 * Renders a button label in the theme's large label style, in white unless the caller passes
 * another color.
 */
package dk.tv2.tv2play.utils.compose.buttons

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import dk.tv2.tv2play.theme.PlayTheme

@Composable
fun ButtonTextL(text: String, color: Color = PlayTheme.colors.neutralWhite) {
  Text(text = text, color = color, style = PlayTheme.typography.buttonLabelL)
}
