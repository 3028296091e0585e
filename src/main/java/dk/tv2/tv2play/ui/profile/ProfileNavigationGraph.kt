/*
 * Builds the navigation host for the profile flow and registers four screens under the routes in
 * ProfileScreen, each with typed arguments. The caller's flags become argument defaults, so a
 * route opened without one of these values falls back to the state this graph was composed with.
 * The screens get no parameters here; each is drawn only from its route and the arguments declared
 * for it.
 */
package dk.tv2.tv2play.ui.profile

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import dk.tv2.tv2play.ui.profile.avatar.AvatarListScreen
import dk.tv2.tv2play.ui.profile.details.ProfileDetailsScreen
import dk.tv2.tv2play.ui.profile.edit.ProfileListScreen
import dk.tv2.tv2play.ui.profile.privacy.PrivacyPolicyScreen

@Composable
fun ProfileNavigationGraph(
    navHostController: NavHostController,
    startDestination: String,
    isEditMode: Boolean,
    isNewProfile: Boolean,
    isRestricted: Boolean
) {

    // startDestination should equal one of the four graphRoute values registered below, because
    // NavHost resolves the first screen by matching this string against them.
    NavHost(
        navController = navHostController,
        startDestination = startDestination
    ) {
        composable(
            route = ProfileScreen.AvatarList.graphRoute,
            arguments = listOf(
                navArgument("isNewProfile") {
                    type = NavType.BoolType
                    // The default is read from the parameter when the graph is built, so an
                    // argument missing from the route takes the caller's value, not a fixed one.
                    defaultValue = isNewProfile
                },
                navArgument("isRestricted") {
                    type = NavType.BoolType
                    defaultValue = isRestricted
                }
            )
        ) {
            AvatarListScreen()
        }

        composable(
            route = ProfileScreen.ProfileList.graphRoute,
            arguments = listOf(
                navArgument("isEditMode") {
                    type = NavType.BoolType
                    defaultValue = isEditMode
                }
            )
        ) {
            ProfileListScreen()
        }

        composable(
            route = ProfileScreen.ProfileDetails.graphRoute,
            arguments = listOf(
                navArgument("profileId") {
                    type = NavType.IntType
                    // When the route carries no profileId, the screen receives -1 as its argument
                    // value.
                    defaultValue = -1
                },
                navArgument("avatarId") {
                    type = NavType.StringType
                    defaultValue = ""
                },
                navArgument("isRestricted") {
                    type = NavType.BoolType
                    // Unlike the avatar list and privacy policy routes, this isRestricted default
                    // is fixed at false rather than taken from the parameter.
                    defaultValue = false
                },
                navArgument("isNewProfile") {
                    type = NavType.BoolType
                    defaultValue = isNewProfile
                }
            )
        ) {
            ProfileDetailsScreen()
        }

        composable(
            route = ProfileScreen.PrivacyPolicy.graphRoute,
            arguments = listOf(
                navArgument("isRestricted") {
                    type = NavType.BoolType
                    defaultValue = isRestricted
                },
                navArgument("isEditMode") {
                    type = NavType.BoolType
                    // Both defaults here come from the same flags as the avatar list and profile
                    // list routes, so these screens start with matching values unless the route
                    // overrides them.
                    defaultValue = isEditMode
                }
            )
        ) {
            PrivacyPolicyScreen()
        }
    }
}
