/*
 * Computes how many seconds to wait before refreshing broadcast data. The wait is the time until
 * the earliest EPG entry ends, capped by a random interval between 60 and 300 seconds. When no
 * entry ends in the future, the random interval alone is used.
 */
package dk.tv2.tv2play.apollo.usecase.broadcast

import dk.tv2.play.data.entity.Entity
import dk.tv2.play.data.entity.Epg
import dk.tv2.tv2play.utils.RandomNumberProvider
import dk.tv2.tv2play.utils.time.TimeProvider
import kotlin.math.min

class NextProgramTimeResolver(private val timeProvider: TimeProvider,
                              private val randomNumberProvider: RandomNumberProvider) {

    fun getTimeToNextProgram(broadcasts: List<Entity.Broadcast>): Int {
        val closestStop = getClosestStopTime(broadcasts)
        val timeToNextProgram = closestStop - timeProvider.timeSeconds

        // Example: a stop of 1000 with now at 950 gives 1001 - 950 = 51, which is returned unless
        // the random value is smaller.
        return if (timeToNextProgram > 0) min(timeToNextProgram, randomNumberProvider.nextInt(MIN_UPDATE_TIME_SECONDS, MAX_UPDATE_TIME_SECONDS))
        else randomNumberProvider.nextInt(MIN_UPDATE_TIME_SECONDS, MAX_UPDATE_TIME_SECONDS)
    }

    private fun getClosestStopTime(broadcasts: List<Entity.Broadcast>): Int {
        val epgs: List<Epg> = broadcasts.flatMap { it.epgs }

        // Adding one second aims past the program's end. With no EPG entries the result is 0, so
        // the difference is not positive and the random branch is taken.
        return epgs.map { it.stop + 1 }.minOrNull() ?: 0
    }

    companion object {
        private const val MAX_UPDATE_TIME_SECONDS = 300 //5 minutes in seconds
        private const val MIN_UPDATE_TIME_SECONDS = 60 //1 minute in seconds

    }
}
