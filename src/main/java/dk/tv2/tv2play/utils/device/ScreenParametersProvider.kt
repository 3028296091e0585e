/*
 * Reads the tablet flag and pixel width from Resources on every access, without caching them.
 */
package dk.tv2.tv2play.utils.device

import android.content.res.Resources
import dk.tv2.tv2play.utils.extensions.isTablet
import javax.inject.Inject

class ScreenParametersProvider @Inject constructor(
    private val resources: Resources
) {
    val isTablet get() = resources.isTablet()
    val width get() = resources.displayMetrics.widthPixels
}
