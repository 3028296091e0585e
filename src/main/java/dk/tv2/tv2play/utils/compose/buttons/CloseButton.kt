/*
 * Wraps the close icon in a Material 3 icon button, which supplies the touch target and ripple and
 * calls onClick.
 */
package dk.tv2.tv2play.utils.compose.buttons

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import dk.tv2.tv2play.utils.compose.icons.CloseIcon

@Composable
fun CloseButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
  IconButton(onClick = onClick, modifier = modifier) { CloseIcon() }
}
