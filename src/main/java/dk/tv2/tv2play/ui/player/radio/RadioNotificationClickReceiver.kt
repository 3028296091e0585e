/*
 * Reopens the radio screen when the radio notification's click broadcast arrives, adding an extra
 * so the activity can tell the launch came from the notification.
 */
package dk.tv2.tv2play.ui.player.radio

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class RadioNotificationClickReceiver: BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == "dk.tv2.player.mobile.radio_notification_click_action") {
            Intent(context, RadioActivity::class.java).apply {
                // NEW_TASK is needed to start an activity from a receiver context, and CLEAR_TOP
                // drops activities stacked above an existing RadioActivity.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                putExtra(RADIO_NOTIFICATION_ACTION, true)
                context?.startActivity(this)
            }
        }
    }

    companion object {
        const val RADIO_NOTIFICATION_ACTION = "radio_notification_action"
    }
}
