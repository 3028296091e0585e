/*
 * Hosts the app's main Compose screen. It installs a splash screen, builds a scaffold with top and
 * bottom bars around the navigation graph, and layers the categories sheet, cast mini controls and
 * several dialogs on top, each driven by state read from MainActivityViewModel. Intent data, such
 * as a URI, an entity, tracking values or a live reminder flag, is passed to the view model from a
 * one-time composition effect or from onNewIntent. The shared AppNavigator gets the nav controller
 * during composition and loses it in onDestroy. The cast listener is added in onResume and removed
 * in onPause.
 */
package dk.tv2.tv2play.ui.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.WindowCompat
import androidx.navigation.compose.rememberNavController
import coil.Coil
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastStateListener
import dagger.hilt.android.AndroidEntryPoint
import dk.tv2.android.login.consent.Consents
import dk.tv2.play.data.entity.Entity
import dk.tv2.tv2play.navigation.AppNavigator
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.ui.cast.mini.CastMiniControlsScreen
import dk.tv2.tv2play.ui.consent.ConsentsActivity
import dk.tv2.tv2play.ui.main.categories.CategoriesBottomSheet
import dk.tv2.tv2play.ui.main.infobox.InfoBoxScreen
import dk.tv2.tv2play.ui.offline.OfflineDialog
import dk.tv2.tv2play.ui.profile.onboarding.ProfileOnboardingDialog
import dk.tv2.tv2play.ui.profile.welcome.ProfileWelcomeScreen
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdData
import dk.tv2.tv2play.utils.dialog.RatingDialog
import dk.tv2.tv2play.utils.extensions.checkForAppUpdate
import dk.tv2.tv2play.utils.extensions.checkNotificationPermission
import dk.tv2.tv2play.utils.extensions.clearProfileImageCache
import dk.tv2.tv2play.utils.extensions.setPreferPortraitScreenOrientation
import dk.tv2.tv2play.utils.imageloader.ImageLoader
import dk.tv2.tv2play.utils.launcher.RatingLauncher
import javax.inject.Inject

/**
 * Hilt injects the lateinit fields before onCreate's body runs, so navigator is ready when
 * setContent calls it.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    @Inject
    lateinit var imageLoader: ImageLoader

    /**
     * Activity-scoped, so the same view model and its state outlive configuration changes while
     * the composition is rebuilt.
     */
    internal val viewModel by viewModels<MainActivityViewModel>()

    @Inject
    lateinit var navigator: AppNavigator

    /**
     * Read by the splash keep-on-screen condition and set to false only by the delayed post at the
     * end of the startup effect, so the splash covers the screen until then.
     */
    internal var isSplashAnimating = true

    // Kept as one listener instance so the same object is added and removed
    private val castStateChangeListener = CastStateListener { state: Int -> viewModel.onCastStateChanged(state) }

    // Create a launcher for requesting permissions
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Installed before super.onCreate, as the splash screen library expects. The condition is
        // polled, so flipping the flag later releases the splash without any further call.
        installSplashScreen().setKeepOnScreenCondition {
            isSplashAnimating
        }

        super.onCreate(savedInstanceState)
        // Content draws behind the system bars, which is why the status and navigation bar insets
        // are applied by hand as padding below.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        setContent {
            val navController = rememberNavController()
            // rememberNavController returns the same instance on recomposition, so repeated calls
            // here hand the navigator the same controller.
            navigator.setNavHostController(navController)
            // Starts as an empty string, and a destination with a null route also maps to empty,
            // so the bars always receive a non-null route.
            val activeRoute = remember { mutableStateOf("") }

            // Keyed on the controller, so the collection starts once and keeps running until the
            // composition is disposed.
            LaunchedEffect(navController) {
                navController.currentBackStackEntryFlow.collect {
                    activeRoute.value = it.destination.route ?: ""
                }
            }

            val topPadding = WindowInsets.statusBars
                .asPaddingValues()
                .calculateTopPadding()

            val bottomPadding = WindowInsets.navigationBars
                .asPaddingValues()
                .calculateBottomPadding()

            PlayTheme {
                Box(
                    modifier =
                        Modifier
                            .fillMaxSize()
                            .padding(
                                top = topPadding,
                                bottom = bottomPadding,
                            ),
                ) {
                    Scaffold(
                        topBar = { MainTopBar(viewModel, navigator, navController, activeRoute.value) },
                        bottomBar = { MainBottomBar(viewModel, activeRoute.value) },
                        containerColor = PlayTheme.colors.neutralMidnight,
                        content = {
                            Box(
                                modifier =
                                    Modifier
                                        .padding(it),
                            ) {
                                // Reserves 68 dp at the bottom while the mini controls are
                                // visible, because they are drawn over this column at BottomCenter
                                // and would otherwise hide its last content.
                                Column(
                                    modifier =
                                        Modifier.padding(
                                            bottom = if (viewModel.showCastMiniControls) 68.dp else 0.dp,
                                        ),
                                ) {
                                    // Reading the StateFlow's value here makes this column
                                    // recompose, and the graph get a new start destination,
                                    // whenever the view model emits one.
                                    val startDestination = viewModel.startDestination.collectAsState().value

                                    MainNavigationGraph(navController, startDestination)
                                }

                                // Always composed. The show flag decides visibility, and dismissal
                                // is routed back to the view model.
                                CategoriesBottomSheet(
                                    viewModel = viewModel,
                                    show = viewModel.showCategoriesSheet,
                                    onCategoriesDismissRequest = viewModel::onCategoriesDismissRequest,
                                )

                                if (viewModel.showCastMiniControls) {
                                    Box(
                                        modifier =
                                            Modifier
                                                .align(Alignment.BottomCenter),
                                    ) {
                                        CastMiniControlsScreen()
                                    }
                                }
                            }
                        },
                    )

                    // The overlays below come after the Scaffold in the same Box, so they draw on
                    // top of it and on top of each other in this order. Each appears only while
                    // its view model value is non-null or true.
                    viewModel.profileOnboarding?.let {
                        ProfileOnboardingDialog(
                            it,
                            onLaterClicked = viewModel::onProfileOnboardingLaterClicked,
                            onEditProfilesClicked = viewModel::onEditProfilesClicked,
                        )
                    }

                    viewModel.infoBoxInitializedModel?.let {
                        InfoBoxScreen(viewModel)
                    }

                    viewModel.profileWelcome?.let { (welcomeText, profileAvatarUrl) ->
                        ProfileWelcomeScreen(
                            welcomeText = welcomeText,
                            profileAvatarUrl = profileAvatarUrl,
                        )
                    }

                    if (viewModel.showOfflineDialog) {
                        OfflineDialog(
                            onOkClicked = viewModel::dismissOfflineDialog,
                        )
                    }
                }

                // Runs once per composition. Because onCreate calls setContent again after a
                // recreation, this block runs again then, and only the app-link read is guarded by
                // savedInstanceState.
                LaunchedEffect(Unit) {
                    checkForAppUpdate()
                    setPreferPortraitScreenOrientation(true)

                    // Example: an intent with live_notification_action set to true and no
                    // channel-id extra yields an empty channelId, which also becomes the IcIdData
                    // presentationTitle.
                    if (this@MainActivity.intent.getBooleanExtra("live_notification_action", false)) {
                        val channelId = this@MainActivity.intent.getStringExtra("channel-id").orEmpty()
                        val icid =
                            IcIdData(
                                path = "/live", // Page LIVE
                                structureType = REMINDER, // Placement REMINDER
                                structureTitle = LIVE_TV, // Channel
                                presentationTitle = channelId,
                            )
                        viewModel.onAppOpenedFromReminder(channelId, icid)
                    }

                    observeData()

                    // Read once the navigator has its controller, which it gets in this composition.
                    if (savedInstanceState == null) {
                        consumeAppLink(this@MainActivity.intent)
                    }

                    // Keep splash open for a minimum duration
                    Handler(Looper.getMainLooper()).postDelayed(
                        { isSplashAnimating = false },
                        2000L,
                    )
                }
            }
        }
    }

    /**
     * Connects view model signals to actions that need the activity, such as dialogs, activity
     * launches, the permission launcher and cache clearing. It is called from the startup effect,
     * after the navigator has its controller.
     */
    internal fun observeData() {
        viewModel.showRating.onResult {
            showRatingDialog()
        }
        viewModel.goToRating.onResult {
            goToRating()
        }
        viewModel.showConsents.onResult { showConsents(it) }
        viewModel.checkNotificationPermission.onResult {
            checkNotificationPermission(requestPermissionLauncher)
        }

        viewModel.clearProfileImageCache.onResult(this::clearProfileImageCache)
    }

    /**
     * Any of these extras may be absent. The entity is then null, the icid falls back to a default
     * IcIdData and tracking defaults to true, so an intent from the plain start() helper still
     * reaches onIntentData.
     */
    private fun consumeAppLink(intent: Intent) {
        val data = intent.data
        val entity = intent.getParcelableExtra<Entity>(KEY_RELATED_ENTITY)
        val icid = intent.getParcelableExtra<IcIdData>(KEY_RELATED_ICID) ?: IcIdData()
        val isTrackingEnabled = intent.getBooleanExtra(KEY_TRACKING_ENABLED, true)
        viewModel.onIntentData(data, entity, icid, isTrackingEnabled)
    }

    /**
     * When an already running instance receives a new intent, the link is handled right away
     * instead of waiting for a recreation.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        consumeAppLink(intent)
    }

    override fun onLowMemory() {
        super.onLowMemory()

        // The memory cache is nullable, so this does nothing when Coil has none.
        Coil.imageLoader(applicationContext).memoryCache?.clear()
    }

    internal fun showConsents(consents: Consents) {
        startActivity(ConsentsActivity.newInstance(this, consents))
    }

    /**
     * Both the ignore and the cancel path report a decline, so dismissing the dialog counts the
     * same as refusing.
     */
    private fun showRatingDialog() {
        RatingDialog.createRatingDialog(
            context = this@MainActivity,
            rateAction = viewModel::onRateAccepted,
            ignoreAction = viewModel::onRateDeclined,
            cancelAction = viewModel::onRateDeclined,
        ).show()
    }

    private fun goToRating() {
        RatingLauncher.launch(this)
    }

    /**
     * The extra keys are shared by createIntent, which writes them, and consumeAppLink, which
     * reads them.
     */
    companion object {
        private const val KEY_RELATED_ENTITY = "key.related_entity"
        private const val KEY_RELATED_ICID = "key.related_icid"
        private const val KEY_TRACKING_ENABLED = "key.tracking_enabled"
        private const val REMINDER = "reminder"
        private const val LIVE_TV = "live tv"

        /**
         * A null context starts nothing.
         */
        fun start(context: Context?) {
            context?.startActivity(createIntent(context))
        }

        private fun createIntent(context: Context): Intent =
            Intent(context, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
            }

        /**
         * NEW_TASK with CLEAR_TASK replaces the current task with a fresh instance, so it can be
         * used from a non-activity context. The new instance starts with no saved state and reads
         * these extras in its startup effect.
         */
        fun createIntent(
            context: Context,
            entity: Entity,
            icIdData: IcIdData,
            isTrackingEnabled: Boolean = true,
        ): Intent =
            Intent(context, MainActivity::class.java)
                .putExtra(KEY_RELATED_ENTITY, entity)
                .putExtra(KEY_RELATED_ICID, icIdData)
                .putExtra(KEY_TRACKING_ENABLED, isTrackingEnabled)
                .apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
        // getSharedInstance may return null. In that case no listener is registered here and
        // onPause skips the removal.
        CastContext.getSharedInstance()?.addCastStateListener(castStateChangeListener)
        viewModel.onViewResumed()

        // Runs on every resume with the activity's current intent extras, which may be null.
        viewModel.trackExtras(intent.extras)
    }

    override fun onPause() {
        // The categories sheet dismissal is requested on each pause, before the cast listener is
        // removed.
        viewModel.onCategoriesDismissRequest()
        CastContext.getSharedInstance()?.removeCastStateListener(castStateChangeListener)

        super.onPause()
    }

    override fun onDestroy() {
        // Cleared before super.onDestroy so the navigator does not keep a controller from this
        // destroyed instance. A recreated activity sets a new one during composition.
        navigator.removeNavHostController()
        super.onDestroy()
    }
}
