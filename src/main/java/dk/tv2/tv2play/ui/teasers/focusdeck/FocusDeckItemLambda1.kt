/*
 * Holds a composable with an empty body, so it emits no UI.
 */
package dk.tv2.tv2play.ui.teasers.focusdeck

import androidx.compose.runtime.Composable

internal val FocusDeckItemLambda1: @Composable () -> Unit = {}
