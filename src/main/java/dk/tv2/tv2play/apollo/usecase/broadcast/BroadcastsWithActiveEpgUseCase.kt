/*
 * Removes programs that have already ended from the front of each broadcast's EPG list and returns
 * copies of the broadcasts with the trimmed list.
 */
package dk.tv2.tv2play.apollo.usecase.broadcast

import dk.tv2.play.data.entity.Entity
import dk.tv2.play.data.entity.Epg
import dk.tv2.tv2play.utils.time.TimeProvider

class BroadcastsWithActiveEpgUseCase(private val timeProvider: TimeProvider) {

    fun broadcastWithActiveEpgs(broadcast: Entity.Broadcast) = broadcast.copy(
        epgs = getActiveEpgs(broadcast.epgs, timeProvider.timeSeconds)
    )

    fun broadcastsWithActiveEpgs(broadcasts: List<Entity.Broadcast>) =
        broadcasts.map { broadcast ->
            broadcast.copy(
                epgs = getActiveEpgs(broadcast.epgs, timeProvider.timeSeconds)
            )
        }

    // Skips the leading programs that have already ended
    private fun getActiveEpgs(epgs: List<Epg>, currentTimeSeconds: Int): List<Epg> {
        // dropWhile stops at the first program that has not ended, so an ended program after it
        // stays; at time 100, with starts before 100 and stops 50, 90, 120, 80, the programs with
        // stops 120 and 80 remain.
        return epgs.dropWhile { epg ->
            epg.start < currentTimeSeconds && epg.stop < currentTimeSeconds
        }
    }
}
