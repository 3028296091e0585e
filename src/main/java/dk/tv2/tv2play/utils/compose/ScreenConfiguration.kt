/*
 * Reads screen traits during composition: the width in dp, a tablet threshold, whether a hinge
 * sensor is present, and the orientation. Each function reads a composition local, so it can only
 * be called from composable code.
 */
package dk.tv2.tv2play.utils.compose

import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Immutable
object ScreenConfiguration {
    @Composable
    fun screenMaxWidth(): Dp {
        val configuration = LocalConfiguration.current
        return configuration.screenWidthDp.dp
    }

    @Composable
    fun isTablet(): Boolean {
        val configuration = LocalConfiguration.current
        // The threshold is inclusive, so a width of 600 counts as a tablet and 599 does not. The
        // width follows rotation, so a phone in landscape that is at least 600 wide also passes.
        return configuration.screenWidthDp >= 600
    }

    @Composable
    fun isFoldable(): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The hinge-angle feature constant needs API 30, so on older versions the function
            // returns false without asking the package manager.
            LocalContext.current.packageManager.hasSystemFeature(PackageManager.FEATURE_SENSOR_HINGE_ANGLE)
        } else {
            false
        }

    @Composable
    fun isPortrait(): Boolean {
        val configuration = LocalConfiguration.current
        return configuration.orientation == Configuration.ORIENTATION_PORTRAIT
    }
}
