/*
 * Keeps the activity's navigation controller and turns requests from screens and view models into
 * Compose route changes, activity launches and activity results. setNavHostController must come
 * first; until then every call does nothing except the string-only navigateTo, which parks its
 * route. Routes with arguments are built by RouteBuilder before being handed to the controller.
 * The launch methods resolve the hosting Activity from the controller's context, and skip the
 * launch when none is found.
 */
package dk.tv2.tv2play.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import dagger.hilt.android.scopes.ActivityRetainedScoped
import dk.tv2.player.core.PlayerInitiationType
import dk.tv2.player.downloader.model.Tv2Download
import dk.tv2.tv2play.apollo.entity.entity.PlaybackInfo
import dk.tv2.tv2play.apollo.usecase.recovery.RecoveryBroadcast
import dk.tv2.tv2play.ui.cast.CastControlsActivity
import dk.tv2.tv2play.ui.details.DetailsActivity
import dk.tv2.tv2play.ui.main.MainActivity
import dk.tv2.tv2play.ui.main.MainScreen
import dk.tv2.tv2play.ui.player.fullscreen.PlayerActivity
import dk.tv2.tv2play.ui.player.fullscreen.recovery.LiveRecoveryPlayerActivity
import dk.tv2.tv2play.ui.player.offline.OfflinePlayerActivity
import dk.tv2.tv2play.ui.player.radio.RadioActivity
import dk.tv2.tv2play.ui.profile.ProfileActivity
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdData
import dk.tv2.tv2play.utils.compose.navigation.BottomNavigationItem
import dk.tv2.tv2play.utils.extensions.findActivity
import dk.tv2.tv2play.utils.extensions.launchFeedback
import javax.inject.Inject
import kotlin.system.exitProcess
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds at most one NavHostController. Every method is a no-op while none is set, except
 * navigateTo, whose route is kept until the controller has its graph. One per activity, shared with
 * its view models, so that the controller its screen sets is the one they navigate.
 */
@ActivityRetainedScoped
class AppNavigator @Inject constructor() {

    /**
     * Only the first controller passed in is kept; removeNavHostController clears it so a later
     * one can take its place.
     */
    private var navController: NavHostController? = null
    /**
     * Holds at most one parked route; each deferred navigateTo overwrites the previous one, and it
     * is cleared as soon as it is taken.
     */
    private var pendingRoute: String? = null

    fun setNavHostController(navHostController: NavHostController) {
        //Keep the current NavController instead of replacing it
        if (navController == null) {
            // The listener is added only when a controller is accepted, so each accepted
            // controller gets exactly one listener.
            this.navController = navHostController
            // A route asked for before the graph was set (an answer that came before the screen's first
            // frame) is taken once the start destination is shown, after that change is delivered.
            navHostController.addOnDestinationChangedListener { controller, _, _ ->
                pendingRoute?.let { route ->
                    pendingRoute = null
                    Handler(Looper.getMainLooper()).post { controller.navigate(route) }
                }
            }
        }
    }

    fun popBackStack() {
        navController?.popBackStack()
    }

    fun navigateTo(route: String) {
        val controller = navController
        // The route is parked both when no controller is set and when the controller has no
        // current destination yet because its graph is not set; otherwise it is navigated at once.
        if (controller?.currentDestination == null) pendingRoute = route else controller.navigate(route)
    }

    /**
     * Unlike the single-argument overload this does not defer: with no controller the call is
     * dropped. Example: ("details", "id" to 5) becomes "details?id=5", and with no arguments it is
     * just "details".
     */
    fun <T> navigateTo(route: String, vararg arguments: Pair<String, T>) {
        val screenRoute = RouteBuilder.Builder(route).apply {
            arguments.forEach {
                append(it)
            }
        }.build()
        navController?.navigate(screenRoute)
    }

    fun <T> navigateToAndClearBackStack(route: String, vararg arguments: Pair<String, T>) {
        val screenRoute = RouteBuilder.Builder(route).apply {
            arguments.forEach { append(it) }
        }.build()
        navController?.navigate(screenRoute) {
            // Removes the back stack entry with this exact built route, if one is present, and
            // everything above it, so the new screen does not sit on top of an older copy of
            // itself.
            popUpTo(screenRoute) {
                inclusive = true
            }
        }
    }

    fun navigateToAndClearBackStack(route: String) {
        navController?.navigate(route) {
            popUpTo(route) {
                inclusive = true
            }
        }
    }

    fun <T> navigateToAndPop(route: String, vararg arguments: Pair<String, T>) {
        val screenRoute = RouteBuilder.Builder(route).apply {
            arguments.forEach { append(it) }
        }.build()
        navController?.apply {
            // The current entry is popped before navigating, so the new screen replaces it rather
            // than stacking above it.
            popBackStack()
            navigate(screenRoute)
        }
    }

    fun <T> navigateBackWithResult(key: String, result: T) {
        navController?.apply {
            // The result must be written before popping, because after the pop
            // previousBackStackEntry points to a different entry. The receiving screen reads it
            // through getStateFlow under the same key.
            previousBackStackEntry?.savedStateHandle?.set(key, result)
            popBackStack()
        }
    }

    fun <T> getStateFlow(key: String, initialValue: T): StateFlow<T>? {
        // Reads the current entry's SavedStateHandle, which is the entry navigateBackWithResult
        // writes to when a screen above it closes. Returns null when no controller is set.
        return navController?.currentBackStackEntry?.savedStateHandle?.getStateFlow(key, initialValue)
    }

    fun finishWithError() {
        finishActivity(Activity.RESULT_CANCELED)
    }

    fun finishWithResult() {
        finishActivity(Activity.RESULT_OK)
    }

    /**
     * The parameter holds an Activity result code, RESULT_OK or RESULT_CANCELED, rather than an
     * error.
     */
    private fun finishActivity(error: Int) {
        navController?.apply {
            findCurrentActivity(this)?.apply {
                setResult(error)
                finish()
            }
        }
    }

    private fun findCurrentActivity(navHostController: NavHostController): Activity? {
        // An IllegalStateException from findActivity becomes null, so callers skip their action
        // instead of crashing.
        return try { navHostController.context.findActivity() }
        catch (e: IllegalStateException) { null }
    }

    fun navigateToDetailsScreen(guid: String, seriesGuid: String, icIdData: IcIdData) {
        navController?.let {
            findCurrentActivity(it)?.let {
                DetailsActivity.start(it, guid, seriesGuid, icIdData)
            }
        }
    }

    fun playVodFullScreen(playbackInfo: PlaybackInfo, trackingEnabled: Boolean) {
        navController?.let {
            findCurrentActivity(it)?.let { context ->
                context.startActivity(
                        PlayerActivity.createIntent(
                                context,
                                playbackInfo,
                                trackingEnabled
                        )
                )
            }
        }
    }

    fun playLiveFullScreen(guid: String, icIdData: IcIdData, initiationType: PlayerInitiationType = PlayerInitiationType.AUTO_PLAY) {
        navController?.let {
            findCurrentActivity(it)?.let { context ->
                context.startActivity(
                        PlayerActivity.createIntent(
                                context,
                                guid,
                                icIdData,
                                initiationType
                        )
                )
            }
        }
    }

    fun playDownloadFullScreen(tv2Download: Tv2Download) {
        // Uses the controller's context as it is, without the Activity lookup the other player
        // launchers use.
        navController?.context?.let {
            it.startActivity(OfflinePlayerActivity.createIntent(it, tv2Download))
        }
    }

    fun playRecoveryFullScreen(stream: RecoveryBroadcast.RecoveryStream) {
        navController?.let {
            findCurrentActivity(it)?.let { context ->
                context.startActivity(
                    LiveRecoveryPlayerActivity.createIntent(context, stream.url, stream.token, stream.licenseUrl)
                )
            }
        }
    }

    /**
     * With the default this behaves like navigateToAndClearBackStack on the Home route: any
     * existing Home entry and everything above it are removed before Home is pushed again.
     */
    fun navigateHome(route: String = MainScreen.Home.route) {
        navController?.navigate(route) {
            popUpTo(route) {
                inclusive = true
            }
        }
    }

    /**
     * After this call every method is a no-op until a new controller is set, except navigateTo,
     * which keeps its route parked.
     */
    fun removeNavHostController() {
        this.navController = null
    }

    fun openProfilesScreen(isEditMode: Boolean = false, isNewProfile: Boolean = false, isRestricted: Boolean = false) {
        navController?.let {
            findCurrentActivity(it)?.let { context ->
                context.startActivity(ProfileActivity.getIntent(context, isEditMode, isNewProfile, isRestricted))
            }
        }
    }

    fun launchFeedback(email: String? = null) {
        navController?.context?.let {
            it.launchFeedback(email)
        }
    }

    fun launchBrowser(url: String) {
        navController?.context?.let {
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            it.startActivity(browserIntent)
        }
    }

    /**
     * The current Activity is finished and MainActivity is requested before the process is ended,
     * so the launch is issued while the process is still alive.
     */
    fun restartApplication() {
        navController?.let { navHostController ->
            findCurrentActivity(navHostController)?.let { context ->
                context.finish()
                MainActivity.start(context)
                exitProcess(2)
            }
        }
    }

    fun navigateToCastControlsFullScreen(guid: String) {
        navController?.let {
            findCurrentActivity(it)?.let { context ->
                CastControlsActivity.start(context, guid)
            }
        }
    }

    fun playRadio(guid: String = "TV2NEWS") {
        navController?.context?.let {
            it.startActivity(RadioActivity.getIntent(it, guid))
        }
    }

    fun navigateToTab(navigationItem: BottomNavigationItem) {
        navController?.let {
            it.navigate(navigationItem.screen.route) {
                // Pops back to the graph's start destination and saves the state of the tabs
                // removed. launchSingleTop avoids a second copy when the same tab is selected
                // again, and restoreState brings back the state that tab saved earlier.
                popUpTo(it.graph.findStartDestination().id) {
                    saveState = true
                }
                launchSingleTop = true
                restoreState = true
            }
        }
    }
}
