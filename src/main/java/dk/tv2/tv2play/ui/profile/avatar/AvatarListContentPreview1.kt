/*
 * Renders the avatar list content in the app theme for a design-time preview, with the child
 * consent dialog shown, the profile info dialog hidden, and no-op callbacks.
 */
package dk.tv2.tv2play.ui.profile.avatar

import androidx.compose.runtime.Composable

@AppPreview
@Composable
fun AvatarListContentPreview1() = AppTheme {
    AvatarListContent(
        showProfileInfo = false,
        showChildConsent = true,
        avatarList = createAvatarList(),
        onAvatarClicked = { },
        onChildConsentCancelClicked = { },
        onChildConsentAgreeClicked = {},
        onInfoDialogOkClicked = {},
        onInfoDialogCancelClicked = {},
    )
}
