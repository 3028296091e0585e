/*
 * Previews the options dialog with a sample name, unmuted, half volume and empty callbacks.
 */
package dk.tv2.tv2play.ui.cast.close

import androidx.compose.runtime.Composable

@Composable
internal fun CastCloseOptionsDialogPreview() {
    CastCloseOptionsDialog("Cast device name", false, 0.5f, { }, { }, { })
}
