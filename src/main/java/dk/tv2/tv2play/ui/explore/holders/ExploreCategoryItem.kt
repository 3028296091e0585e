package dk.tv2.tv2play.ui.explore.holders

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.utils.compose.PlayRememberImagePainter

/**
 * Draws one tappable category tile, and the legacy flag selects between two layouts: the legacy
 * layout uses a fixed 32dp icon, the explore category height and 4dp of bottom space, while the
 * other uses a stretched image, the vignettes height and 12dp of bottom space.
 */
@Composable
fun ExploreCategoryItem(
    imageUrl: String,
    title: String,
    useLegacyCategoryIcons: Boolean,
    onItemClicked: () -> Unit
) {
    PlayTheme {
        // Remembered without keys, so the height resource is chosen from the flag value seen on
        // the first composition.
        val heightRes = remember {
            if (useLegacyCategoryIcons) R.dimen.explore_category_item_height else R.dimen.vignettes_category_item_height
        }
        // Width always comes from the shared grid dimension and only the height varies, so tiles
        // of both kinds line up in the same grid columns.
        Column(
            Modifier
                .size(
                    dimensionResource(id = R.dimen.explore_grid_item_width),
                    dimensionResource(id = heightRes)
                )
                .clickable { onItemClicked() }
                .background(PlayTheme.colors.neutral900),
            Arrangement.Center,
            Alignment.CenterHorizontally
        ) {
            val imageModifier = remember {
                // Weight 1f makes the image take all the height that the text and two spacers
                // leave, instead of a fixed size.
                if (useLegacyCategoryIcons) Modifier.size(32.dp) else Modifier.weight(1f)
            }
            // Remote images cannot be loaded in previews, so a local drawable is shown there
            val painter: Painter = if (LocalInspectionMode.current) {
                painterResource(id = R.drawable.ic_categories)
            } else {
                // Outside previews the image is loaded from imageUrl through the shared remembered
                // painter helper.
                PlayRememberImagePainter.playRememberImagePainter(imageUrl)
            }
            Image(
                painter = painter,
                contentDescription = stringResource(R.string.entity_image_content_description),
                modifier = imageModifier
            )
            Spacer(Modifier.height(4.dp))
            Text(
                text = title,
                color = PlayTheme.colors.neutralWhite,
                style = PlayTheme.typography.buttonLabelXS
            )
            // The legacy tile, with its small fixed icon, gets less space under the title than the
            // stretched image layout.
            val bottomSpacing = remember { if (useLegacyCategoryIcons) 4.dp else 12.dp }
            Spacer(Modifier.height(bottomSpacing))
        }
    }
}

@Preview
@Composable
fun PreviewExploreCategoryItem() {
    // The empty URL is not loaded, since inspection mode swaps in the local drawable, and false
    // selects the non-legacy layout.
    ExploreCategoryItem(
        "",
        "Serier",
        false
    ) {}
}
