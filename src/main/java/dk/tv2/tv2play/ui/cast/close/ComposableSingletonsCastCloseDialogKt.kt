/*
 * Keeps the button label and preview composable lambdas as single shared instances, created once
 * with the object.
 */
package dk.tv2.tv2play.ui.cast.close

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object ComposableSingletonsCastCloseDialogKt {

    internal val lambda1: @Composable RowScope.() -> Unit = { CastCloseDialogButtonLabel() }

    internal val lambda2: @Composable () -> Unit = { CastCloseOptionsDialogPreview() }
}
