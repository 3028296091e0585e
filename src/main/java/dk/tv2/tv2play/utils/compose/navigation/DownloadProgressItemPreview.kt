/*
 * Previews DownloadProgressItem in its in-progress state with a 30% filled ring.
 */
package dk.tv2.tv2play.utils.compose.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun DownloadProgressItemPreview() {
    DownloadProgressItem(downloadProgress = 0.3f)
}
