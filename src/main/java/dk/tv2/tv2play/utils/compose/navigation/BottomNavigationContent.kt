/*
 * Draws one cell of a bottom navigation row in Compose. The cell shows either an icon with a label
 * or, for MY_PAGE, a round profile image that can carry a download progress badge.
 * BottomNavigationContent chooses which inner composable to draw and which callback a tap fires.
 * BottomNavigationItem and ProfileNavigationItem share the same white-when-selected color rule,
 * and getProfileImageModifier adds the avatar's selection ring. Two previews render a home/profile
 * pair and the badge alone inside PlayTheme.
 */
package dk.tv2.tv2play.utils.compose.navigation

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.absoluteOffset
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ripple
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.utils.compose.PlayRememberImagePainter

/**
 * weight(1f) gives every cell in the row an equal share of the width. A tap on LOGIN calls
 * onLoginButtonClick, and a tap on any other item calls onItemClick. Long clicks are accepted but
 * do nothing.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun RowScope.BottomNavigationContent(
    navigationItem: BottomNavigationItem,
    isSelected: Boolean,
    avatarUrl: String,
    downloadProgress: Float,
    onDebugButtonClicked: () -> Unit,
    onItemClick: () -> Unit,
    onLoginButtonClick: () -> Unit,
) {
    // remember keeps one interaction source across recompositions, so the ripple keeps tracking
    // this cell's press state.
    val interactionSource = remember { MutableInteractionSource() }
    // A bounded ripple stays inside the cell's Box instead of spreading past its edges.
    val rippleIndication = ripple(bounded = true, color = Color.White)
    Box(
        Modifier
            .weight(1f)
            .combinedClickable(
                interactionSource = interactionSource,
                indication = rippleIndication,
                onLongClick = {},
                onClick = { if (navigationItem != BottomNavigationItem.LOGIN) onItemClick.invoke() else onLoginButtonClick.invoke() }
            ),
        contentAlignment = Alignment.Center,
    ) {
        if (navigationItem == BottomNavigationItem.MY_PAGE) {
            ProfileNavigationItem(navigationItem, isSelected, avatarUrl)
            // The badge appears only when progress is strictly above zero: 0.3f shows it, while 0f
            // or any negative value hides it.
            if (downloadProgress > 0F) {
                // The badge is centered at the top and then shifted 14dp right and 2dp down, which
                // places it beside the avatar. absoluteOffset ignores layout direction, so the
                // shift stays rightward in right-to-left layouts.
                Box(
                    Modifier
                        .align(Alignment.TopCenter)
                        .absoluteOffset(x = 14.dp, y = 2.dp),
                    contentAlignment = Alignment.TopStart,
                ) {
                    DownloadProgressItem(downloadProgress)
                }
            }
        } else {
            BottomNavigationItem(navigationItem, isSelected)
        }
    }
}

/**
 * Selection changes both the drawable (selectedDrawableRes instead of drawableRes) and the tint of
 * the icon and label.
 */
@Composable
private fun BottomNavigationItem(item: BottomNavigationItem, isSelected: Boolean) {
    val startMargin = 8.dp
    val color = if (isSelected) Color.White else PlayTheme.colors.neutral400
    val drawableRes = if (isSelected) item.selectedDrawableRes else item.drawableRes
    // Padding is 8dp at the start, top and end, but only 4dp at the bottom.
    Column(
        Modifier.padding(
            start = startMargin,
            top = startMargin,
            end = startMargin,
            bottom = 4.dp,
        ),
        Arrangement.Top,
        Alignment.CenterHorizontally,
    ) {
        Icon(
            painterResource(drawableRes),
            contentDescription = null,
            Modifier.size(24.dp),
            tint = color,
        )
        Spacer(Modifier.height(4.dp))
        Text(
            stringResource(item.titleRes),
            color = color,
            style = PlayTheme.typography.buttonLabelXS,
        )
    }
}

/**
 * Unlike the icon item, the drawable stays the same here. Selection shows only through the label
 * color and the ring drawn by getProfileImageModifier.
 */
@Composable
private fun ProfileNavigationItem(item: BottomNavigationItem, isSelected: Boolean, imageUrl: String) {
    val startMargin = 8.dp
    val color = if (isSelected) Color.White else PlayTheme.colors.neutral400
    // Padding is 8dp on all four sides, so the bottom gap is larger than in the icon item.
    Column(
        Modifier.padding(startMargin),
        Arrangement.Top,
        Alignment.CenterHorizontally,
    ) {
        Image(
            PlayRememberImagePainter.playRememberProfileImagePainter(imageUrl),
            contentDescription = null,
            Modifier.getProfileImageModifier(isSelected = isSelected),
        )
        Spacer(Modifier.height(4.dp))
        Text(
            stringResource(item.titleRes),
            color = color,
            style = PlayTheme.typography.buttonLabelXS,
        )
    }
}

/**
 * Size is applied before clip, so the image is cut to a 24dp circle. The 2dp border is then drawn
 * inside those same 24dp bounds, over the image's edge.
 */
private fun Modifier.getProfileImageModifier(isSelected: Boolean): Modifier {
    val iconModifier = this
        .size(24.dp)
        .clip(CircleShape)
    if (isSelected) {
        return iconModifier.border(2.dp, Color.White, CircleShape)
    }
    return iconModifier
}

@Preview(showBackground = true, device = "id:Nexus 5")
@Composable
private fun BottomNavigationPreview() {
    PlayTheme {
        Row(
            modifier = Modifier
                .fillMaxSize(),
            horizontalArrangement = Arrangement.SpaceEvenly,
        ) {
            // The positional arguments are avatarUrl "", progress 0.3f, and the debug and
            // item-click lambdas. The trailing lambda is onLoginButtonClick. HOME ignores the
            // avatar and the progress.
            BottomNavigationContent(
                navigationItem = BottomNavigationItem.HOME,
                isSelected = true,
                "",
                0.3f,
                {},
                {},
            ) {}
            // MY_PAGE with 0.3f shows the badge, and its empty URL is passed to the profile image
            // painter.
            BottomNavigationContent(
                navigationItem = BottomNavigationItem.MY_PAGE,
                isSelected = false,
                "",
                0.3f,
                {},
                {},
            ) {}
        }
    }
}

@Preview(showBackground = true, device = "id:Nexus 5")
@Composable
private fun ProgressPreview() {
    PlayTheme {
        // This uses the same 14dp/2dp offset as the live badge, so the preview shows its
        // placement.
        Box(
            modifier = Modifier
                .absoluteOffset(x = 14.dp, y = 2.dp),
            contentAlignment = Alignment.TopEnd,
        ) {
            DownloadProgressItem(0.3F)
        }
    }
}
