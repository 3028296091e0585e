/*
 * Wraps caller-supplied horizontal list content in a Box that snaps the list to a whole item after
 * nested scrolling or horizontal mouse scrolling. SnappingBox creates the LazyListState and passes
 * it to content, so the list must be built with that state for snapping to move it. The
 * nested-scroll connection and the mouse-scroll modifier both trigger the same snapTo call. snapTo
 * picks a target index, animates to it in the remembered coroutine scope, then reports the index
 * through onItemSnapped.
 */
package dk.tv2.tv2play.ui.epg

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import dk.tv2.tv2play.utils.compose.supportHorizontalMouseScroll
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun SnappingBox(
    width: Dp,
    initialScrollPosition: Int = -1,
    onItemSnapped: (index: Int) -> Unit = { _ -> },
    content: @Composable (listState: LazyListState) -> Unit,
) {
    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    // Rounds width to whole pixels at the current density, for example 300.dp at density 2 gives
    // 600 px, which snapTo halves as its threshold.
    val widthPx = with(LocalDensity.current) { width.roundToPx() }
    val snapNestedScrollConnection =
        SnapNestedScrollConnection {
            listState.snapTo(
                widthPx = widthPx,
                scope = coroutineScope,
                onItemSnapped = onItemSnapped,
            )
        }

    // -1 means no initial scroll; with the Unit key the effect runs once on entering composition,
    // so later changes to initialScrollPosition do not scroll again.
    if (initialScrollPosition != -1) {
        LaunchedEffect(Unit) {
            listState.scrollToItem(initialScrollPosition)
        }
    }

    Box(
        modifier =
            Modifier
                .supportHorizontalMouseScroll(listState) {
                    listState.snapTo(
                        widthPx = widthPx,
                        scope = coroutineScope,
                        onItemSnapped = onItemSnapped,
                    )
                }.nestedScroll(snapNestedScrollConnection),
    ) {
        content(listState)
    }
}

// Snaps to the next item once more than half of the first visible item is scrolled out.
private fun LazyListState.snapTo(
    widthPx: Int,
    scope: CoroutineScope,
    onItemSnapped: (index: Int) -> Unit,
) {
    val effectiveFirstVisibleItem = firstVisibleItemIndex

    val offset = firstVisibleItemScrollOffset
    // Uses strict greater-than with integer halving: for widthPx 600 with item 4 first visible,
    // offset 350 gives 5 while offset 300 stays at 4.
    val index =
        if (offset > widthPx / 2) {
            effectiveFirstVisibleItem + 1
        } else {
            effectiveFirstVisibleItem
        }
    // onItemSnapped is called only after animateScrollToItem returns, so it reports the index once
    // the animation has finished.
    scope.launch {
        animateScrollToItem(index)
        onItemSnapped(index)
    }
}
