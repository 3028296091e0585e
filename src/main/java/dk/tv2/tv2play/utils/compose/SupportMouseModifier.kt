/*
 * Two modifiers let pointer drags scroll a LazyListState: one vertically through draggable, one
 * horizontally through raw drag detection with an end callback. Each negates the drag delta and
 * launches the suspending scrollBy in a coroutine tied to the composition.
 */
package dk.tv2.tv2play.utils.compose

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.pointer.pointerInput
import kotlinx.coroutines.launch

/**
 * Makes vertical drag gestures, such as mouse drags, scroll the given [LazyListState].
 */
fun Modifier.supportVerticalMouseScroll(state: LazyListState) = composed {
    // scrollBy suspends, so each delta is launched in this composition-scoped coroutine.
    val coroutineScope = rememberCoroutineScope()

    // The sign is flipped so content follows the pointer: dragging down 30 px gives +30 and
    // scrolls back by 30 px.
    draggable(
        state = rememberDraggableState { dragDelta -> coroutineScope.launch { state.scrollBy(-dragDelta) } },
        orientation = Orientation.Vertical,
    )
}

/**
 * Makes horizontal drag gestures scroll the given [LazyListState] and calls [snapTo] when a drag ends.
 */
fun Modifier.supportHorizontalMouseScroll(
    state: LazyListState,
    snapTo: (() -> Unit) = {}
) = composed {
    val coroutineScope = rememberCoroutineScope()

    // The Unit key keeps one detector running across recompositions.
    pointerInput(Unit) {
        // Only the x part of each drag scrolls the list.
        detectDragGestures(
            onDragEnd = { snapTo() },
            onDrag = { _, dragAmount ->
                coroutineScope.launch { state.scrollBy(-dragAmount.x) }
            },
        )
    }
}
