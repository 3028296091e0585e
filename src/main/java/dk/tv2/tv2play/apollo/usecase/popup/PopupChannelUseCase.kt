/*
 * Builds a Completable that finishes about a minute before a popup channel's stop time, measured
 * in the time provider's seconds. popupChannelEnd picks a wait from the time left. When the stop
 * is far off, it first waits until a random point shortly before the stop and asks the server for
 * a later stop time. It then either restarts with that later time or waits out the rest. Every
 * timer runs on the injected scheduler.
 */
package dk.tv2.tv2play.apollo.usecase.popup

import dk.tv2.play.client.ApolloClientWrapper
import dk.tv2.tv2play.utils.time.TimeProvider
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit
import kotlin.random.Random

class PopupChannelUseCase(
    private val apolloClient: ApolloClientWrapper,
    private val timeProvider: TimeProvider,
    private val scheduler: Scheduler
) {

    companion object {
        private const val END_TIME_OF_POPUP_CHANNEL_IN_SECONDS = 60L
        /**
         * The extension window runs from 70 to 90 seconds before the stop; nextLong excludes the
         * upper bound, so 89 is the largest value.
         */
        private const val MIN_EXTENSION_PERIOD_IN_SECONDS = END_TIME_OF_POPUP_CHANNEL_IN_SECONDS + 10L
        private const val MAX_EXTENSION_PERIOD_IN_SECONDS = END_TIME_OF_POPUP_CHANNEL_IN_SECONDS + 30L
    }

    fun popupChannelEnd(guid: String, stop: Int): Completable {
        val endTimeInSeconds = stop - timeProvider.timeSeconds

        return when {
            // Less than a minute left completes at once.
            endTimeInSeconds < END_TIME_OF_POPUP_CHANNEL_IN_SECONDS -> {
                Completable.complete()
            }

            endTimeInSeconds < MAX_EXTENSION_PERIOD_IN_SECONDS -> {
                // E.g. 75 seconds left: wait 15 seconds, finishing 60 seconds before the stop.
                Completable.timer(endTimeInSeconds - END_TIME_OF_POPUP_CHANNEL_IN_SECONDS, TimeUnit.SECONDS, scheduler)
            }

            else -> checkForExtendedStopTime(endTimeInSeconds, guid, stop)
        }
    }

    private fun checkForExtendedStopTime(endTimeInSeconds: Int, guid: String, stop: Int): Completable {
        val extensionPeriod = getExtensionPeriod()

        // E.g. 300 seconds left and extension 80: wait 220, check; if unchanged, wait 20 more,
        // finishing 60 seconds before the stop.
        return Single.timer(endTimeInSeconds - extensionPeriod, TimeUnit.SECONDS, scheduler)
            .flatMapCompletable {
                getExtendedStopTime(guid, stop).flatMapCompletable { extendedStopTime ->
                    if (extendedStopTime > stop) {
                        // A later stop reruns the whole decision with the new time, so repeated
                        // extensions are followed.
                        popupChannelEnd(guid, extendedStopTime)
                    } else {
                        Completable.timer(extensionPeriod - END_TIME_OF_POPUP_CHANNEL_IN_SECONDS, TimeUnit.SECONDS, scheduler)
                    }
                }
            }
    }

    private fun getExtensionPeriod(): Long {
        return Random.nextLong(MIN_EXTENSION_PERIOD_IN_SECONDS, MAX_EXTENSION_PERIOD_IN_SECONDS)
    }

    private fun getExtendedStopTime(guid: String, stop: Int): Single<Int> {
        return apolloClient.getPopUpChannelStopTime(guid)
            .map { endTime -> TimeUnit.MILLISECONDS.toSeconds(endTime).toInt() }
            .onErrorResumeNext { Single.just(stop) }
    }
}
