/*
 * Keeps one cloud messaging token in shared preferences; getToken returns null until a token is
 * saved, and again after clearToken.
 */
package dk.tv2.tv2play.utils.storage

import android.content.SharedPreferences
import javax.inject.Inject

class CloudMessagingStorage @Inject constructor(private val sharedPreferences: SharedPreferences) {

    fun saveToken(token: String) {
        // apply() writes to disk in the background but updates the in-memory value at once, so
        // getToken sees it immediately.
        sharedPreferences.edit().putString(KEY_FCM_TOKEN, token).apply()
    }

    fun getToken(): String? {
        return sharedPreferences.getString(KEY_FCM_TOKEN, null)
    }

    fun clearToken() {
        sharedPreferences.edit().remove(KEY_FCM_TOKEN).apply()
    }

    companion object {
        const val KEY_FCM_TOKEN = "key.fcm_token"
    }
}
