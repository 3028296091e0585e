/*
 * Shows the view model's recovery broadcasts as a grid of cards in a dark-themed Compose screen,
 * and opens the fullscreen recovery player for the broadcast the user taps. onCreateView builds a
 * ComposeView whose content chooses between a LazyVerticalGrid and a centred empty-state message,
 * depending on whether the list has items. A tap goes through onRecoveryBroadcastClicked, which
 * asks the view model for a stream and, if one comes back, starts the player activity with its
 * URL, DRM token and license URL. While the view exists, the host activity's navigation and
 * category toolbar are hidden through optional interfaces, and onDestroyView shows them again.
 */
package dk.tv2.tv2play.ui.recovery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.darkColors
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import dk.tv2.tv2play.R
import dk.tv2.tv2play.apollo.usecase.recovery.RecoveryBroadcast
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.ui.main.MainActivity
import dk.tv2.tv2play.ui.player.fullscreen.recovery.FullscreenRecoveryPlayerActivity
import dk.tv2.tv2play.utils.base.NavigationHolder
import dk.tv2.tv2play.utils.base.ToolbarViewHolder
import dk.tv2.tv2play.utils.compose.ScreenConfiguration
import dk.tv2.tv2play.utils.toolbar.CategoriesToolbarConfig
import dk.tv2.tv2play.utils.toolbar.ToolbarConfig

/**
 * Hilt-generated base class; the view model below is obtained through it and viewModels().
 */
class RecoveryBroadcastFragment : Hilt_RecoveryBroadcastFragment() {
    /**
     * Scoped to this fragment, so the list and stream lookups survive configuration changes for as
     * long as the fragment does.
     */
    private val viewModel: RecoveryBroadcastViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps any options menu items of this fragment from being shown.
        setMenuVisibility(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                MaterialTheme(
                    colors = darkColors(
                        primary = PlayTheme.colors.neutralMidnight,
                        background = Color.Black,
                        surface = Color.Black
                    )
                ) {
                    Surface(modifier = Modifier.fillMaxSize()) {
                        val scaffoldState = rememberScaffoldState()
                        // Wraps the list read at this composition, so the Scaffold content below
                        // reads the latest value through recoveryBroadcastState.
                        val recoveryBroadcastState = rememberUpdatedState(viewModel.recoveryBroadcastList)
                        Scaffold(
                            scaffoldState = scaffoldState,
                            snackbarHost = { SnackbarHost(it) }
                        ) { innerPadding ->

                            val recoveryBroadcasts = recoveryBroadcastState.value
                            // Adaptive fits as many columns as possible, each at least the given
                            // width. For example, on a 360dp phone the 8dp content padding leaves
                            // 344dp, which gives (344 + 8) / (100 + 8) = 3 columns, ignoring any
                            // scaffold padding.
                            val columns =
                                if (ScreenConfiguration.isTablet()) {
                                    GridCells.Adaptive(150.dp)
                                } else {
                                    GridCells.Adaptive(100.dp)
                                }

                            // An empty list shows the no-content text instead of an empty grid.
                            if (recoveryBroadcasts.isNotEmpty()) {
                                LazyVerticalGrid(
                                    columns = columns,
                                    modifier = Modifier.padding(innerPadding),
                                    contentPadding = PaddingValues(8.dp),
                                    verticalArrangement = Arrangement.spacedBy(8.dp),
                                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                                ) {
                                    // Each card's click lambda captures its own broadcast, so a
                                    // tap opens exactly that item.
                                    items(recoveryBroadcasts) { broadcast ->
                                        RecoveryBroadcastCard(recoveryBroadcast = broadcast, onClick = {
                                            onRecoveryBroadcastClicked(broadcast)
                                        })
                                    }
                                }
                            } else {
                                Text(
                                    text = stringResource(id = R.string.error_recovery_broadcast_no_content),
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(8.dp),
                                    textAlign = TextAlign.Center
                                )
                            }
                        }
                    }
                }
            }
        }

    /**
     * Draws a clickable elevated card, with no content, that calls openDebugMenu when tapped.
     */
    @Composable
    private fun DebugMenuButton() {
        Card(
            modifier = Modifier.clickable {
                openDebugMenu()
            },
            colors = CardDefaults.cardColors(containerColor = colorResource(R.color.teaser_background)),
            elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
        ) {
        }
    }

    private fun openDebugMenu() {}

    /**
     * If getStreamFromBroadcast returns null, the tap does nothing. Otherwise the stream's url,
     * token and licenseUrl are passed on unchanged to the fullscreen player intent.
     */
    private fun onRecoveryBroadcastClicked(broadcast: RecoveryBroadcast) {
        viewModel.getStreamFromBroadcast(broadcast)?.let {
            requireContext().startActivity(
                FullscreenRecoveryPlayerActivity.createIntent(
                    requireContext(),
                    playbackUrl = it.url,
                    drmToken = it.token,
                    licenseUrl = it.licenseUrl
                )
            )
        }
    }

    /**
     * Each activity call uses a safe cast, so a host that does not implement MainActivity,
     * NavigationHolder or ToolbarViewHolder just skips that step.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as? MainActivity)?.toggleServiceMessageVisibility(View.VISIBLE)
        (requireActivity() as? NavigationHolder)?.hideNavigation()
        (requireActivity() as? ToolbarViewHolder)?.applyToolbarConfig(
            ToolbarConfig(
                categoriesConfig = CategoriesToolbarConfig(showCategories = false)
            )
        )
    }

    /**
     * Forwards the base class's resume callback to the view model.
     */
    override fun onViewResumed() {
        viewModel.onViewResumed()
    }

    /**
     * Reverses the navigation and category changes made in onViewCreated. The service message
     * visibility set there is not changed here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        (requireActivity() as? NavigationHolder)?.showNavigation()
        (requireActivity() as? ToolbarViewHolder)?.applyToolbarConfig(
            ToolbarConfig(
                categoriesConfig = CategoriesToolbarConfig(showCategories = true)
            )
        )
    }

    companion object {
        const val FRAGMENT_TAG = "recovery_broadcast"

        /**
         * Takes no arguments, so the fragment needs no Bundle setup before it is added under
         * FRAGMENT_TAG.
         */
        fun newInstance() = RecoveryBroadcastFragment()
    }
}
