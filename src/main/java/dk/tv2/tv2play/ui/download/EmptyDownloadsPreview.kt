/*
 * Renders EmptyDownloadsContent in a preview, with its one callback left empty.
 */
package dk.tv2.tv2play.ui.download

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun EmptyDownloadsPreview() {
    EmptyDownloadsContent(
        {}
    )
}
