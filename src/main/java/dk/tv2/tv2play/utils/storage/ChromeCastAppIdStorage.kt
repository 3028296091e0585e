/*
 * Persists a Chromecast receiver app id in shared preferences and reads it back, falling back to
 * CAST_APPLICATION_ID when none is stored.
 */
package dk.tv2.tv2play.utils.storage

import android.annotation.SuppressLint
import android.content.SharedPreferences

class ChromeCastAppIdStorage(private val sharedPreferences: SharedPreferences) {

    @SuppressLint("ApplySharedPref")
    fun saveChromeCastAppId(chromeCastAppId: String) {
        // commit() writes synchronously, so a following getChromeCastAppId sees the new value at
        // once.
        sharedPreferences.edit().putString(KEY_CHROME_CAST_APP_ID, chromeCastAppId).commit()
    }

    fun getChromeCastAppId(): String {
        return sharedPreferences.getString(KEY_CHROME_CAST_APP_ID, CAST_APPLICATION_ID)
            ?: CAST_APPLICATION_ID
    }

    companion object {
        const val KEY_CHROME_CAST_APP_ID = "settings.chromecast_app_id"
        const val CAST_APPLICATION_ID = "CAST_APP_ID_PLACEHOLDER"
    }
}
