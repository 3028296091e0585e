/*
 * Decides how long to wait before refreshing the active EPG, then fetches the current entry
 * through ActiveEpgInfoUseCase. The fetch runs only once the timer fires, and disposing the
 * returned Single before that drops the pending fetch.
 */
package dk.tv2.player.ovp.epg

import dk.tv2.player.core.Request
import dk.tv2.player.core.apollo.data.Epg
import dk.tv2.player.core.epg.ActiveEpgInfoProvider
import dk.tv2.player.core.featureflag.BroadcastIntervalFeatureFlagProvider
import dk.tv2.player.core.utils.time.TimeProvider
import dk.tv2.player.ovp.OvpRequest
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit

class OvpActiveEpgInfoProvider(
    private val activeEpgInfoUseCase: ActiveEpgInfoUseCase,
    private val timeProvider: TimeProvider,
    private val broadcastIntervalFeatureFlagProvider: BroadcastIntervalFeatureFlagProvider
) : ActiveEpgInfoProvider {

    override fun scheduleEpgUpdate(
        request: Request,
        activeEpg: Epg?,
        activeBroadcastGuid: String,
    ): Single<Epg> {
        // With an active EPG and the flag on, the wait is that EPG's own update interval, read as
        // seconds, and its stop time is ignored.
        val delay: Long = if (activeEpg != null && broadcastIntervalFeatureFlagProvider.isFeatureEnabled()) {
            activeEpg.epgUpdateInterval.toLong()
        } else {
            // Otherwise the wait runs until the EPG stops plus 10 s: stop 1000 and now 940 gives
            // 70 s. A stop already passed, or a null EPG (stop read as 0), means no wait.
            val secondsUntilStop = (activeEpg?.stop ?: 0) - timeProvider.getTimeSeconds()
            if (secondsUntilStop >= 0) (secondsUntilStop + EXTRA_DELAY_TIME_IN_SECONDS).toLong() else 0L
        }

        // Give a 10s extra delay.
        return Single.timer(delay, TimeUnit.SECONDS)
            .flatMap { activeEpgInfoUseCase.getEpgInfo(broadcastGuid = activeBroadcastGuid) }
    }

    override fun canHandle(request: Request): Boolean =
        when (request) {
            is OvpRequest -> true
            else -> false
        }

    companion object {
        private const val EXTRA_DELAY_TIME_IN_SECONDS: Int = 10
    }
}
