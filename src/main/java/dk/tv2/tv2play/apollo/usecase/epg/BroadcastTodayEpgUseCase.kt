/*
 * Loads one broadcast's EPG for the current day. It splits the provider's time into year, month
 * and day and hands them to GetBroadcastUseCase, which may answer from its cache.
 */
package dk.tv2.tv2play.apollo.usecase.epg

import dk.tv2.play.data.entity.Entity
import dk.tv2.tv2play.utils.time.TimeProvider
import io.reactivex.rxjava3.core.Single
import org.joda.time.DateTime

class BroadcastTodayEpgUseCase constructor(
    private val broadcastUseCase: GetBroadcastUseCase,
    private val timeProvider: TimeProvider
) {

    fun getEpgs(guid: String) : Single<Entity.Broadcast> {
        val date = DateTime(timeProvider.time)
        return broadcastUseCase.getBroadcast(guid, date.year, date.monthOfYear, date.dayOfMonth)

    }
}
