/*
 * Builds the media-style notification for the radio service, with a play/pause action, a stop
 * action and a tap action that broadcasts to a component supplied by the caller. The service calls
 * create whenever the playback state changes. create reads the session's current state to choose
 * between Pause and Play, so that state has to be set first. On Android O and later it also
 * registers the notification channel before building.
 */
package dk.tv2.player.compose.radio

import android.annotation.TargetApi
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.app.NotificationCompat
import androidx.media.app.NotificationCompat.MediaStyle
import androidx.media.session.MediaButtonReceiver
import dk.tv2.player.compose.R

@StabilityInferred(parameters = 1)
object RadioNotification {
    private const val RADIO_CHANNEL = "tv2.radio"

    @Suppress("MemberVisibilityCanBePrivate")
    const val RADIO_NOTIFICATION_CLICK_ACTION = "dk.tv2.player.mobile.radio_notification_click_action"

    fun create(context: Context, mediaSession: MediaSessionCompat, componentName: ComponentName?): NotificationCompat.Builder {
        // Channels do not exist before O, so there the constant id is passed only to satisfy the
        // builder.
        val channelId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) createChannel(context).id else RADIO_CHANNEL
        val builder = NotificationCompat.Builder(context, channelId)

        // Sending ACTION_STOP as a media button produces KEYCODE_MEDIA_STOP, which the service's
        // session callback handles by stopping itself.
        val stopIntent: PendingIntent = MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_STOP)
        val stopAction = NotificationCompat.Action(R.drawable.ic_baseline_stop, "Stop", stopIntent)

        // Both branches send ACTION_PLAY_PAUSE, and only the icon and label differ; for example,
        // after onPause sets STATE_PAUSED, this yields the Play action.
        val playPauseAction: NotificationCompat.Action = if (mediaSession.controller.playbackState.state == PlaybackStateCompat.STATE_PLAYING) {
            val pauseIntent: PendingIntent = MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_PLAY_PAUSE)
            NotificationCompat.Action(R.drawable.ic_baseline_pause, "Pause", pauseIntent)
        } else {
            val playIntent: PendingIntent = MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_PLAY_PAUSE)
            NotificationCompat.Action(R.drawable.ic_baseline_play_arrow, "Play", playIntent)
        }

        return builder.apply {
            setSmallIcon(R.drawable.player_ic_tv2)
            setContentIntent(createLaunchIntent(context, componentName))
            addAction(playPauseAction)
            addAction(stopAction)
            setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            // Compact view index 0 is the play/pause action because it was added first, and the
            // cancel button sends the same stop intent as the Stop action.
            setStyle(
                MediaStyle()
                    .setShowActionsInCompactView(0)
                    .setMediaSession(mediaSession.sessionToken)
                    .setShowCancelButton(true)
                    .setCancelButtonIntent(stopIntent)
            )
            setContentTitle(context.getString(R.string.radio_notification_title))
        }
    }

    private fun createLaunchIntent(context: Context, componentName: ComponentName?): PendingIntent {
        val intent = Intent().apply {
            component = componentName
            action = RADIO_NOTIFICATION_CLICK_ACTION
        }
        // Request code 0 with FLAG_UPDATE_CURRENT means each call updates one shared pending
        // intent rather than adding a new one.
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    @TargetApi(26)
    private fun createChannel(context: Context): NotificationChannel {
        // This runs on every call to create; registering a channel id that already exists does not
        // make a second channel.
        val notificationChannel = NotificationChannel(RADIO_CHANNEL, context.getString(R.string.radio_notification_title), NotificationManager.IMPORTANCE_DEFAULT)

        (context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)?.run {
            createNotificationChannel(notificationChannel)
        }

        return notificationChannel
    }
}
