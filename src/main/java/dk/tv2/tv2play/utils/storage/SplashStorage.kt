/*
 * Backs the last splash time with SharedPreferences through a property. It reads 0 until first
 * assigned, and each assignment stores the new value at once.
 */
package dk.tv2.tv2play.utils.storage

import android.content.SharedPreferences

class SplashStorage(private val sharedPreferences: SharedPreferences) {

    var lastShownTime: Long
        get() = sharedPreferences.getLong(KEY_LAST_SPLASH_TIME, DEFAULT_TIME)
        set(time) = sharedPreferences.edit().putLong(KEY_LAST_SPLASH_TIME, time).apply()

    companion object {
        const val KEY_LAST_SPLASH_TIME = "splash.last_time_shown"
        const val DEFAULT_TIME = 0L
    }
}
