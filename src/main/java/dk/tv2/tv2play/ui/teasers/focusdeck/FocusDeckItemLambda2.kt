/*
 * Holds an empty composable that FocusDeckItemLambda3 passes as FocusDeckItem's content.
 */
package dk.tv2.tv2play.ui.teasers.focusdeck

import androidx.compose.runtime.Composable

internal val FocusDeckItemLambda2: @Composable () -> Unit = {}
