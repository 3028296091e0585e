package dk.tv2.tv2play.ui.profile

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import androidx.navigation.navArgument
import dk.tv2.tv2play.adobeService
import dk.tv2.tv2play.apollo.usecase.GraphQlTestServer
import dk.tv2.tv2play.apollo.usecase.profile.AvatarUseCase
import dk.tv2.tv2play.apollo.usecase.profile.ProfileUseCase
import dk.tv2.tv2play.errorProvider
import dk.tv2.tv2play.navigation.AppNavigator
import dk.tv2.tv2play.profileManager
import dk.tv2.tv2play.ui.profile.ProfileScreen.Companion.KEY_AVATAR_ID
import dk.tv2.tv2play.ui.profile.ProfileScreen.Companion.KEY_EDIT_MODE
import dk.tv2.tv2play.ui.profile.ProfileScreen.Companion.KEY_NEW_PROFILE
import dk.tv2.tv2play.ui.profile.ProfileScreen.Companion.KEY_PROFILE_ID
import dk.tv2.tv2play.ui.profile.ProfileScreen.Companion.KEY_RESTRICTED
import dk.tv2.tv2play.ui.profile.avatar.AvatarListViewModel
import dk.tv2.tv2play.ui.profile.details.ProfileDetailsViewModel
import dk.tv2.tv2play.ui.profile.details.ProfileNameValidator
import dk.tv2.tv2play.utils.datastore.profile.DataStoreModule
import dk.tv2.tv2play.utils.datastore.profile.ProfileRepository
import dk.tv2.tv2play.utils.time.TimeProvider
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The profile screens as ProfileActivity hosts them: an activity, its NavHostController over the
 * destinations and arguments of ProfileNavigationGraph (without their composables), and the
 * AppNavigator the view models navigate with. A view model's SavedStateHandle holds the current
 * entry's arguments, as hiltViewModel gives it.
 */
class ProfileTestHost(isNewProfile: Boolean, isRestricted: Boolean, isEditMode: Boolean = true) {

    val activity: ComponentActivity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    val controller = NavHostController(activity).apply {
        navigatorProvider.addNavigator(ComposeNavigator())
        setLifecycleOwner(activity)
        setViewModelStore(activity.viewModelStore)
        val start = if (isNewProfile) ProfileScreen.AvatarList.route else ProfileScreen.ProfileList.route
        graph = createGraph(startDestination = start) {
            composable(
                ProfileScreen.AvatarList.graphRoute,
                arguments = listOf(
                    navArgument(KEY_NEW_PROFILE) { type = NavType.BoolType; defaultValue = isNewProfile },
                    navArgument(KEY_RESTRICTED) { type = NavType.BoolType; defaultValue = isRestricted },
                ),
            ) {}
            composable(
                ProfileScreen.ProfileList.graphRoute,
                arguments = listOf(navArgument(KEY_EDIT_MODE) { type = NavType.BoolType; defaultValue = isEditMode }),
            ) {}
            composable(
                ProfileScreen.ProfileDetails.graphRoute,
                arguments = listOf(
                    navArgument(KEY_PROFILE_ID) { type = NavType.IntType; defaultValue = -1 },
                    navArgument(KEY_AVATAR_ID) { type = NavType.StringType; defaultValue = "" },
                    navArgument(KEY_RESTRICTED) { type = NavType.BoolType; defaultValue = false },
                    navArgument(KEY_NEW_PROFILE) { type = NavType.BoolType; defaultValue = isNewProfile },
                ),
            ) {}
            composable(
                ProfileScreen.PrivacyPolicy.graphRoute,
                arguments = listOf(
                    navArgument(KEY_RESTRICTED) { type = NavType.BoolType; defaultValue = isRestricted },
                    navArgument(KEY_EDIT_MODE) { type = NavType.BoolType; defaultValue = isNewProfile },
                ),
            ) {}
        }
    }

    val navigator = AppNavigator().apply { setNavHostController(controller) }

    /** The route pattern of the screen on top. */
    val screen: String? get() = controller.currentBackStackEntry?.destination?.route

    /** The route pattern of the screen under it, null when it is the only one. */
    val previousScreen: String? get() = controller.previousBackStackEntry?.destination?.route

    /** The arguments of the screen on top, as its view model gets them. */
    fun arguments(): SavedStateHandle =
        SavedStateHandle.createHandle(null, controller.currentBackStackEntry!!.arguments)

    /** Runs the main thread until [done] holds: the answers of the GraphQL client and the store come on other threads. */
    fun settle(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            if (System.currentTimeMillis() > until) fail("timed out")
            Thread.sleep(10)
        }
    }
}

/**
 * What the profile screens' view models share in one test, as the app's singletons: the GraphQL test server
 * answering on the main thread, the profile store, emptied, and the ProfileManager over both.
 */
class ProfileTestServices {

    private val context = RuntimeEnvironment.getApplication()
    val server = GraphQlTestServer(AndroidSchedulers.mainThread())
    val store = DataStoreModule.provideProtoRxDataStore(context)
    val repository = ProfileRepository(store).apply { clear().blockingAwait() }
    val profileManager = profileManager(server.client, repository)

    fun avatarList(host: ProfileTestHost) = AvatarListViewModel(
        errorProvider(context), adobeService(), AvatarUseCase(server.client), TimeProvider(), profileManager,
        host.navigator, host.arguments(),
    )

    fun profileDetails(host: ProfileTestHost) = ProfileDetailsViewModel(
        errorProvider(context), adobeService(), ProfileNameValidator(), ProfileUseCase(server.client, repository),
        profileManager, AvatarUseCase(server.client), host.navigator, AndroidSchedulers.mainThread(), host.arguments(),
    )
}
