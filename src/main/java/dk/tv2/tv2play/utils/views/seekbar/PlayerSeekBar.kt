/*
 * Wraps a SeekBar for on-demand playback in milliseconds, showing elapsed time that follows the
 * thumb and remaining time as progress minus max. It listens to its own inner SeekBar, updates
 * both labels, then forwards each event to every added listener. During a drag the position label
 * rises and grows. It fades out whenever it would reach the duration label.
 */
package dk.tv2.tv2play.utils.views.seekbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.SeekBar
import dk.tv2.tv2play.R
import dk.tv2.tv2play.databinding.LayoutSeekBarFullscreenBinding
import dk.tv2.tv2play.utils.time.VodPlaybackTimeFormatter

class PlayerSeekBar constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : FrameLayout(context, attributeSet), SeekBar.OnSeekBarChangeListener {

    private val binding: LayoutSeekBarFullscreenBinding
    private val listeners = mutableListOf<SeekBar.OnSeekBarChangeListener>()
    private val timeFormatter = VodPlaybackTimeFormatter
    /**
     * Read once at construction, in pixels.
     */
    private val progressUpDistance = resources.getDimension(R.dimen.progress_up_distance)

    init {
        binding = LayoutSeekBarFullscreenBinding.inflate(LayoutInflater.from(context), this)
        binding.playerSeekBar.setOnSeekBarChangeListener(this)
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        binding.positionTextView.text = timeFormatter.formatMs(progress.toLong())
        // Progress minus max is zero or negative; for example, progress 30000 with max 90000 gives
        // -60000 ms.
        binding.durationTextView.text = timeFormatter.formatMs(progress.toLong() - binding.playerSeekBar.max)
        binding.positionTextView.translationX = playerThumbCenterX
        toggleProgressVisibility()
        listeners.forEach { it.onProgressChanged(seekBar, progress, fromUser) }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        animateProgressUp()
        listeners.forEach { it.onStartTrackingTouch(seekBar) }
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        animateProgressDown()
        listeners.forEach { it.onStopTrackingTouch(seekBar) }
    }

    fun setProgress(progress: Int) {
        binding.playerSeekBar.progress = progress
    }

    fun setMax(max: Int) {
        binding.playerSeekBar.max = max
        // Recomputes the remaining time from the current progress against the new max.
        binding.durationTextView.text = timeFormatter.formatMs(binding.playerSeekBar.progress.toLong() - binding.playerSeekBar.max)
    }

    /**
     * The x shift that centres the position label on the thumb, held at 0 near the left end. For
     * example, thumb centre 200, thumbOffset 20 and label width 100 give 200 - 10 - 50 = 140; any
     * centre of 50 or less gives 0.
     */
    val playerThumbCenterX: Float
        get() {
            val exactCenterX = binding.playerSeekBar.thumb.bounds.exactCenterX()
            // Integer division happens before the conversion, so an odd offset such as 15 halves
            // to 7.
            val thumbOffset = (binding.playerSeekBar.thumbOffset / 2).toFloat()
            val playerThumbCenterX = exactCenterX - thumbOffset
            val halfOfProgressWidth = (binding.positionTextView.width / 2).toFloat()
            return if (playerThumbCenterX <= halfOfProgressWidth) 0f else playerThumbCenterX - halfOfProgressWidth
        }

    /**
     * Adding the same listener again is ignored, so it is notified once per event.
     */
    fun setOnSeekBarChangeListener(listener: SeekBar.OnSeekBarChangeListener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    /**
     * Runs when a drag starts: it lifts the label by progress_up_distance and scales it to 1.2
     * over 400 ms. animateProgressDown reverses both in 100 ms when the drag stops.
     */
    private fun animateProgressUp() {
        binding.positionTextView.animate()
            .translationY(-progressUpDistance)
            .scaleX(SCALE_UP)
            .scaleY(SCALE_UP)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .setDuration(SCALE_UP_DURATION)
            .start()
    }

    private fun animateProgressDown() {
        binding.positionTextView.animate()
            .translationY(0f)
            .scaleX(1f)
            .scaleY(1f)
            .setInterpolator(DecelerateInterpolator())
            .setDuration(SCALE_DOWN_DURATION)
            .start()
    }

    private fun toggleProgressVisibility() {
        // Unlike playerThumbCenterX, this does not subtract half the label width. It compares the
        // thumb position plus the full label width with the duration label's x, which includes
        // that label's translation.
        val playerThumbCenterX = binding.playerSeekBar.thumb.bounds.exactCenterX() - binding.playerSeekBar.thumbOffset / 2
        if (playerThumbCenterX + binding.positionTextView.width >= binding.durationTextView.x) {
            animateProgressHide()
        } else {
            animateProgressShow()
        }
    }

    /**
     * Only alpha changes, so the label keeps its layout space and stays VISIBLE.
     */
    private fun animateProgressHide() {
        binding.positionTextView.animate()
            .alpha(0f)
            .setDuration(OVERLAP_DURATION)
            .start()
    }

    private fun animateProgressShow() {
        binding.positionTextView.animate()
            .alpha(1f)
            .setDuration(OVERLAP_DURATION)
            .start()
    }

    companion object {
        private const val SCALE_DOWN_DURATION = 100L
        private const val SCALE_UP_DURATION = 400L
        private const val OVERLAP_DURATION = 200L
        private const val SCALE_UP = 1.2f
    }
}
