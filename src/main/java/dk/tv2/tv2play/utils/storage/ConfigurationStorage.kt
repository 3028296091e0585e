/*
 * Stores a Configuration as a Moshi JSON string in shared preferences and decodes it on read; a
 * different adapter can be passed through the constructor.
 */
package dk.tv2.tv2play.utils.storage

import android.content.SharedPreferences
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dk.tv2.play.data.configuration.Configuration

class ConfigurationStorage(
    private val preferences: SharedPreferences,
    private val adapter: JsonAdapter<Configuration> = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .build()
        .adapter(Configuration::class.java)
) {
    companion object {
        private const val KEY_CONFIGURATION = "key.config"
        private const val UNKNOWN = "unknown"
    }

    fun save(configuration: Configuration) {
        preferences.edit()
            .putString(KEY_CONFIGURATION, adapter.toJson(configuration))
            .apply()
    }

    fun get(): Configuration? {
        // A missing key comes back as UNKNOWN, which is mapped to null below. Exceptions thrown by
        // fromJson on unreadable JSON are not caught here and reach the caller.
        val json = preferences.getString(KEY_CONFIGURATION, UNKNOWN)
        return if (json == UNKNOWN) null else json?.let { adapter.fromJson(it) }
    }
}
