/*
 * Marked @Parcelize, so the request, the possibly null active EPG and the station GUID can be
 * written to a Parcel and restored together.
 */
package dk.tv2.player.ovp.epg

import dk.tv2.player.core.Request
import dk.tv2.player.core.apollo.data.Epg
import dk.tv2.player.core.epg.EpgRequest
import kotlinx.parcelize.Parcelize

@Parcelize
class OvpEpgRequest(
    override val request: Request,
    override val activeEpg : Epg?,
    override val activeStationGuid: String,
) : EpgRequest
