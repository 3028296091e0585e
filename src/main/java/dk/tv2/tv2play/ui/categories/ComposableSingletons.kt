/*
 * Holds fixed composable lambdas as singleton values, so each access reuses the same instance: a
 * divider for the category tabs and a sample alphabetical category screen.
 */
package dk.tv2.tv2play.ui.categories

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import dk.tv2.tv2play.theme.PlayTheme

object ComposableSingletons {
  object CategoryTabsKt {
    val lambda_1: @Composable () -> Unit = {
      HorizontalDivider(
        thickness = 4.dp,
        color = PlayTheme.colors.neutral600
      )
    }
  }

  // Preview content with no-op click handlers
  object CategoryAlphabeticalPageKt {
    /**
     * Renders the alphabetical content from a generated sample collection list instead of loaded
     * data.
     */
    val lambda_1: @Composable () -> Unit = {
      CategoryAlphabeticalContent(
        createPreviewCollectionList(),
        { _: Int, _: Int, _: String ->
        },
        { _: Char ->
        }
      )
    }
  }
}
