/*
 * Shows a live window as a percentage bar, with the formatted current time shown beside the fill
 * and the stop time shown separately. setProgress turns seconds into a percentage, sets the bar,
 * then slides the position label to the fill edge. It hides the label when it would overlap the
 * duration label. setMax only sets the duration text.
 */
package dk.tv2.tv2play.utils.views.seekbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import dk.tv2.tv2play.databinding.LayoutLiveProgressBarBinding
import dk.tv2.tv2play.utils.time.LivePlaybackTimeFormatter
import kotlin.math.roundToInt

class LiveProgressBar constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet) {

    private lateinit var binding: LayoutLiveProgressBarBinding
    private val timeFormatter = LivePlaybackTimeFormatter()

    init {
        binding = LayoutLiveProgressBarBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setProgress(start: Int, stop: Int, currentTimeSeconds: Int) {
        binding.positionTextView.text = timeFormatter.formatSec(currentTimeSeconds)

        val progress = getProgress(currentTimeSeconds, start, stop)
        binding.progressBar.progress = progress
        setCurrentTimePosition(progress)
    }

    fun setMax(stop: Int) {
        binding.durationTextView.text = timeFormatter.formatSec(stop)
    }

    /**
     * Elapsed share of the window, rounded. For example, start 100, stop 300 and current 150 give
     * 100 * 50 / 200 = 25. The result is not clamped, and a window with stop at or before start
     * gives 0.
     */
    private fun getProgress(currentTimeSeconds: Int, start: Int, stop: Int): Int {
        val maxProgression = stop - start

        return if (maxProgression > 0) {
            ((HUNDRED_PERCENT * (currentTimeSeconds - start)) / maxProgression.toFloat()).roundToInt()
        } else {
            0
        }
    }

    private fun setCurrentTimePosition(progress: Int) {

        // The result is a Float because HUNDRED_PERCENT is a float. The shift is the fill width
        // minus half the duration label's width, then held at 0 so the label never moves left of
        // its start. Before layout both widths are 0.
        var translateX = (progress * binding.progressBar.width / HUNDRED_PERCENT) - (binding.durationTextView.width / 2)

        if (translateX < 0) {
            translateX = 0f
        }

        if (isTextColliding(translateX)) {
            binding.positionTextView.visibility = View.GONE
        } else {
            binding.positionTextView.visibility = View.VISIBLE
            binding.positionTextView.translationX = translateX
        }
    }

    /**
     * Adds the shift to the label's untranslated right edge and compares the sum with the duration
     * label's left edge.
     */
    private fun isTextColliding(translateX: Float): Boolean {
        return binding.positionTextView.right + translateX >= binding.durationTextView.left
    }

    companion object {
        private const val HUNDRED_PERCENT = 100f
    }
}
