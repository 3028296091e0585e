/*
 * Adds a click modifier that drops repeated taps inside a timeout. throttledClickable installs a
 * clickable whose handler comes from throttledClick, and that handler runs the click, sets a flag,
 * and has a main-looper Handler clear the flag later.
 */
package dk.tv2.tv2play.utils.compose

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

@SuppressLint("UnnecessaryComposedModifier")
fun Modifier.throttledClickable(
    indication: Indication?,
    throttleTimeout: Long = 375L,
    enabled: Boolean = true,
    onThrottledClick: (() -> Unit)?
): Modifier {
    return composed {
        // Skip setting up clickable if there's no click specified.
        onThrottledClick?.let {
            val interactionSource = remember { MutableInteractionSource() }
            // Holds the latest callback, so the remembered wrapper calls it without being rebuilt
            // when the lambda changes.
            val currentOnClick = rememberUpdatedState(it)
            // Rebuilt only when the timeout changes, which also resets the throttle state.
            val throttled = remember(throttleTimeout) {
                throttledClick(throttleTimeout) { currentOnClick.value() }
            }

            Modifier.clickable(
                interactionSource = interactionSource,
                indication = indication,
                enabled = enabled,
                onClickLabel = null,
                role = null,
                onClick = throttled,
            )
        } ?: Modifier
    }
}

private fun throttledClick(throttleTimeout: Long = 375L, onThrottledClick: () -> Unit): () -> Unit {
    val lock = Any()
    var isClicked = false
    val handler = Handler(Looper.getMainLooper())

    return {
        synchronized(lock) {
            if (!isClicked) {
                onThrottledClick()
                isClicked = true
                // With the 375 ms default, a tap at 0 ms runs and taps before about 375 ms are
                // dropped.
                handler.postDelayed({ isClicked = false }, throttleTimeout)
            }
        }
    }
}
