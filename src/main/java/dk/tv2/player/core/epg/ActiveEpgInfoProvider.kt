/*
 * Contract for an EPG source: callers check canHandle for a request before asking it to schedule
 * an update for the active broadcast.
 */
package dk.tv2.player.core.epg

import dk.tv2.player.core.Request
import dk.tv2.player.core.apollo.data.Epg
import io.reactivex.rxjava3.core.Single

interface ActiveEpgInfoProvider {

    fun canHandle(request: Request): Boolean

    fun scheduleEpgUpdate(
        request: Request,
        activeEpg: Epg?,
        activeBroadcastGuid: String
    ): Single<out Epg>
}
