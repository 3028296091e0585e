/*
 * Defines the profile flow's navigation destinations, each pairing a bare route with a graph route
 * pattern that declares its optional query arguments as brace placeholders, built from the
 * companion's argument keys.
 */
package dk.tv2.tv2play.ui.profile

sealed class ProfileScreen(val route: String, val graphRoute: String) {

    object AvatarList : ProfileScreen(
        route = "avatarList",
        graphRoute = "avatarList?$KEY_NEW_PROFILE={$KEY_NEW_PROFILE}&$KEY_RESTRICTED={$KEY_RESTRICTED}"
    )

    object ProfileDetails : ProfileScreen(
        route = "profileDetails",
        graphRoute = "profileDetails?$KEY_PROFILE_ID={$KEY_PROFILE_ID}&$KEY_AVATAR_ID={$KEY_AVATAR_ID}&$KEY_RESTRICTED={$KEY_RESTRICTED}&$KEY_NEW_PROFILE={$KEY_NEW_PROFILE}"
    )

    /**
     * Expands to profileList?isEditMode={isEditMode}.
     */
    object ProfileList : ProfileScreen(
        route = "profileList",
        graphRoute = "profileList?$KEY_EDIT_MODE={$KEY_EDIT_MODE}"
    )

    object PrivacyPolicy : ProfileScreen(
        route = "privacyPolicy",
        graphRoute = "privacyPolicy?$KEY_EDIT_MODE={$KEY_EDIT_MODE}&$KEY_RESTRICTED={$KEY_RESTRICTED}"
    )

    /**
     * Each key serves as both the query parameter name and the placeholder name inside the braces
     * of a graphRoute.
     */
    companion object {
        const val KEY_RESTRICTED = "isRestricted"
        const val KEY_AVATAR = "key.avatar"
        const val KEY_NEW_PROFILE = "isNewProfile"
        const val KEY_PROFILE_ID = "profileId"
        const val KEY_AVATAR_ID = "avatarId"
        const val KEY_EDIT_MODE = "isEditMode"
    }
}
