/*
 * Persists one debug switch for recovery mode as a boolean in SharedPreferences. It reads false
 * until setDebugRecoveryModeEnabled stores true, and it keeps that value across restarts.
 */
package dk.tv2.tv2play.utils.storage

import android.content.SharedPreferences

class RecoveryBroadcastStorage(private val sharedPreferences: SharedPreferences) {

    fun isDebugRecoveryModeEnabled(): Boolean =
        sharedPreferences.getBoolean(KEY_DEBUG_RECOVERY_MODE_ENABLED, false)

    fun setDebugRecoveryModeEnabled(enabled: Boolean) {
        sharedPreferences.edit().putBoolean(KEY_DEBUG_RECOVERY_MODE_ENABLED, enabled).apply()
    }

    companion object {
        private const val KEY_DEBUG_RECOVERY_MODE_ENABLED = "debug.recovery_mode_enabled"
    }
}
