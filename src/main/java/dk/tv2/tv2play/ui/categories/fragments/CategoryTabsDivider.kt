/*
 * Supplies a shared composable that draws a 4 dp horizontal divider in the theme's neutral600
 * colour.
 */
package dk.tv2.tv2play.ui.categories.fragments

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import dk.tv2.tv2play.theme.PlayTheme

val categoryTabsDivider: @Composable () -> Unit = {
    HorizontalDivider(
        thickness = 4.dp,
        color = PlayTheme.colors.neutral600,
    )
}
