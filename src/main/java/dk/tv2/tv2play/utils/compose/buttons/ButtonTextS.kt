/*
 * Renders a button label in the theme's small label style, fixed to white with no override.
 */
package dk.tv2.tv2play.utils.compose.buttons

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import dk.tv2.tv2play.theme.PlayTheme

@Composable
fun ButtonTextS(text: String) {
  Text(
      text = text,
      color = PlayTheme.colors.neutralWhite,
      style = PlayTheme.typography.buttonLabelS)
}
