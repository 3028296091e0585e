package dk.tv2.tv2play.ui.profile.avatar

import androidx.compose.runtime.Composable

@AppPreview
@Composable
fun AvatarListContentPreview2() = AppTheme {
    // Unrestricted profile being created, with sample avatars and no-op handlers.
    AvatarListContent(
        isRestricted = false,
        isEditingAvatar = false,
        avatarList = createAvatarList(),
        onAvatarClicked = { },
        onBackClicked = { },
        onErrorDialogOkClicked = {},
        onInfoDialogOkClicked = {},
        onInfoDialogCancelClicked = {},
    )
}
