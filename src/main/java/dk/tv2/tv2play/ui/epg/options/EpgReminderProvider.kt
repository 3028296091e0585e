/*
 * Schedules, tracks and cancels program-start reminders. addReminder picks the user's stored
 * reminder option and enqueues a one-time WorkManager job for EpgReminderNotificationWorker with
 * the program data and a prepared message. It then records the job's UUID and the lead time in
 * EpgReminderStorage, keyed by program id. removeReminder uses that stored UUID to cancel the job
 * and then deletes both records, so it depends on addReminder having run for the same id.
 */
package dk.tv2.tv2play.ui.epg.options

import android.content.Context
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import dk.tv2.tv2play.R
import dk.tv2.tv2play.ui.reminder.ReminderOption
import dk.tv2.tv2play.utils.storage.ReminderOptionStorage
import java.util.UUID
import java.util.concurrent.TimeUnit
import org.joda.time.DateTime

class EpgReminderProvider(
    private val context: Context,
    private val epgReminderStorage: EpgReminderStorage,
    private val reminderOptionStorage: ReminderOptionStorage,
) {

    companion object {
        const val KEY_PROGRAM_ID = "key.program_id"
        const val NOTIFICATION_CHANNEL_ID = "channel-id"
        const val KEY_PROGRAM_TITLE = "key.program_title"
        const val KEY_CONTENT_PROVIDER_TITLE = "key.content_provider_title"
        const val KEY_REMINDER_CONTENT = "key.reminder_description"
        const val LIVE_NOTIFICATION_ACTION = "live_notification_action"
        private const val SEPARATOR = " 2 "
        private const val SEPARATOR_VALUE = "2"
    }

    fun addReminder(
        programId: String,
        programTitle: String,
        contentProviderTitle: String,
        programStartTime: Long,
    ): Boolean {
        // The stored value is matched against enum ordinals; an unset or unknown value falls back
        // to FIVE_MINUTES.
        val reminderOption = ReminderOption.values().firstOrNull {
            it.ordinal == reminderOptionStorage.getReminderOption()
        } ?: ReminderOption.FIVE_MINUTES

        val uuid: UUID = scheduleNotification(
            programId = programId,
            programTitle = programTitle,
            contentProviderTitle = contentProviderTitle,
            showStartTime = programStartTime,
            remindMinBefore = reminderOption.value
        )

        val savedReminder = epgReminderStorage.saveReminder(programId, uuid.toString())
        epgReminderStorage.saveReminderTime(programId, reminderOption.value)

        // Only the UUID save's commit result is reported; the lead time is written asynchronously
        // with apply and its outcome is not checked.
        return savedReminder
    }

    fun hasReminder(programId: String): Boolean {
        return epgReminderStorage.hasReminder(programId)
    }

    fun getEpgReminderTime(programId: String): Int {
        return epgReminderStorage.getReminderTime(programId)
    }

    fun removeReminder(programId: String) {
        // Call this only when hasReminder is true: with nothing stored the value is an empty
        // string, which UUID.fromString rejects with IllegalArgumentException.
        val uuid = UUID.fromString(epgReminderStorage.getReminder(programId))

        WorkManager.getInstance(context.applicationContext).cancelWorkById(uuid)
        epgReminderStorage.removeReminder(programId)
        epgReminderStorage.removeReminderTime(programId)
    }

    private fun scheduleNotification(
        programId: String,
        programTitle: String,
        contentProviderTitle: String,
        showStartTime: Long,
        remindMinBefore: Int = ReminderOption.FIVE_MINUTES.value,
    ): UUID {

        // The message text is built at scheduling time, so the worker shows the lead time chosen
        // here.
        val inputData = Data.Builder()
            .putString(KEY_PROGRAM_ID, programId)
            .putString(KEY_PROGRAM_TITLE, programTitle)
            .putString(KEY_CONTENT_PROVIDER_TITLE, contentProviderTitle)
            .putString(
                KEY_REMINDER_CONTENT,
                getReminderDescription(remindMinBefore, contentProviderTitle)
            )
            .build()

        val triggerMillis = getTriggerMillis(showStartTime, remindMinBefore)

        val notificationWork = OneTimeWorkRequest.Builder(EpgReminderNotificationWorker::class.java)
            .setInitialDelay(triggerMillis, TimeUnit.MILLISECONDS)
            .setInputData(inputData)
            .build()

        WorkManager.getInstance(context.applicationContext).enqueue(notificationWork)
        return notificationWork.id
    }

    private fun getReminderDescription(
        remindMinBefore: Int,
        contentProviderTitle: String
    ): String {
        // Every "2" in the title gets a space on each side; for example, "TV2" becomes "TV 2 ".
        val channelName = contentProviderTitle.replace(SEPARATOR_VALUE, SEPARATOR)
        // Lead times of five minutes or more produce the "starts in" text with the minute count;
        // shorter ones produce the "starts now" text.
        return if (remindMinBefore >= ReminderOption.FIVE_MINUTES.value) {
            context.getString(
                R.string.reminder_program_starts_in_time,
                remindMinBefore,
                channelName
            )
        } else {
            context.getString(
                R.string.reminder_notification_program_starts_now,
                channelName
            )
        }
    }

    private fun getTriggerMillis(
        programStartTime: Long,
        remindMinutesBefore: Int
    ): Long {
        // programStartTime is in epoch seconds. Example: a start 3,600 s from now with a 5-minute
        // lead gives 3,600,000 − 300,000 = 3,300,000 ms of delay; once the reminder time has
        // passed, the result is zero or negative.
        val reminderTimeMillis = DateTime()
            .withMillis(TimeUnit.SECONDS.toMillis(programStartTime))
            .minusMinutes(remindMinutesBefore)
            .millis
        return reminderTimeMillis - DateTime.now().millis
    }
}
