/*
 * Renders the avatar list content in the app theme for a design-time preview, with the profile
 * info dialog shown, the child consent dialog hidden, and no-op callbacks.
 */
package dk.tv2.tv2play.ui.profile.avatar

import androidx.compose.runtime.Composable

@AppPreview
@Composable
fun AvatarListContentPreview3() = AppTheme {
    AvatarListContent(
        showProfileInfo = true,
        showChildConsent = false,
        avatarList = createAvatarList(),
        onAvatarClicked = { },
        onChildConsentCancelClicked = { },
        onChildConsentAgreeClicked = {},
        onInfoDialogOkClicked = {},
        onInfoDialogCancelClicked = {},
    )
}
