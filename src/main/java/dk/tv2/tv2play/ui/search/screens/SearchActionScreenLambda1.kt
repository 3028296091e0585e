/*
 * Draws a 40 dp tall strip in the theme's TV 2 red that fills its row's width, with a white delete
 * icon pinned to its right end. The RowScope receiver means it can only be invoked as content of a
 * Row.
 */
package dk.tv2.tv2play.ui.search.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme

internal val SearchActionScreenLambda1: @Composable RowScope.() -> Unit = {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp)
            .background(color = PlayTheme.colors.primaryTv2Red)
            .padding(end = 8.dp)
    ) {
        // Padding is applied after background, so the red covers the full width while the icon,
        // aligned CenterEnd, sits 8 dp in from the right edge.
        Icon(
            painterResource(id = R.drawable.ic_baseline_delete),
            contentDescription = "Delete icon",
            modifier = Modifier.align(alignment = Alignment.CenterEnd),
            tint = Color.White,
        )
    }
}
