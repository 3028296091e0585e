/*
 * Builds a sorted list of EPG dates around the current time, each mapped through
 * DateTimeToEpgDateMapper.
 */
package dk.tv2.tv2play.apollo.usecase.epg

import dk.tv2.play.data.entity.EpgDate
import dk.tv2.tv2play.utils.time.DateTimeToEpgDateMapper
import dk.tv2.tv2play.utils.time.EpochTimeProvider
import io.reactivex.rxjava3.core.Single
import org.joda.time.DateTime

class EpgDatesUseCase constructor(
    private val mapper: DateTimeToEpgDateMapper,
    private val timeProvider: EpochTimeProvider = EpochTimeProvider,
) {

    fun getDates(offset: Int): Single<List<EpgDate>> {
        // The clock is read when the Single is subscribed, not when getDates is called.
        return Single.fromCallable {
            val time = DateTime(timeProvider.currentTime)
            val list = mutableListOf(time)
            // An offset of 2 gives five dates, today-2 through today+2; an offset of zero or below
            // leaves only today.
            for (i in 1..offset) {
                list.add(time.plusDays(i))
                list.add(time.minusDays(i))
            }
            list.sortedBy { it }.map { mapper.map(it) }
        }
    }
}
