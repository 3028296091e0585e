/*
 * Remembers dismissed info boxes as one stored set of ids. shouldShow stays true until setNotShow
 * adds the id, and reset clears every id. Adding an id that is already stored leaves the set
 * unchanged.
 */
package dk.tv2.tv2play.utils.storage

import android.content.SharedPreferences

class InfoBoxStorage(private val sharedPreferences: SharedPreferences) {
    fun shouldShow(id: String): Boolean = id !in getShownIds()

    fun setNotShow(id: String) {
        val newSet = getShownIds() + id
        sharedPreferences.edit().putStringSet(KEY_INFO_BOX_ID, newSet).apply()
    }

    private fun getShownIds(): Set<String> = sharedPreferences.getStringSet(KEY_INFO_BOX_ID, emptySet()) ?: emptySet()

    fun reset() {
        sharedPreferences.edit().remove(KEY_INFO_BOX_ID).apply()
    }

    companion object {
        private const val KEY_INFO_BOX_ID = "key.info_box_id"
    }
}
