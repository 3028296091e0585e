/*
 * Renders the app's bottom navigation bar as a full-width row of equal-width tappable tabs, one
 * per item in the given list. BottomNavigation reads the current values from the view model and
 * passes them, along with its methods as callbacks, into BottomNavigationContent, which holds no
 * state of its own. The MY_PAGE tab shows a round profile avatar loaded from a URL and, while
 * download progress is positive, a progress badge above it. Every other tab shows an icon and a
 * title. Selection picks the colour and icon, and for the avatar it also adds a white border.
 */
package dk.tv2.tv2play.utils.compose.navigation

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.absoluteOffset
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ripple
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.ui.main.MainActivityViewModel
import dk.tv2.tv2play.utils.compose.PlayRememberImagePainter

/**
 * A wrapper for the composable function [BottomNavigationContent].
 * It provides states required in the [BottomNavigationContent]
 */
@Composable
fun BottomNavigation(viewModel: MainActivityViewModel) {
    // Reads the item list, selection, download progress and avatar URL from the view model at
    // composition time, and hands over two view model methods as the tap and debug callbacks.
    BottomNavigationContent(
        bottomNavigationItems = viewModel.bottomNavigationItems,
        selectedMenuItem = viewModel.currentlySelectedNavItem,
        downloadProgress = viewModel.downloadProgressState,
        avatarUrl = viewModel.profileAvatarUrl,
        onMenuItemSelected = viewModel::onMenuItemSelected,
        onDebugMenuClicked = viewModel::onDebugMenuClicked
    )
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun BottomNavigationContent(
    bottomNavigationItems: List<BottomNavigationItem>,
    selectedMenuItem: BottomNavigationItem,
    downloadProgress: Float,
    avatarUrl: String,
    onMenuItemSelected: (BottomNavigationItem) -> Unit,
    onDebugMenuClicked: () -> Unit
) {
    // Items are laid out from the start edge and aligned to the top, so tabs of different heights
    // line up along their top edge.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(PlayTheme.colors.neutralMidnight),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        bottomNavigationItems.forEach { item ->
            val isSelected = item == selectedMenuItem
            // weight(1f) gives every tab an equal share of the row, so five items each get a fifth
            // of the width. A tap calls onMenuItemSelected with this tab's item and shows an
            // unbounded white ripple. The long-press handler is empty, so a long press does
            // nothing.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .combinedClickable(
                        interactionSource = MutableInteractionSource(),
                        indication = ripple(bounded = false, color = Color.White),
                        onClick = { onMenuItemSelected(item) },
                        onLongClick = {}
                    ),
                contentAlignment = Alignment.Center
            ) {
                // The profile tab is chosen by equality with MY_PAGE, and it is the only tab that
                // uses the avatar URL or the download progress.
                if (item == BottomNavigationItem.MY_PAGE) {
                    ProfileNavigationItem(
                        item = item,
                        isSelected = isSelected,
                        imageUrl = avatarUrl
                    )
                    // Zero or negative progress hides the badge. Any positive value, however
                    // small, shows it.
                    if (downloadProgress > 0) {
                        // The badge box is anchored at the tab's top centre and then moved 14dp
                        // right and 2dp down. absoluteOffset keeps that shift to the right even in
                        // right-to-left layouts.
                        Box(
                            modifier = Modifier
                                .align(Alignment.TopCenter)
                                .absoluteOffset(14.dp, 2.dp),
                            contentAlignment = Alignment.TopStart
                        ) {
                            DownloadProgressItem(downloadProgress = downloadProgress)
                        }
                    }
                } else {
                    BottomNavigationItem(
                        item = item,
                        isSelected = isSelected
                    )
                }
            }
        }
    }
}

@Composable
private fun BottomNavigationItem(
    item: BottomNavigationItem,
    isSelected: Boolean
) {
    // White marks the selected tab, and neutral400 is used for all others. The icon tint and the
    // title share this colour.
    val itemColor = if (isSelected) Color.White else {
        PlayTheme.colors.neutral400
    }
    // Each item provides two drawables, and the selected one is used only while that tab is
    // active.
    val iconRes = if (isSelected) {
        item.selectedDrawableRes
    } else {
        item.drawableRes
    }
    Column(
        modifier = Modifier.padding(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // The icon has no content description. The title text below serves as the tab's label.
        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = itemColor
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = stringResource(id = item.titleRes),
            color = itemColor,
            style = PlayTheme.typography.buttonLabelXS
        )
    }
}

@Composable
private fun ProfileNavigationItem(item: BottomNavigationItem, isSelected: Boolean, imageUrl: String) {
    val itemColor = if (isSelected) Color.White else {
        PlayTheme.colors.neutral400
    }
    Column(
        modifier = Modifier.padding(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // Size, circular clipping and the selection border all come from this modifier. Only the
        // painter depends on imageUrl.
        val profileImageModifier = Modifier.getProfileImageModifier(isSelected)
        PlayRememberImagePainter.playRememberProfileImagePainter(imageUrl).let {
            Image(
                painter = it,
                contentDescription = null,
                modifier = profileImageModifier
            )
        }

        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = stringResource(id = item.titleRes),
            color = itemColor,
            style = PlayTheme.typography.buttonLabelXS
        )
    }
}

/**
 * Round 24dp avatar, with a white circular border when selected.
 */
private fun Modifier.getProfileImageModifier(isSelected: Boolean): Modifier {
    // The avatar is sized to 24dp before it is clipped, so the circle fits those bounds. The
    // border is added after the clip, so it traces the same 24dp circle.
    val modifier = size(24.dp).clip(CircleShape)
    return if (isSelected) modifier.border(width = 2.dp, color = Color.White, CircleShape) else modifier
}

@Preview(device = Devices.NEXUS_5, showBackground = true)
@Composable
private fun BottomNavigationPreview() {
    PlayTheme {
    }
}

@Preview(device = Devices.NEXUS_5, showBackground = true)
@Composable
private fun ProgressPreview() {
    PlayTheme {
    }
}
