/*
 * Checks for a launchable app under a fixed package by asking PackageManager for its launch
 * intent. A null package manager counts as absent.
 */
package dk.tv2.player.adobe.heartbeat

import android.content.Context

class PlayInstalledProvider(val context: Context) {
    companion object {
        private const val playPackage = "dk.tv2.tv2play"
    }

    fun isPlayInstalled(): Boolean {
        return context.packageManager?.getLaunchIntentForPackage(playPackage) != null
    }
}
