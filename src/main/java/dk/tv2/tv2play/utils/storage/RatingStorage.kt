/*
 * Keeps the numbers behind a rating prompt: counts of launches, streams and played seconds, when
 * the prompt was presented, whether it was accepted, and the earliest next show time. Each add
 * method reads the stored value and writes back the sum. clearAll puts every key back to the
 * default its getter falls back to.
 */
package dk.tv2.tv2play.utils.storage

import android.content.SharedPreferences

import java.util.Calendar

class RatingStorage(private val sharedPreferences: SharedPreferences) {

    /**
     * The count starts from 0 when nothing is stored, so the first call writes 1.
     */
    fun addLaunch() =
        sharedPreferences.edit().putInt(KEY_RATING_LAUNCHES, getLaunches() + 1).apply()

    fun getLaunches() = sharedPreferences.getInt(KEY_RATING_LAUNCHES, 0)

    fun addStream() =
        sharedPreferences.edit().putInt(KEY_RATING_STREAMS, getStreams() + 1).apply()

    fun getStreams() = sharedPreferences.getInt(KEY_RATING_STREAMS, 0)

    fun addPlayedSeconds(seconds: Int) =
        sharedPreferences.edit().putInt(KEY_RATING_PLAYED_SECONDS, getPlayedSeconds() + seconds).apply()

    fun getPlayedSeconds() = sharedPreferences.getInt(KEY_RATING_PLAYED_SECONDS, 0)

    /**
     * Stores wall-clock milliseconds; getPresented returns 0 until this has run.
     */
    fun setPresented() =
        sharedPreferences.edit().putLong(KEY_RATING_PRESENTED_TIME, System.currentTimeMillis()).apply()

    fun getPresented() = sharedPreferences.getLong(KEY_RATING_PRESENTED_TIME, 0)

    fun setAccepted() = sharedPreferences.edit().putBoolean(KEY_RATING_ACCEPTED, true).apply()

    fun getAccepted(): Boolean = sharedPreferences.getBoolean(KEY_RATING_ACCEPTED, false)

    /**
     * Moves a calendar one day ahead, then sets the hour to NEXT_DAY_HOUR while keeping the
     * minutes and seconds. Called at 14:35, it stores the next day at 06:35.
     */
    fun setShowTimeToNextDay() =
        Calendar.getInstance()
            .apply { add(Calendar.DAY_OF_YEAR, 1); set(Calendar.HOUR_OF_DAY, NEXT_DAY_HOUR) }
            .timeInMillis
            .let { sharedPreferences.edit().putLong(KEY_RATING_SHOW_TIME, it).apply() }

    /**
     * Defaults to Long.MAX_VALUE, a time that no clock reading reaches.
     */
    fun getShowTime(): Long = sharedPreferences.getLong(KEY_RATING_SHOW_TIME, Long.MAX_VALUE)

    fun clearAll() {
        sharedPreferences.edit().putInt(KEY_RATING_LAUNCHES, 0).apply()
        sharedPreferences.edit().putInt(KEY_RATING_STREAMS, 0).apply()
        sharedPreferences.edit().putInt(KEY_RATING_PLAYED_SECONDS, 0).apply()
        sharedPreferences.edit().putLong(KEY_RATING_PRESENTED_TIME, 0).apply()
        sharedPreferences.edit().putBoolean(KEY_RATING_ACCEPTED, false).apply()
        sharedPreferences.edit().putLong(KEY_RATING_SHOW_TIME, Long.MAX_VALUE).apply()
    }

    companion object {
        private const val KEY_RATING_LAUNCHES = "rating.launches"
        private const val KEY_RATING_STREAMS = "rating.streams"
        private const val KEY_RATING_PLAYED_SECONDS = "rating.played_seconds"
        private const val KEY_RATING_PRESENTED_TIME = "rating.presented_time"
        private const val KEY_RATING_ACCEPTED = "rating.accepted"
        private const val KEY_RATING_SHOW_TIME = "rating.show_time"
        private const val NEXT_DAY_HOUR = 6
    }
}
