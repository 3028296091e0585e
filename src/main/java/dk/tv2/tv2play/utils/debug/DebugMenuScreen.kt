/*
 * Declares a composable debug menu screen whose body is empty, so it renders nothing.
 */
package dk.tv2.tv2play.utils.debug

import androidx.compose.runtime.Composable

@Composable
fun DebugMenuScreen() {  }
