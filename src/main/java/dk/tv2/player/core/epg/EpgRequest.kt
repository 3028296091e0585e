/*
 * Parcelable holder for a request, its active EPG and its active station guid, each of which may
 * be null.
 */
package dk.tv2.player.core.epg

import android.os.Parcelable
import dk.tv2.player.core.Request
import dk.tv2.player.core.apollo.data.Epg

interface EpgRequest : Parcelable {
    val request: Request?
    val activeEpg: Epg?
    val activeStationGuid: String?
}
