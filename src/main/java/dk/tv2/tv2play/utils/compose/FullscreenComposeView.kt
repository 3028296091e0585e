package dk.tv2.tv2play.utils.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import java.util.UUID

@Composable
internal fun FullscreenComposeView(content: @Composable () -> Unit = {}) {
    // Surface fills the screen with the theme background; with the default empty content only that
    // background is shown.
    Surface(modifier = Modifier.fillMaxSize()) {
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            content()
        }
    }
}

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
