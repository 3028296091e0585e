/*
 * Shows a design-time preview of the HOME bottom-navigation entry inside a Row aligned to start
 * and top, with fixed sample arguments.
 */
package dk.tv2.tv2play.utils.compose.navigation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun BottomNavigationContentPreview() {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Called through the Row's receiver, so BottomNavigationContent must be reachable from
        // RowScope; the three lambdas do nothing.
        this.BottomNavigationContent(
            BottomNavigationItem.HOME,
            true,
            "",
            1f,
            { },
            { },
            { },
        )
    }
}
