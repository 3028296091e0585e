/*
 * Builds the radio notification under Robolectric for a media session in the playing state. It
 * checks that the title, small icon and action icons are the resources the app's resource table
 * gives under their names. Each icon id is then loaded as a drawable to show it resolves, and the
 * session is released at the end.
 */
package dk.tv2.player.compose.radio

import android.app.Notification
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RadioNotificationResourcesTest {

    @Test
    fun `the radio notification takes its title and icons from the linked resources`() {
        val context = RuntimeEnvironment.getApplication()
        val resources = context.resources
        // Looks a resource up by name and type in the app package; 0 means there is no such
        // resource.
        fun idOf(name: String, type: String) = resources.getIdentifier(name, type, context.packageName)
        val session = MediaSessionCompat(context, "radio-test")
        // For this playing state the assert below expects pause and stop as the actions.
        session.setPlaybackState(
            PlaybackStateCompat.Builder().setState(PlaybackStateCompat.STATE_PLAYING, 0, 1f).build()
        )

        val notification: Notification = RadioNotification.create(context, session, null).build()

        // The literal ids of dk.tv2.player.compose.R must name these resources in the linked table.
        assertEquals(
            resources.getString(idOf("radio_notification_title", "string")),
            notification.extras.getString(NotificationCompat.EXTRA_TITLE)
        )
        assertEquals(idOf("player_ic_tv2", "drawable"), notification.smallIcon.resId)
        assertEquals(
            listOf(idOf("ic_baseline_pause", "drawable"), idOf("ic_baseline_stop", "drawable")),
            notification.actions.map { it.getIcon().resId }
        )
        (notification.actions.map { it.getIcon().resId } + notification.smallIcon.resId).forEach {
            // getDrawable throws for an id that names no drawable, so this proves each icon id
            // resolves.
            assertNotNull(ContextCompat.getDrawable(context, it))
        }
        session.release()
    }
}
