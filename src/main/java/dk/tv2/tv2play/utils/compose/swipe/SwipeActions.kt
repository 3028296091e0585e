/*
 * Wraps caller content in a swipe-to-dismiss box that allows only end-to-start swipes, and tracks
 * whether the drag has moved past a fraction of the available width. The drag offset flows into
 * one shared state, willDismissDirection. Three readers use that state: the confirm lambda, the
 * haptic effect and the background animation key. When a release is confirmed, onDismiss runs and
 * stayDismissed decides whether the box stays dismissed or returns to rest. The background is
 * delegated to SwipeAnimatedContent, keyed on both the swipe direction and whether the threshold
 * is crossed.
 */
package dk.tv2.tv2play.utils.compose.swipe

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback

@Suppress("KotlinConstantConditions")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
public fun SwipeActions(
    modifier: Modifier = Modifier,
    config: SwipeActionsConfig = DefaultSwipeActionsConfig,
    content: @Composable (SwipeToDismissBoxState) -> Unit,
) {
    BoxWithConstraints(modifier) {
        val width = constraints.maxWidth.toFloat()
        // Null means the drag is below the threshold. EndToStart means a release now would
        // dismiss.
        val willDismissDirection = remember {
            mutableStateOf<SwipeToDismissBoxValue?>(null)
        }

        // A dismiss is only confirmed once the swipe has passed the end-to-start threshold.
        val confirmValueChange = remember(config) {
            { direction: SwipeToDismissBoxValue ->
                if (willDismissDirection.value == SwipeToDismissBoxValue.EndToStart) {
                    // This can run on every confirmed change while the threshold is crossed, so
                    // onDismiss should tolerate repeated calls.
                    config.onDismiss()
                    // Returning false makes the state reject the dismissed value, so the box
                    // settles back to rest.
                    config.stayDismissed
                } else false
            }
        }

        val swipeState = rememberSwipeToDismissBoxState(
            confirmValueChange = confirmValueChange,
        )

        // Keyed on the width and config, so it restarts with current values when either changes.
        // End-to-start swipes give negative offsets, which is why the threshold is negated.
        LaunchedEffect(width, config) {
            snapshotFlow { swipeState.requireOffset() }
                .collect { offset ->
                    willDismissDirection.value = when {
                        // For example, with a width of 1000 px and a threshold of 0.4, an offset
                        // of -450 arms the dismiss, while -300 clears it.
                        offset < -width * config.threshold -> SwipeToDismissBoxValue.EndToStart
                        else -> null
                    }
                }
        }

        val hapticFeedback = LocalHapticFeedback.current
        // Keyed on the value, so it restarts on each crossing in either direction, but feedback
        // plays only when entering the armed state.
        LaunchedEffect(willDismissDirection.value) {
            if (willDismissDirection.value != null) {
                hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
            }
        }

        SwipeToDismissBox(
            state = swipeState,
            backgroundContent = {
                AnimatedContent(
                    targetState = Pair(swipeState.dismissDirection, willDismissDirection.value != null),
                    label = "swipeBackground",
                ) { target ->
                    SwipeAnimatedContent(config)(this, target)
                }
            },
            enableDismissFromStartToEnd = false,
        ) {
            // The state is handed to the content so it can react to swipe progress.
            content(swipeState)
        }
    }
}

/**
 * With transparent colours and a no-op onDismiss, the default shows no visible background and
 * takes no action beyond haptics. Because stayDismissed is false, the item always returns to rest.
 */
public val DefaultSwipeActionsConfig: SwipeActionsConfig = SwipeActionsConfig(
    threshold         = 0.4f,
    icon              = Icons.Default.Delete,
    background        = Color.Transparent,
    iconTint          = Color.Transparent,
    stayDismissed     = false,
    onDismiss         = {},
    startToEndActions = null,
)
