/*
 * Draws a brand-coloured circular indicator for a download's progress fraction, switching to a
 * smaller, thicker ring once the value reaches 1.
 */
package dk.tv2.tv2play.utils.compose.navigation

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import dk.tv2.tv2play.R

@Composable
fun DownloadProgressItem(downloadProgress: Float) {
    // Any value under 1 counts as in progress: 0.3f draws an 18dp ring with a 3dp stroke, 30%
    // filled, while 1f or more takes the else branch.
    if (downloadProgress < 1f) {
        CircularProgressIndicator(
            progress = { downloadProgress },
            modifier = Modifier.size(18.dp),
            color = colorResource(R.color.brand_tv2),
            strokeWidth = 3.dp,
        )
    } else {
        // Completed downloads are drawn as a small, thick ring
        CircularProgressIndicator(
            progress = { downloadProgress },
            modifier = Modifier.size(12.dp),
            color = colorResource(R.color.brand_tv2),
            strokeWidth = 6.dp,
        )
    }
}
