/*
 * Saves the chosen reminder option as a plain Int under one key. getReminderOption returns that
 * value, or the value of ReminderOption.FIVE_MINUTES when nothing has been saved yet.
 */
package dk.tv2.tv2play.utils.storage

import android.content.SharedPreferences

import dk.tv2.tv2play.ui.reminder.ReminderOption

class ReminderOptionStorage(private val sharedPreferences: SharedPreferences) {

    fun saveReminder(reminderOption: Int) {
        sharedPreferences.edit().putInt(KEY_REMINDER_OPTION, reminderOption).apply()
    }

    fun getReminderOption(): Int =
        sharedPreferences.getInt(KEY_REMINDER_OPTION, ReminderOption.FIVE_MINUTES.value)

    companion object {
        private const val KEY_REMINDER_OPTION = "key.reminder_option"
    }
}
