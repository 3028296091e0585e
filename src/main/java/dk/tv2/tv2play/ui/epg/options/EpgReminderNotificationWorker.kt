/*
 * Runs as a WorkManager job at a reminder's scheduled time and posts a high-importance
 * notification for a TV program. doWork reads the program id, titles and prepared message from the
 * job's input data and checks the current profile. Only for an unrestricted profile does it build
 * the notification with createNotification and post it with showNotification. Tapping the
 * notification restarts MainActivity with extras that mark a live-notification launch and carry
 * the channel title.
 */
package dk.tv2.tv2play.ui.epg.options

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import dk.tv2.tv2play.R
import dk.tv2.tv2play.ui.main.MainActivity
import dk.tv2.tv2play.utils.datastore.profile.DataStoreModule
import dk.tv2.tv2play.utils.datastore.profile.ProfileRepository

class EpgReminderNotificationWorker(
    appContext: Context,
    private val workerParams: WorkerParameters
) : Worker(appContext, workerParams) {

    companion object {
        const val NOTIFICATION_CHANNEL_ID = "channel-id"
        const val NOTIFICATION_GROUP = "program-group"
        private const val NOTIFICATION_NAME = "NOTIFICATION_CHANNEL_NAME"
    }

    override fun doWork(): Result {
        // Each missing key falls back to an empty string, so absent input never fails the job; an
        // empty program id still hashes to 0 for the request code below.
        val programId = workerParams.inputData.getString(EpgReminderProvider.KEY_PROGRAM_ID) ?: ""
        val programTitle = workerParams.inputData.getString(EpgReminderProvider.KEY_PROGRAM_TITLE) ?: ""
        val contentProviderTitle = workerParams.inputData.getString(EpgReminderProvider.KEY_CONTENT_PROVIDER_TITLE) ?: ""
        val reminderContent = workerParams.inputData.getString(EpgReminderProvider.KEY_REMINDER_CONTENT) ?: ""

        // doWork runs on a WorkManager background thread, so blocking here to read the current
        // profile does not stall the UI.
        val currentProfile = ProfileRepository(with(DataStoreModule) { applicationContext.profilesRxDataStore }).getCurrentProfileSingle().blockingGet()
        if(!currentProfile.restricted) {
            val notification = createNotification(
                applicationContext,
                programId.hashCode(),
                contentProviderTitle,
                programTitle,
                reminderContent
            )
            showNotification(notification)
        }
        // Success is returned for restricted profiles too, so a skipped reminder is finished
        // rather than retried.
        return Result.success()
    }

    private fun showNotification(notification: Notification) {
        val manager =
            applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        val importance = NotificationManager.IMPORTANCE_HIGH
        // Notification channels exist only from API 26, so on those versions each run registers
        // the same channel id before notifying.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel =
                NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_NAME, importance)
            manager?.createNotificationChannel(notificationChannel)
        }
        // The notification id comes from the Notification object's hashCode, not from programId,
        // so it is not tied to the program.
        manager?.notify(notification.hashCode(), notification)
    }

    private fun createNotification(
        context: Context,
        reminderId: Int,
        channelTitle: String,
        programTitle: String,
        reminderContent: String,
    ): Notification {
        // This string reaches only the Builder constructor as a channel id; setChannelId below
        // replaces it with NOTIFICATION_CHANNEL_ID, the channel that showNotification creates.
        val notificationId = reminderId.toString() + channelTitle + programTitle
        val intent = Intent(context, MainActivity::class.java)
        // NEW_TASK is needed to start an activity from a non-activity context; CLEAR_TASK drops
        // the app's existing task so MainActivity starts fresh and reads these extras.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.putExtra(EpgReminderProvider.LIVE_NOTIFICATION_ACTION, true)
        intent.putExtra(EpgReminderProvider.NOTIFICATION_CHANNEL_ID, channelTitle)
        // reminderId is the request code, so programs whose ids hash differently get separate
        // PendingIntents instead of sharing one and its extras.
        val pendingIntent = PendingIntent.getActivity(
            context,
            reminderId,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )
        return NotificationCompat.Builder(context, notificationId)
            .setContentTitle(programTitle)
            .setStyle(NotificationCompat.BigTextStyle().bigText(""))
            .setContentText(reminderContent)
            .setSmallIcon(R.drawable.ic_tv2_monochrome)
            .setColor(context.getColor(R.color.primary_tv2_red))
            .setAutoCancel(true)
            .setChannelId(NOTIFICATION_CHANNEL_ID)
            .setGroupSummary(true)
            .setGroup(NOTIFICATION_GROUP)
            .setContentIntent(pendingIntent).build()
    }
}
