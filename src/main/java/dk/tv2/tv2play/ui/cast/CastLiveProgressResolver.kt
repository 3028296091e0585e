/*
 * Turns playback positions into progress fractions. Each overload returns 0 instead of dividing
 * when the duration is not positive.
 */
package dk.tv2.tv2play.ui.cast

import javax.inject.Inject

class CastLiveProgressResolver @Inject constructor() {

    fun resolve(progress: Float) : Float {
        return if (progress > 0) progress else 0.0f
    }

    fun resolve(currentTimeSeconds: Int, start: Int, stop: Int) : Float {
        val duration = stop - start

        // With start=100, stop=200 and a time of 150, this gives 50/100 = 0.5. Times outside the
        // window are not clamped.
        return if (duration > 0) (currentTimeSeconds - start).toFloat() / duration
        else 0.0f
    }

    fun resolve(progressPosition: Long, duration: Long) : Float {
        return if (duration > 0) progressPosition.toFloat() / duration
        else 0.0f
    }
}
