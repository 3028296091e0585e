/*
 * Hosts the profile screens in a Compose activity. onCreate reads three boolean flags from the
 * launching intent, picks a start route from one of them and renders a scaffold with a top bar and
 * a nested navigation graph. The nav controller is given to the injected navigator during
 * composition and removed in onDestroy, so the navigator shares it for the activity's lifetime.
 * The top bar follows the back stack and derives its title from the current route and its
 * arguments. getIntent writes the same keys that onCreate reads.
 */
package dk.tv2.tv2play.ui.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import dagger.hilt.android.AndroidEntryPoint
import dk.tv2.tv2play.R
import dk.tv2.tv2play.navigation.AppNavigator
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.utils.compose.buttons.MotorCircleButton
import javax.inject.Inject

@AndroidEntryPoint
class ProfileActivity : Hilt_ProfileActivity() {
    @Inject
    lateinit var navigator: AppNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The fallbacks apply only when the intent has no extras bundle at all. If a bundle exists
        // but lacks a key, getBoolean returns false, so edit mode would then be false rather than
        // true.
        val isEditMode = intent.extras?.getBoolean(KEY_IS_EDIT_MODE) ?: true
        val isNewProfile = intent.extras?.getBoolean(KEY_IS_NEW_PROFILE) ?: false
        val isRestricted = intent.extras?.getBoolean(KEY_IS_RESTRICTED) ?: false
        setContent {
            PlayTheme {
                ProfileContent(
                    isEditMode = isEditMode,
                    isNewProfile = isNewProfile,
                    isRestricted = isRestricted
                )
            }
        }
    }

    @Composable
    fun ProfileContent(
        isEditMode: Boolean,
        isNewProfile: Boolean,
        isRestricted: Boolean
    ) {
        // apply runs on every recomposition and registers the same remembered controller again.
        // The navigator therefore holds it before the graph below is built.
        val navHostController = rememberNavController().apply {
            navigator.setNavHostController(this)
        }

        // For example, isNewProfile = true starts on the avatar list; false starts on the profile
        // list.
        val startDestination = getStartDestination(isNewProfile)

        Scaffold(
            topBar = { Tv2TopBar(navHostController) },
            content = { padding ->
                Box(
                    modifier = Modifier.fillMaxSize().background(PlayTheme.colors.neutralMidnight)
                        .padding(
                            paddingValues = padding
                        )
                ) {
                    // The graph receives the same three flags as the activity, so screens inside
                    // it see the values from the launching intent.
                    ProfileNavigationGraph(
                        navHostController = navHostController,
                        startDestination = startDestination,
                        isEditMode = isEditMode,
                        isNewProfile = isNewProfile,
                        isRestricted = isRestricted
                    )
                }
            })
    }

    private fun getStartDestination(isNewProfile: Boolean): String {
        return if (isNewProfile) ProfileScreen.AvatarList.route else ProfileScreen.ProfileList.route
    }

    @Composable
    private fun Tv2TopBar(controller: NavHostController) {
        val title = remember { mutableStateOf("") }
        // Keyed on the controller, so collection restarts only if a different controller is
        // passed. Each back stack change replaces the title.
        LaunchedEffect(key1 = controller) {
            controller.currentBackStackEntryFlow.collect {
                title.value = getTitleByRoute(it)
            }
        }

        // Routes that map to an empty title draw no app bar, leaving the scaffold's top slot
        // empty.
        if (title.value.isNotEmpty()) {
            val containerColors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                containerColor = PlayTheme.colors.neutralMidnight
            )

            CenterAlignedTopAppBar(title = {
                Text(
                    color = PlayTheme.colors.neutralWhite,
                    style = PlayTheme.typography.listTitleXXS,
                    text = title.value,
                    textAlign = TextAlign.Center
                )
            }, navigationIcon = {
                Box(modifier = Modifier.padding(start = 12.dp)) {
                    // The back button pops the nested navigation stack of this controller; it does
                    // not call finish itself.
                    MotorCircleButton(
                        backgroundColor = PlayTheme.colors.neutral700,
                        onClick = { controller.popBackStack() }
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_back),
                            contentDescription = null
                        )
                    }
                }
            }, colors = containerColors
            )
        }
    }

    private fun getTitleByRoute(stackEntry: NavBackStackEntry): String {
        // This compares the destination's route against graphRoute values, so only the details and
        // avatar routes get a title; every other route yields an empty string.
        return when (stackEntry.destination.route) {
            ProfileScreen.ProfileDetails.graphRoute -> {
                // Missing arguments count as false. For example, restricted = true and new = false
                // selects the edit-child title, while both false selects the plain edit title.
                val isRestricted = stackEntry.arguments?.getBoolean(KEY_IS_RESTRICTED) ?: false
                val isNewProfile = stackEntry.arguments?.getBoolean(KEY_IS_NEW_PROFILE) ?: false
                when {
                    isRestricted && isNewProfile -> getString(R.string.create_child_profile_title)
                    isRestricted && !isNewProfile -> getString(R.string.edit_child_profile_title)
                    !isRestricted && isNewProfile -> getString(R.string.create_profile_title)
                    else -> getString(R.string.edit_profile_title)
                }
            }
            ProfileScreen.AvatarList.graphRoute -> getString(R.string.avatar_list_title)
            else -> ""
        }
    }

    companion object {
        @JvmField
        val MAX_PROFILES_COUNT = 5

        const val KEY_IS_EDIT_MODE = "isEditMode"
        const val KEY_IS_NEW_PROFILE = "isNewProfile"
        const val KEY_IS_RESTRICTED = "isRestricted"

        const val RESULT_FINISH = 3
        /**
         * The defaults match the fallbacks in onCreate for an intent without extras. All three
         * keys are always written, so the receiving activity never has to rely on those fallbacks.
         */
        fun getIntent(
            context: Context,
            isEditMode: Boolean = true,
            isNewProfile: Boolean = false,
            isRestricted: Boolean = false
        ): Intent {
            return Intent(context, ProfileActivity::class.java).apply {
                putExtra(KEY_IS_EDIT_MODE, isEditMode)
                putExtra(KEY_IS_NEW_PROFILE, isNewProfile)
                putExtra(KEY_IS_RESTRICTED, isRestricted)
            }
        }
    }

    override fun onDestroy() {
        // The controller is cleared before super.onDestroy so the navigator keeps no reference to
        // a controller from a destroyed activity.
        navigator.removeNavHostController()
        super.onDestroy()
    }
}
