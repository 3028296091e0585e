/*
 * Computes a time-weighted average bitrate: each reported bitrate is held until the next report,
 * and bitrate times elapsed time is added up. getAverageBitrate records a new bitrate and returns
 * the running average, while getLastAverageBitrate closes the current interval at the present
 * time. For example, 1000 for 2 time units and then 3000 for 2 units gives (2000 + 6000) / 4 =
 * 2000.
 */
package dk.tv2.player.conviva

import dk.tv2.player.core.utils.time.TimeProvider

class AverageBitrateCalculator(private val timeProvider: TimeProvider = TimeProvider()) {

    private var currentBitrate = 0
    private var bitrateTimestamp = 0L
    private var totalBits = 0L
    private var totalTime = 0L

    private fun onBitrateChanged(bitrate: Int) {
        val time = timeProvider.getTime()
        // A zero bitrate, from the initial state, after clear or from a report, adds no interval,
        // so the first report only sets the timestamp.
        if (currentBitrate > 0) {
            val timeChange = time - bitrateTimestamp
            totalBits += timeChange.times(currentBitrate)
            totalTime += timeChange
        }
        currentBitrate = bitrate
        bitrateTimestamp = time
    }

    fun getAverageBitrate(bitrate: Int): Long {
        onBitrateChanged(bitrate)
        // Until one interval has closed, the given bitrate itself is returned.
        if (totalTime == 0L) return bitrate.toLong()
        return totalBits / totalTime
    }

    fun getLastAverageBitrate(): Long {
        val time = timeProvider.getTime()
        val timeChange = time - bitrateTimestamp
        // Unlike onBitrateChanged, elapsed time is added even when the current bitrate is zero,
        // which pulls the average down.
        totalBits += timeChange.times(currentBitrate)
        totalTime += timeChange
        if (totalTime == 0L) return 0
        return totalBits / totalTime
    }

    fun clear() {
        currentBitrate = 0
        bitrateTimestamp = 0
        totalBits = 0
        totalTime = 0
    }
}
