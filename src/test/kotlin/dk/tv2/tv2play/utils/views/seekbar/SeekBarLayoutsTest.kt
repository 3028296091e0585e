/*
 * Inflates the two seek bar views under a themed context and checks that their layouts wire up.
 * For the live bar that is the progress indicator; for the player bar it is the merged seek bar
 * and the duration label.
 */
package dk.tv2.tv2play.utils.views.seekbar

import dk.tv2.tv2play.deliverComposeState
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import com.google.android.material.progressindicator.LinearProgressIndicator
import dk.tv2.tv2play.R
import dk.tv2.tv2play.utils.time.VodPlaybackTimeFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SeekBarLayoutsTest {

    /**
     * Material components such as LinearProgressIndicator refuse to inflate without a material
     * theme, hence the app theme around the application context.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    @After
    fun runMainLooper() = deliverComposeState()

    @Test
    fun `the live progress bar inflates its material layout under the app theme`() {
        val bar = LiveProgressBar(context)

        bar.setProgress(100, 300, 150)

        assertEquals(25, bar.findViewById<LinearProgressIndicator>(R.id.progressBar)!!.progress)
    }

    @Test
    fun `the player seek bar merges its layout into itself and fills the labels`() {
        val bar = PlayerSeekBar(context)

        bar.setMax(90_000)

        // The merge root puts the views straight into the PlayerSeekBar.
        assertSame(bar, bar.findViewById<SeekBar>(R.id.playerSeekBar)!!.parent)
        // The expected text comes from the same formatter, so the check covers the negated maximum
        // shown in the label, not the time format.
        assertEquals(
            VodPlaybackTimeFormatter.formatMs(-90_000),
            bar.findViewById<TextView>(R.id.durationTextView)!!.text.toString()
        )
    }
}
