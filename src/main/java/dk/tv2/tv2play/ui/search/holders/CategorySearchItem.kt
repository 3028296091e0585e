/*
 * Draws a clickable category tile for search results. It is a fixed 128 by 88 dp column with the
 * title at the bottom, and the image stretches to fill whatever height the title leaves.
 */
package dk.tv2.tv2play.ui.search.holders

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.utils.compose.PlayRememberImagePainter

@Composable
fun CategorySearchItem(
    imageUrl: String,
    title: String,
    onItemClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier is applied first and the size comes before clickable, so the whole 128
    // by 88 dp tile takes clicks.
    Column(
        modifier = modifier
            .size(128.dp, 88.dp)
            .clickable(onClick = onItemClick)
            .background(PlayTheme.colors.neutral900),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Weighted children are measured after unweighted ones, so the image gets the height that
        // is left. For example, with a 20 dp label and 16 dp of vertical padding, the image gets
        // 88 − 20 − 16 = 52 dp.
        Image(
            modifier = Modifier
                .weight(1f),
            painter = if (LocalInspectionMode.current) {
                painterResource(R.drawable.ic_categories)
            } else {
                PlayRememberImagePainter.playRememberImagePainter(imageUrl)
            },
            contentDescription = null
        )

        Text(
            modifier = Modifier
                .padding(top = 4.dp, bottom = 12.dp),
            text = title,
            color = PlayTheme.colors.neutralWhite,
            style = PlayTheme.typography.buttonLabelXS
        )
    }
}

@Preview
@Composable
private fun CategorySearchItemPreview() {
    PlayTheme {

    }
}
