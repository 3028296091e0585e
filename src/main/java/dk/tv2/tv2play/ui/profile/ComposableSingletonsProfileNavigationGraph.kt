/*
 * Holds four shared composable destination lambdas, each ignoring its back stack entry and showing
 * one profile screen: avatar list, profile list, profile details or privacy policy.
 */
package dk.tv2.tv2play.ui.profile

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import dk.tv2.tv2play.ui.profile.avatar.AvatarListScreen
import dk.tv2.tv2play.ui.profile.edit.ProfileListScreen
import dk.tv2.tv2play.ui.profile.details.ProfileDetailsScreen
import dk.tv2.tv2play.ui.profile.privacy.PrivacyPolicyScreen

object `ComposableSingletons$ProfileNavigationGraphKt` {
    /**
     * As object vals, each lambda is created once, and the same instance is returned on every
     * access.
     */
    internal val `lambda-1`: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { AvatarListScreen() }
    internal val `lambda-2`: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { ProfileListScreen() }
    internal val `lambda-3`: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { ProfileDetailsScreen() }
    internal val `lambda-4`: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { PrivacyPolicyScreen() }
}
