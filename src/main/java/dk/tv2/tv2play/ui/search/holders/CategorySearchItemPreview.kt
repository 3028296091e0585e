/*
 * Shows CategorySearchItem in a design-time preview with an empty image URL and a no-op click
 * handler.
 */
package dk.tv2.tv2play.ui.search.holders

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Composable
@Preview
private fun CategorySearchItemPreview() {
    CategorySearchItem(imageUrl = "", title = "Kategori", onItemClick = {})
}
