/*
 * Holds one shared composable lambda that renders a TeaserLabel from a default label item with
 * fixed text.
 */
package dk.tv2.tv2play.utils.compose.teaser

import androidx.compose.runtime.Composable
import dk.tv2.tv2play.ui.teasers.label.TeaserLabelItem

internal object ComposableSingletonsTeaserLabelKt {
  internal val lambda_1: @Composable () -> Unit = {
    TeaserLabel(item = TeaserLabelItem.DefaultLabel(label = "Label"))
  }
}
