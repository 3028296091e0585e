/*
 * Opens the app's store page for rating after removing ".debug" from the package name, and opens
 * the web store page instead if the app launch throws ActivityNotFoundException.
 */
package dk.tv2.tv2play.utils.launcher

import android.content.ActivityNotFoundException
import android.content.Context
import dk.tv2.tv2play.utils.extensions.launchGooglePlay
import dk.tv2.tv2play.utils.extensions.launchGooglePlayWeb

object RatingLauncher {

    fun launch(context: Context) {
        val packageName = context.packageName.replace(".debug", "")
        try {
            context.launchGooglePlay(packageName)
        } catch (e: ActivityNotFoundException) {
            context.launchGooglePlayWeb(packageName)
        }
    }
}
