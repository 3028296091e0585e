/*
 * Keeps reminder state in SharedPreferences. The scheduled job's UUID string is stored under the
 * bare program id, and the lead time in minutes under a prefixed key, so the two entries for one
 * program use different keys.
 */
package dk.tv2.tv2play.ui.epg.options

import android.content.SharedPreferences

class EpgReminderStorage(
    private val sharedPreferences: SharedPreferences
) {

    companion object {
        private const val KEY_REMINDER_TIME = "key.reminder_time_"
    }

    fun saveReminder(programId: String, uuid: String): Boolean {
        // commit writes synchronously and returns whether it succeeded, unlike the apply in
        // saveReminderTime.
        return sharedPreferences.edit().putString(programId, uuid).commit()
    }

    fun saveReminderTime(programId: String, reminderTime: Int) {
        return sharedPreferences.edit().putInt(KEY_REMINDER_TIME + programId, reminderTime).apply()
    }

    fun getReminder(programId: String): String =
        sharedPreferences.getString(programId, "") ?: ""

    fun getReminderTime(programId: String): Int =
        sharedPreferences.getInt(KEY_REMINDER_TIME + programId, -1)

    fun removeReminder(programId: String): Boolean {
        return sharedPreferences.edit().remove(programId).commit()
    }

    fun removeReminderTime(programId: String): Boolean {
        return sharedPreferences.edit().remove(KEY_REMINDER_TIME + programId).commit()
    }

    fun hasReminder(programId: String): Boolean {
        val uuid = sharedPreferences.getString(programId, "")
        // A reminder counts as present only when a non-empty UUID string is stored.
        return !uuid.isNullOrEmpty()
    }
}
