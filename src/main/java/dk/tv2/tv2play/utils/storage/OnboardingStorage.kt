package dk.tv2.tv2play.utils.storage

import android.content.SharedPreferences

class OnboardingStorage(private val sharedPreferences: SharedPreferences) {

    /**
     * Saves if the user has seen the path how to navigate the app canvas (home tab, top navbar)
     */
    fun saveHomeTabNavSeen(seen: Boolean) {
        sharedPreferences.edit().putBoolean(KEY_HOME_TAB_NAV, seen).apply()
    }

    /**
     * This method gets whether the user has seen the home tab nav.
     * @param defaultValue The default value to return if nothing is stored in the shared preferences.
     * @return Returns true if has seen home tab nav, false otherwise.
     */
    fun getHomeTabNavSeen(defaultValue: Boolean = DEFAULT_SEEN_STATE): Boolean =
        sharedPreferences.getBoolean(KEY_HOME_TAB_NAV, defaultValue)

    /**
     * Saves if the user has seen the path how to navigate the app canvas (home tab, top navbar)
     */
    fun saveHomeTopBarNavSeen(seen: Boolean) {
        sharedPreferences.edit().putBoolean(KEY_HOME_TOP_BAR_NAV, seen).apply()
    }

    /**
     * This method gets whether the user has seen top bar nav.
     * @param defaultValue The default value to return if nothing is stored in the shared preferences.
     * @return Returns true if has seen home top bar nav, false otherwise.
     */
    fun getHomeTopBarNavSeen(defaultValue: Boolean = DEFAULT_SEEN_STATE): Boolean =
        sharedPreferences.getBoolean(KEY_HOME_TOP_BAR_NAV, defaultValue)

    fun saveChildLockSeen(seen: Boolean) {
        sharedPreferences.edit().putBoolean(KEY_CHILD_LOCK, seen).apply()
    }

    fun getChildLockSeen(defaultValue: Boolean = DEFAULT_SEEN_STATE): Boolean =
        sharedPreferences.getBoolean(KEY_CHILD_LOCK, defaultValue)

    fun saveRadioSeen(seen: Boolean) {
        sharedPreferences.edit().putBoolean(KEY_RADIO, seen).apply()
    }

    fun getRadioSeen(defaultValue: Boolean = DEFAULT_SEEN_STATE): Boolean =
        sharedPreferences.getBoolean(KEY_RADIO, defaultValue)

    fun saveNewsSeen(seen: Boolean) {
        sharedPreferences.edit().putBoolean(KEY_NEWS, seen).apply()
    }

    fun getNewsSeen(defaultValue: Boolean = DEFAULT_SEEN_STATE): Boolean =
        sharedPreferences.getBoolean(KEY_NEWS, defaultValue)

    fun saveLiveSeen(seen: Boolean) {
        sharedPreferences.edit().putBoolean(KEY_LIVE, seen).apply()
    }

    fun getLiveSeen(defaultValue: Boolean = DEFAULT_SEEN_STATE): Boolean =
        sharedPreferences.getBoolean(KEY_LIVE, defaultValue)

    /**
     * Writes explicit false rather than removing keys, so afterwards getters return false even
     * when the caller passes defaultValue true.
     */
    fun clearAll() {
        saveHomeTabNavSeen(false)
        saveHomeTopBarNavSeen(false)
        saveChildLockSeen(false)
        saveRadioSeen(false)
        saveNewsSeen(false)
        saveLiveSeen(false)
    }

    /**
     * Key values are persisted on the device; renaming any of them makes existing users' flags
     * read as unseen. KEY_RADIO must keep its exact text, trailing underscore included.
     */
    companion object {
        const val KEY_HOME_TAB_NAV = "onboarding.key_home_tab_nav"
        const val KEY_HOME_TOP_BAR_NAV = "onboarding.key_home_top_bar_nav"
        const val KEY_CHILD_LOCK = "onboarding.key_child_lock"
        const val KEY_RADIO = "onboarding.key_radio_"
        const val KEY_NEWS = "onboarding.key_news"
        const val KEY_LIVE = "onboarding.key_live"
        const val DEFAULT_SEEN_STATE = false
    }
}
