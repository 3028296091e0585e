/*
 * Lists the reminder lead times a user can choose, pairing each one's display string resource with
 * its number of minutes.
 */
package dk.tv2.tv2play.ui.reminder

import androidx.annotation.StringRes

import dk.tv2.tv2play.R

enum class ReminderOption(@StringRes val titleResId: Int, val value: Int) {
    ZERO_MINUTES(R.string.reminder_option_zero_minutes_before, 0),
    FIVE_MINUTES(R.string.reminder_option_five_minutes_before, 5),
    TEN_MINUTES(R.string.reminder_option_ten_minutes_before, 10),
    FIFTEEN_MINUTES(R.string.reminder_option_fifteen_minutes_before, 15)
}
