/*
 * Holds a single shared composable lambda that renders the back icon.
 */
package dk.tv2.tv2play.ui.profile

import androidx.compose.runtime.Composable
import dk.tv2.tv2play.utils.compose.icons.BackIcon

object `ComposableSingletons$ProfileActivityKt` {
    internal val `lambda-1`: @Composable () -> Unit = { BackIcon() }
}
