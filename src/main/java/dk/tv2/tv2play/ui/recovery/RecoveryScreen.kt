/*
 * Shows the view model's recovery broadcasts as a grid of tappable cards, or a centred no-content
 * message when the list is empty. Every lifecycle resume calls onViewResumed, and each card tap
 * passes that card's broadcast to onRecoveryBroadcastClicked, so what happens next is decided in
 * the view model. While the view model's playError is non-null, an error dialog is composed after
 * the scaffold.
 */
package dk.tv2.tv2play.ui.recovery

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import dk.tv2.tv2play.R
import dk.tv2.tv2play.utils.compose.ScreenConfiguration
import dk.tv2.tv2play.utils.compose.error.ErrorDialog

@Composable
fun RecoveryScreen(viewModel: RecoveryBroadcastViewModel = hiltViewModel()) {
    // This fires on every ON_RESUME, not only the first one, so coming back to the screen notifies
    // the view model each time.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME, onEvent = { viewModel.onViewResumed() })

    Surface(modifier = Modifier.fillMaxSize()) {
        // remember keeps one snackbar state across recompositions. Without it, each pass would
        // create a fresh state with no current snackbar.
        val snackbarHostState = remember { SnackbarHostState() }
        Scaffold(
            snackbarHost = { SnackbarHost(snackbarHostState) },
        ) {
            val recoveryBroadcasts = viewModel.recoveryBroadcastList
            // Adaptive fits as many columns as the width allows, each at least the minimum. For
            // example, a 360dp phone minus 8dp padding per side leaves 344dp. Three 100dp columns
            // plus two 8dp gaps need 316dp, while four need 424dp, so the grid has 3 columns of
            // about 109dp each.
            val gridCells = if (ScreenConfiguration.isTablet()) {
                GridCells.Adaptive(150.dp)
            } else {
                GridCells.Adaptive(100.dp)
            }
            if (recoveryBroadcasts.isNotEmpty()) {
                // padding(it) applies the Scaffold's inner content padding to the grid.
                LazyVerticalGrid(
                    modifier = Modifier.padding(it),
                    columns = gridCells,
                    contentPadding = PaddingValues(8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // Items are addressed by index, and each click lambda captures its own
                    // broadcast instance.
                    items(recoveryBroadcasts.size) { index ->
                        val recoveryBroadcast = recoveryBroadcasts[index]
                        RecoveryBroadcastCard(
                            recoveryBroadcast,
                            onClick = {
                                viewModel.onRecoveryBroadcastClicked(
                                    recoveryBroadcast
                                )
                            }
                        )
                    }
                }
            } else {
                Text(
                    text = stringResource(R.string.error_recovery_broadcast_no_content),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(8.dp),
                    textAlign = TextAlign.Center
                )
            }
        }

        // let reads playError once, so ErrorDialog receives a non-null value.
        viewModel.playError?.let {
            ErrorDialog(tvPlayError = it)
        }
    }
}

/**
 * An elevated card with the teaser background colour that calls onClick when tapped anywhere. Its
 * content block is empty, so it shows no text or icon.
 */
@Composable
private fun DebugMenuButton(onClick: () -> Unit) {
    Card(
        modifier = Modifier
            .clickable(onClick = onClick),
        colors = CardDefaults.cardColors(
            containerColor = colorResource(id = R.color.teaser_background)
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
    ) {
    }
}
