/*
 * Runs radio playback as a foreground service that owns a BackgroundPlayer and a media session,
 * and keeps a media notification in step with both. A caller first gets the start intent from
 * newIntent, which stores the component that the notification's tap broadcast targets. onCreate
 * then activates the session, posts the notification and registers the service as a player
 * listener. Media button intents arrive in onStartCommand and reach MediaSessionCallback, which
 * drives the player and reposts the notification. The end of the content, a playback error or a
 * stop key each end the service, and onDestroy releases the session and closes the player.
 */
package dk.tv2.player.compose.radio

import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.KeyEvent
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.app.NotificationManagerCompat
import androidx.media.session.MediaButtonReceiver
import dk.tv2.player.core.background.BackgroundPlayer
import dk.tv2.player.core.meta.Meta
import dk.tv2.player.core.promoter.PlayerErrorException
import dk.tv2.player.core.promoter.PlayerListener

@StabilityInferred(parameters = 0)
class RadioForegroundService : Service(), PlayerListener {

    /**
     * The player is created on first use, which is the listener registration in onCreate, and
     * onDestroy closes it.
     */
    private val player: BackgroundPlayer by lazy { BackgroundPlayer(applicationContext) }
    private val binder: RadioBinder by lazy { RadioBinder(player) }
    private val mediaSession: MediaSessionCompat by lazy {
        MediaSessionCompat(applicationContext, "MusicService", ComponentName(applicationContext, MediaButtonReceiver::class.java), null)
    }

    companion object {
        private const val NOTIFICATION_ID = 1254
        /**
         * This field is shared by every instance through the companion, so newIntent must set it
         * before the service is created for the tap action to have a target; while it is null,
         * that broadcast has no explicit component.
         */
        private var componentName: ComponentName? = null
        /**
         * It is set true in onCreate and false in onDestroy, so it tracks whether a service
         * instance exists, not whether audio is paused.
         */
        internal var isPlaying = false
        fun newIntent(context: Context, componentName: ComponentName?): Intent {
            this.componentName = componentName
            return Intent(context, RadioForegroundService::class.java)
        }
    }

    override fun onBind(intent: Intent): IBinder = binder

    override fun onCreate() {
        super.onCreate()

        mediaSession.apply {
            setCallback(MediaSessionCallback())
            setMetadata(mediaMetadataBuilder().build())
            isActive = true
            // The state must be set before RadioNotification.create runs, because create picks the
            // Pause or Play action from the session's current playback state.
            setMediaPlaybackState(PlaybackStateCompat.STATE_PLAYING)
        }

        startForeground(NOTIFICATION_ID, RadioNotification.create(this, mediaSession, componentName).build())

        player.apply {
            addPlayerListener(this@RadioForegroundService)
        }

        isPlaying = true
    }

    override fun onDestroy() {
        mediaSession.apply {
            isActive = false
            setCallback(null)
            release()
        }

        player.apply {
            close()
        }

        isPlaying = false

        // Passing true also removes the notification when the service leaves the foreground.
        @Suppress("DEPRECATION")
        stopForeground(true)
        stopSelf()
        super.onDestroy()
    }

    /**
     * Both the end of the content and a playback error stop the service, which then leads to
     * onDestroy.
     */
    override fun onVideoCompleted() {
        stopSelf()
    }

    override fun onPlaybackError(error: PlayerErrorException) {
        stopSelf()
    }

    override fun onContentChanged(info: Meta) {
        binder.setContent(info)
    }

    @Suppress("DEPRECATION")
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // This hands media button intents, such as those from the notification's actions, to the
        // session, which passes the key event on to MediaSessionCallback.
        MediaButtonReceiver.handleIntent(mediaSession, intent)
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * The metadata carries only a duration of -1; no title or artwork is set on the session.
     */
    private fun mediaMetadataBuilder() = MediaMetadataCompat.Builder()
        .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, -1)

    /**
     * STATE_PLAYING advertises ACTION_PAUSE and any other state advertises ACTION_PLAY, each
     * together with ACTION_PLAY_PAUSE; the position is reported as unknown, with speed 0.
     */
    private fun setMediaPlaybackState(state: Int) {
        val builder = PlaybackStateCompat.Builder()

        if (state == PlaybackStateCompat.STATE_PLAYING) {
            builder.setActions(PlaybackStateCompat.ACTION_PLAY_PAUSE or PlaybackStateCompat.ACTION_PAUSE)
        } else {
            builder.setActions(PlaybackStateCompat.ACTION_PLAY_PAUSE or PlaybackStateCompat.ACTION_PLAY)
        }

        builder.setState(state, PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN, 0f)
        mediaSession.setPlaybackState(builder.build())
    }

    inner class MediaSessionCallback : MediaSessionCompat.Callback() {
        override fun onPause() {
            super.onPause()

            player.pause()

            // The session state is updated before the notification is rebuilt under the same id,
            // so the reposted notification replaces the old one and shows Play instead of Pause.
            setMediaPlaybackState(PlaybackStateCompat.STATE_PAUSED)
            val builder = RadioNotification.create(this@RadioForegroundService, mediaSession, componentName)
            NotificationManagerCompat.from(this@RadioForegroundService).notify(NOTIFICATION_ID, builder.build())
        }

        override fun onPlay() {
            super.onPlay()

            player.play()

            setMediaPlaybackState(PlaybackStateCompat.STATE_PLAYING)
            val builder = RadioNotification.create(this@RadioForegroundService, mediaSession, componentName)
            NotificationManagerCompat.from(this@RadioForegroundService).notify(NOTIFICATION_ID, builder.build())
        }

        override fun onMediaButtonEvent(mediaButtonEvent: Intent?): Boolean {
            val event = mediaButtonEvent?.getParcelableExtra<KeyEvent>(Intent.EXTRA_KEY_EVENT)

            // A stop key marks the session stopped and ends the service; other keys go to the
            // default handling, which can turn a play/pause key into onPlay or onPause.
            if (event?.keyCode == KeyEvent.KEYCODE_MEDIA_STOP) {
                setMediaPlaybackState(PlaybackStateCompat.STATE_STOPPED)
                stopSelf()
                return true
            }

            return super.onMediaButtonEvent(mediaButtonEvent)
        }
    }
}
