/*
 * Adds played seconds to RatingStorage in 5-second steps while recording runs.
 */
package dk.tv2.tv2play.utils.time

import dk.tv2.tv2play.utils.storage.RatingStorage
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

class RatingPlaybackTime(private val ratingStorage: RatingStorage) {

    private var timer: Timer? = null

    companion object {
        private const val TIME_INTERVAL_MILLISECONDS = 5000L
    }

    fun startRecording() {
        // Cancelling first stops a repeated start from leaving two timers adding time.
        stopRecording()

        // A new Timer is made each time because a cancelled one cannot schedule again.
        timer = Timer(false)
        timer?.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                // Ticks start immediately, so 12 seconds of recording counts as 15 (ticks at 0, 5
                // and 10 s).
                ratingStorage.addPlayedSeconds(TimeUnit.MILLISECONDS.toSeconds(TIME_INTERVAL_MILLISECONDS).toInt())
            }
        }, 0, TIME_INTERVAL_MILLISECONDS)
    }

    fun stopRecording() {
        timer?.cancel()
    }
}
