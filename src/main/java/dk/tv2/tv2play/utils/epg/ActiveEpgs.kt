/*
 * Current entry and up to four following ones, any of which may be null.
 */
package dk.tv2.tv2play.utils.epg

import dk.tv2.play.data.entity.Epg

data class ActiveEpgs(
    val currentEpg: Epg?,
    val nextEpg: Epg?,
    val laterEpg1: Epg?,
    val laterEpg2: Epg? = null,
    val laterEpg3: Epg? = null,
)
