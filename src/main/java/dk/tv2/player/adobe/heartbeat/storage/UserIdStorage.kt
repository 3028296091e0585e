package dk.tv2.player.adobe.heartbeat.storage

import android.content.SharedPreferences

/**
 * Use this class with SharedPreferences to get, set and clear new users (unique individuals)
 */
public class UserIdStorage(private val prefs: SharedPreferences) {
    /**
     * Get the user id (or null if it doesn't exist)
     *
     * @return The id or null
     */
    public fun get(): String? {
        return prefs.getString(KEY, null)
    }

    /**
     * Set a new user id. An id should be unique per user (individual)
     *
     * @param id The unique id
     */
    public fun set(id: String) {
        prefs.edit().putString(KEY, id).apply()
    }

    public fun clear() {
        // Storing null removes the key, so get() returns null afterwards. apply() updates memory
        // at once and writes to disk in the background.
        prefs.edit().putString(KEY, null).apply()
    }

    public companion object {
        public const val KEY = "heartbeats.id"
    }
}
