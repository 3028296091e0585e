package dk.tv2.tv2play.ui.teasers.hero

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * One dot per hero teaser. The dot of the shown teaser is drawn in full colour and slides towards
 * the next dot while the pager is dragged by [fraction] of a page; the others are dimmed.
 */
@Composable
fun HeroHorizontalPagerIndicator(
    pagerOffset: Int,
    pageCount: Int,
    fraction: Float,
    modifier: Modifier = Modifier,
    dotColor: Color,
    indicatorWidth: Dp,
) {
    val spacing = indicatorWidth
    Box(modifier = modifier, contentAlignment = Alignment.CenterStart) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(spacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            repeat(pageCount) {
                Box(
                    Modifier
                        .size(indicatorWidth)
                        .background(dotColor.copy(alpha = 0.5f), CircleShape)
                )
            }
        }
        if (pageCount > 0) {
            val position = (pagerOffset + fraction).coerceIn(0f, (pageCount - 1).toFloat())
            Box(
                Modifier
                    .offset(x = (indicatorWidth + spacing) * position)
                    .size(indicatorWidth)
                    .background(dotColor, CircleShape)
            )
        }
    }
}
