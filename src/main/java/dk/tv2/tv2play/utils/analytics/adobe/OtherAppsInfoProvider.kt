/*
 * Tells whether another app is installed and launchable.
 */
package dk.tv2.tv2play.utils.analytics.adobe

import android.content.Context
import android.content.pm.PackageManager
import javax.inject.Inject

class OtherAppsInfoProvider @Inject constructor(val context: Context) {
    fun isAppInstalled(packageName: String): Boolean {
        val pm: PackageManager? = context.getPackageManager()
        // A null package manager or no launch intent gives false.
        return pm?.getLaunchIntentForPackage(packageName) != null
    }
}
