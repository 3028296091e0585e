/*
 * Shows a grid of avatar images for picking a profile avatar, with optional info and child-consent
 * dialogs, a loading spinner and an error dialog. AvatarListScreen reads state from
 * AvatarListViewModel and passes plain values and callbacks down to AvatarListContent, so the
 * content composable holds no view model and can be previewed. Taps and dialog button presses flow
 * back up as lambdas into the view model, and its state changes drive recomposition. The grid's
 * cell size and side padding follow the current screen width in dp.
 */
package dk.tv2.tv2play.ui.profile.avatar

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.request.ImageRequest
import dk.tv2.play.data.profile.Avatar
import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.ui.profile.child.ChildConsentDialog
import dk.tv2.tv2play.ui.profile.edit.ProfileInfoDialog
import dk.tv2.tv2play.ui.profile.error.ProfileErrorDialog
import dk.tv2.tv2play.utils.compose.CircularProgressIndicatorBox
import dk.tv2.tv2play.utils.compose.PlayRememberImagePainter

@Composable
fun AvatarListScreen(model: AvatarListViewModel = hiltViewModel()) {
    // Each lambda only forwards to the matching view model method, so the content layer decides
    // nothing about what a tap means.
    AvatarListContent(
        showProfileInfo = model.showProfileInfo,
        showChildConsent = model.showChildConsent,
        avatarList = model.avatarList,
        onAvatarClicked = { avatar ->
            model.onAvatarClicked(avatar)
        },
        onInfoDialogOkClicked = {
            model.onInfoDialogOkClicked()
        },
        onInfoDialogCancelClicked = {
            model.onInfoDialogCancelClicked()
        },
        onChildConsentCancelClicked = {
            model.onChildConsentCancelClicked()
        },
        onChildConsentAgreeClicked = {
            model.onChildConsentAgreeClicked()
        },
    )
    // These are emitted after the content in the caller's layout, so the spinner and error dialog
    // follow and can sit over the avatar list.
    if (model.loadingState) {
        CircularProgressIndicatorBox()
    }
    if (model.showErrorDialog) {
        ProfileErrorDialog(
            {
                // The dialog's single callback is the only way shown here to clear the error
                // state; the dialog stays while showErrorDialog is true.
                model.onErrorDialogOkClicked()
            },
        )
    }
}

@Composable
fun AvatarListContent(
    showProfileInfo: Boolean,
    showChildConsent: Boolean,
    avatarList: List<Avatar>,
    onAvatarClicked: (Avatar) -> Unit,
    onInfoDialogOkClicked: () -> Unit,
    onInfoDialogCancelClicked: () -> Unit,
    onChildConsentCancelClicked: () -> Unit,
    onChildConsentAgreeClicked: () -> Unit,
) {
    // Box stacks its children in order, so the dialogs declared after the Column are drawn above
    // the grid.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = PlayTheme.colors.neutralMidnight),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The fixed gaps put 8dp above the description and 24dp between it and the grid.
            Spacer(modifier = Modifier.height(8.dp))
            Description()
            Spacer(modifier = Modifier.height(24.dp))
            AvatarGrid(
                avatarList = avatarList,
                onAvatarClicked = onAvatarClicked,
            )
        }
        // The two flags are checked separately, so if both are true both dialogs are composed at
        // once.
        if (showProfileInfo) {
            ProfileInfoDialog(
                onInfoDialogOkClicked,
                onInfoDialogCancelClicked,
            )
        }
        if (showChildConsent) {
            ChildConsentDialog(
                onChildConsentCancelClicked,
                onChildConsentAgreeClicked,
            )
        }
    }
}

@Composable
private fun adaptiveAvatarGridPadding(): PaddingValues {
    // Branches are tried in order, so a width of 600 skips the first and gets 64dp, and a width of
    // 840 or more gets 160dp. The padding is horizontal only, so the grid's top and bottom edges
    // get none.
    return when {
        LocalConfiguration.current.screenWidthDp < 600 -> PaddingValues(horizontal = 16.dp, vertical = 0.dp)
        LocalConfiguration.current.screenWidthDp < 840 -> PaddingValues(horizontal = 64.dp, vertical = 0.dp)
        else -> PaddingValues(horizontal = 160.dp, vertical = 0.dp)
    }
}

@Composable
private fun adaptiveAvatarMinSize(): Dp {
    // Adaptive columns fit as many cells as the width allows, each at least this size. For
    // example, a 400dp screen has 368dp left after 16dp padding on each side. With 16dp spacing
    // that gives (368+16)/(104+16) = 3 columns, each (368-32)/3 = 112dp wide.
    return when {
        LocalConfiguration.current.screenWidthDp < 600 -> 104.dp
        LocalConfiguration.current.screenWidthDp < 840 -> 112.dp
        else -> 120.dp
    }
}

@Composable
private fun Description() {
    Text(
        stringResource(id = R.string.avatar_list_description),
        color = PlayTheme.colors.neutral400,
        style = PlayTheme.typography.bodyXS,
        textAlign = TextAlign.Center,
    )
}

@Composable
private fun AvatarGrid(
    avatarList: List<Avatar>,
    onAvatarClicked: (Avatar) -> Unit,
) {
    // The remembered state keeps the scroll position across recompositions.
    val state = rememberLazyGridState()
    LazyVerticalGrid(
        columns = GridCells.Adaptive(minSize = adaptiveAvatarMinSize()),
        state = state,
        contentPadding = adaptiveAvatarGridPadding(),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally),
    ) {
        // Each avatar gets a square cell, so clipping to CircleShape gives a full circle rather
        // than an oval.
        items(
            items = avatarList,
        ) { avatar ->
            Box(
                modifier = Modifier.aspectRatio(1f),
                contentAlignment = Alignment.TopStart,
            ) {
                // The request builder carries a default profile drawable as its placeholder. The
                // avatar's altText becomes the content description for accessibility.
                Image(
                    painter = PlayRememberImagePainter.playRememberImagePainter(
                        avatar.url,
                        ImageRequest.Builder(LocalContext.current)
                            .placeholder(R.drawable.ic_default_profile),
                    ),
                    contentDescription = avatar.altText,
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(CircleShape)
                        .clickable {
                            // clickable comes after clip, so the touch area and ripple follow the
                            // circle. The lambda passes back the Avatar bound to this cell.
                            onAvatarClicked(avatar)
                        },
                )
            }
        }
    }
}

/**
 * All dialog flags are off and the callbacks do nothing, so only the description and the grid
 * render.
 */
@Preview
@Composable
fun AvatarListScreenPreview1() {
    PlayTheme {
        AvatarListContent(
            showProfileInfo = false,
            showChildConsent = false,
            avatarList = createAvatarList(),
            onAvatarClicked = {},
            onInfoDialogOkClicked = {},
            onInfoDialogCancelClicked = {},
            onChildConsentCancelClicked = {},
            onChildConsentAgreeClicked = {},
        )
    }
}

@Preview
@Composable
fun AvatarListScreenPreview2() {
    PlayTheme {
        AvatarListContent(
            showProfileInfo = false,
            showChildConsent = false,
            avatarList = createAvatarList(),
            onAvatarClicked = {},
            onInfoDialogOkClicked = {},
            onInfoDialogCancelClicked = {},
            onChildConsentCancelClicked = {},
            onChildConsentAgreeClicked = {},
        )
    }
}

/**
 * This preview uses a larger device configuration, so the width-based padding and cell size can
 * differ from the default previews.
 */
@Preview(
    device = "name:Nexus 10",
)
@Composable
fun AvatarListScreenPreview3() {
    PlayTheme {
        AvatarListContent(
            showProfileInfo = false,
            showChildConsent = false,
            avatarList = createAvatarList(),
            onAvatarClicked = {},
            onInfoDialogOkClicked = {},
            onInfoDialogCancelClicked = {},
            onChildConsentCancelClicked = {},
            onChildConsentAgreeClicked = {},
        )
    }
}

/**
 * Sample data shared by all three previews. It has five entries, so the grid shows more than one
 * row at the column counts computed above.
 */
fun createAvatarList(): List<Avatar> {
    return listOf(
        Avatar("96a0a71b-ae08-4ef5-908a-2e67b3ae112d", "Alex Berg", ""),
        Avatar("f584a068-568d-4d5a-b9b1-3ed503b9f752", "Sam Holm", ""),
        Avatar("e7d1a19f-5e4a-49d9-a465-c1b0c63c109f", "Maja Berg", ""),
        Avatar("4", "Maja Berg 4", ""),
        Avatar("5", "Maja Berg 5", ""),
    )
}
