/*
 * Reports the device form factor from a boolean resource and the orientation from the current
 * configuration, with the Resources helpers delegating to the Configuration ones.
 */
package dk.tv2.tv2play.utils.extensions

import android.content.res.Configuration
import android.content.res.Resources
import dk.tv2.tv2play.R

fun Resources.isTablet(): Boolean = getBoolean(R.bool.is_tablet)

fun Resources.isPortrait(): Boolean = configuration.isPortrait()
fun Resources.isLandscape(): Boolean = configuration.isLandscape()

/**
 * Any other orientation value, such as undefined, makes both the portrait and the landscape check
 * return false.
 */
fun Configuration.isPortrait(): Boolean = orientation == Configuration.ORIENTATION_PORTRAIT
fun Configuration.isLandscape(): Boolean = orientation == Configuration.ORIENTATION_LANDSCAPE
