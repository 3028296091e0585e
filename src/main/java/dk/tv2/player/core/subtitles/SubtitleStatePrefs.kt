/*
 * Stores the subtitles on/off choice in app-private shared preferences so it outlives the process,
 * and reads as off until first set.
 */
package dk.tv2.player.core.subtitles

import android.content.Context

class SubtitleStatePrefs(context: Context) : SubtitlesState {

    private val prefs = context.getSharedPreferences("dk.tv2.player.core", Context.MODE_PRIVATE)

    override fun isEnabled() = prefs.getBoolean(KEY, DEFAULT_STATE)

    /**
     * apply() writes to disk in the background, but the in-memory value changes at once, so an
     * immediate isEnabled call sees it.
     */
    override fun setEnabled() = prefs.edit().putBoolean(KEY, true).apply()

    override fun setDisabled() = prefs.edit().putBoolean(KEY, false).apply()

    companion object {
        private const val KEY = "subtitles.state"
        private const val DEFAULT_STATE = false
    }
}
