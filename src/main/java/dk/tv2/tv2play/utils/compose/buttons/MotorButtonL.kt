/*
 * Draws a large pill-shaped button that lays out caller-supplied content in a row and calls
 * onButtonClicked when tapped.
 */
package dk.tv2.tv2play.utils.compose.buttons

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import dk.tv2.tv2play.theme.PlayTheme

@Composable
fun MotorButtonL(
    color: Color = PlayTheme.colors.neutralWhite400,
    onButtonClicked: () -> Unit,
    content: @Composable () -> Unit
) {
  // A 24 dp radius on a 48 dp height makes the ends fully round; clipping before background and
  // clickable keeps fill and ripple inside that shape, and padding last insets content without
  // shrinking the tap area.
  Row(
      modifier =
          Modifier.height(48.dp)
              .clip(shape = RoundedCornerShape(24.dp))
              .background(color = color)
              .clickable { onButtonClicked() }
              .padding(horizontal = 32.dp),
      verticalAlignment = Alignment.CenterVertically,
      horizontalArrangement = Arrangement.Start) {
        content()
      }
}
