package dk.tv2.tv2play.ui.recovery

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import dk.tv2.tv2play.R

// Shared composable lambdas used by the recovery screen.
internal object ComposableSingletonsRecoveryScreenKt {

    // Shows a snackbar with default styling for the given data.
    internal val lambda_1: @Composable (SnackbarData) -> Unit = { data ->
        Snackbar(snackbarData = data)
    }

    // Card header with the app logo and the debug menu title.
    internal val lambda_2: @Composable ColumnScope.() -> Unit = {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The logo is decorative, so its null contentDescription keeps accessibility services
            // from announcing it. Its height is fixed at 64dp.
            Image(
                painter = painterResource(R.drawable.ic_launcher_foreground),
                contentDescription = null,
                modifier = Modifier.height(64.dp),
            )
            // The column's CenterHorizontally alignment centres this title under the logo.
            Text(text = stringResource(R.string.debug_menu))
        }
    }
}
