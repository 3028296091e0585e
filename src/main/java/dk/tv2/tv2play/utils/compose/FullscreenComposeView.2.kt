package dk.tv2.tv2play.utils.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalView
import java.util.UUID

/**
 * Creates a fullscreen composable surface on top of the UI of the current view.
 * It is shown while this composable is in the composition and dismissed when it leaves it,
 * so it can be loaded and unloaded using standard Composable structuring.
 */
@Composable
fun FullscreenComposeView(
    onDismiss: () -> Unit = {},
    content: @Composable () -> Unit
) {
    val view = LocalView.current
    val context = rememberCompositionContext()
    // Lets the layout, built only once, still draw the latest content lambda after recomposition.
    val currentContent by rememberUpdatedState(content)
    // Saved so the same id is kept when the host is recreated, for example on rotation.
    val uuid: UUID = rememberSaveable { UUID.randomUUID() }

    // Created once and kept across recompositions
    val layout = remember {
        FullScreenLayout(view, onDismiss, uuid).apply {
            setContent(context) { currentContent() }
        }
    }

    // Keyed on a layout that never changes, so show runs once on entering the composition and
    // dismiss once on leaving.
    DisposableEffect(layout) {
        layout.show()
        onDispose { layout.dismiss() }
    }
}
