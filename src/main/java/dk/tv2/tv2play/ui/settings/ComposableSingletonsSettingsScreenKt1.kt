package dk.tv2.tv2play.ui.settings

import androidx.compose.runtime.Composable

// Composable content that renders the settings screen with fixed sample values.
object `ComposableSingletons$SettingsScreenKt` {
    /**
     * All six callbacks are empty lambdas, so clicks in this rendering do nothing.
     */
    internal val lambda_1: @Composable () -> Unit = {
        Settings("5 minutes remaining", "Automatisk", {
        }, {
        }, {
        }, {
        }, {
        }, {
        })
    }
}
