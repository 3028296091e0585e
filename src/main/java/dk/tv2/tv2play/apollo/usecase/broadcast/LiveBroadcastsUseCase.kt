/*
 * Supplies the shared live broadcast list. Today's broadcasts from the Apollo client are joined
 * with pop-up channel broadcasts found on the live page, ended programs are trimmed, and the list
 * is fetched again each time the next program is due. getBroadcastsObservable drives this loop:
 * repeatTrigger resubscribes getBroadcasts once a timer from NextProgramTimeResolver completes.
 * orderBroadCasts is a separate helper that reorders a list passed to it.
 */
package dk.tv2.tv2play.apollo.usecase.broadcast

import dk.tv2.play.client.ApolloClientWrapper
import dk.tv2.play.client.QueryOptions
import dk.tv2.play.data.entity.Entity
import dk.tv2.play.data.panel.Panel
import dk.tv2.tv2play.ui.live.PopupChannels
import dk.tv2.tv2play.utils.mapper.EntityToBroadcastMapper
import dk.tv2.tv2play.utils.time.TimeProvider
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.processors.PublishProcessor
import java.util.concurrent.TimeUnit
import kotlin.random.Random

class LiveBroadcastsUseCase(
    private val apolloClient: ApolloClientWrapper,
    private val scheduler: Scheduler,
    private val broadcastEpgMapper: EntityToBroadcastMapper,
    private val broadcastsWithActiveEpgUseCase: BroadcastsWithActiveEpgUseCase,
    private val timeProvider: TimeProvider,
    private val nextProgramTimeResolver: NextProgramTimeResolver,
    private val broadcastsTimeResolver: BroadcastsTimeResolver,
) {

    companion object {
        private const val STRUCTURE_LIMIT = 10
        private const val ENTITY_LIMIT = 200
        /**
         * Bounds in milliseconds for the pop-up page cache duration, 10 and 60 minutes.
         */
        private const val MIN_POPUP_CACHE_TIME = 10 * 60 * 1000L
        private const val MAX_POPUP_CACHE_TIME = 60 * 60 * 1000L
    }

    /**
     * This is declared before repeatTrigger, but the defer lambda reads repeatTrigger only on
     * subscription, after construction has finished.
     */
    private val broadcastsObservable: Observable<List<Entity.Broadcast>> = getBroadcastsObservable()

    private val repeatTrigger: PublishProcessor<Unit> = PublishProcessor.create()

    // Re-fetches the broadcasts whenever the next program is due to start
    private fun getBroadcastsObservable() = Observable.defer {
        // repeatWhen resubscribes to getBroadcasts only when a completion from handler is zipped
        // with a repeatTrigger signal, so each new fetch waits for the timer below.
        getBroadcasts()
            .repeatWhen { handler ->
                handler.zipWith(
                    repeatTrigger,
                    BiFunction { _: Any, _: Unit -> Unit }
                )
            }
            .toObservable()
            .flatMap { broadcasts ->
                val firstLiveBroadcastObservable = Observable.just(broadcasts)
                // Delay in seconds until the next program; when it completes, repeatTrigger fires
                // and the zip above starts the next fetch.
                val repeatTimerObservable =
                    Completable.timer(
                        nextProgramTimeResolver.getTimeToNextProgram(broadcasts).toLong(),
                        TimeUnit.SECONDS,
                        scheduler
                    )
                firstLiveBroadcastObservable
                    .mergeWith(repeatTimerObservable.doOnComplete { repeatTrigger.onNext(Unit) })
            }
            .filter { broadcastsList -> broadcastsList.isNotEmpty() }
    }
        .replay(1)
        .refCount()

    /**
     * replay(1) hands the latest list to late subscribers, and refCount stops the loop when the
     * last subscriber leaves and restarts it on the next subscribe; empty lists, such as those
     * from failed fetches, are filtered out.
     */
    fun observeBroadcasts(): Observable<List<Entity.Broadcast>> = broadcastsObservable

    /**
     * The day string is read inside defer, so each repeat uses the current date; a failed pop-up
     * fetch leaves only the regular broadcasts, while a failed broadcast fetch gives an empty
     * list.
     */
    private fun getBroadcasts(): Single<List<Entity.Broadcast>> = Single
        .defer {
            Single.zip(
                apolloClient.getBroadcasts(broadcastsTimeResolver.getTodayDayString()),
                getPopEvents().onErrorReturn { emptyList() },
                { broadcasts, popUpChannels -> broadcasts + popUpChannels }
            )
        }
        .map { broadcasts -> broadcastsWithActiveEpgUseCase.broadcastsWithActiveEpgs(broadcasts) }
        .onErrorReturn { emptyList() }

    /**
     * Each call picks a random cache duration of at least 10 and under 60 minutes; only entities
     * in EntitiesPanel instances that pass isPopUpChannelAvailable are mapped to broadcasts.
     */
    private fun getPopEvents(): Single<List<Entity.Broadcast>> {
        return apolloClient.getPageItems(
            "/live",
            QueryOptions.byCacheDuration(Random.nextLong(MIN_POPUP_CACHE_TIME, MAX_POPUP_CACHE_TIME)),
            ENTITY_LIMIT,
            STRUCTURE_LIMIT
        )
            .map { it.filterIsInstance<Panel.EntitiesPanel>() }
            .map { panels ->
                panels.flatMap { panel ->
                    panel.entities.nodes
                        .filter { isPopUpChannelAvailable(it) }
                        .map { broadcastEpgMapper.toBroadcast(it) }
                }
            }
            .onErrorReturn { emptyList() }
    }

    private fun isPopUpChannelAvailable(entity: Entity) =
        with(entity) {
            val guid = common.referred?.guid.orEmpty()
            PopupChannels.isPopUpChannel(guid) && isPopupChannelAvailableToPlay(entity)
        }

    /**
     * A missing referred start or stop counts as 0, and the range check includes both ends.
     */
    private fun isPopupChannelAvailableToPlay(entity: Entity): Boolean {
        val start = entity.common.referred?.start ?: 0L
        val stop = entity.common.referred?.stop ?: 0L
        val time = timeProvider.time
        return start <= time && time <= stop
    }

    // Sport channels are moved to follow right after TV2FRI
    fun orderBroadCasts(broadcastList: List<Entity.Broadcast>): List<Entity.Broadcast> {
        // Sport channels are held in sportChannels and added right after TV2FRI, or last when
        // there is no TV2FRI.
        val broadCastsList = mutableListOf<Entity.Broadcast>()
        val sportChannels = mutableListOf<Entity.Broadcast>()
        // Index just after the last TV2FRI seen; -1 means no TV2FRI was found.
        var sportChannelsPosition = -1

        broadcastList.forEach { broadcast ->
            when (broadcast.common.guid) {
                "TV2FRI" -> {
                    broadCastsList.add(broadcast)
                    sportChannelsPosition = broadCastsList.size
                }
                "TV2SPORT", "TV2SPORTX" -> {
                    sportChannels.add(broadcast)
                }
                else -> {
                    broadCastsList.add(broadcast)
                }
            }
        }
        // Example: DR1, TV2SPORT, TV2FRI, X gives DR1, TV2FRI, TV2SPORT, X; without TV2FRI the
        // sport channels go last, in their input order.
        broadCastsList.addAll(if (sportChannelsPosition < 0) broadCastsList.size else sportChannelsPosition, sportChannels)
        return broadCastsList.toList()
    }

}
