/*
 * Maps each tracking configuration from the API data model onto its matching player tracking type,
 * copying the fields across one to one.
 */
package dk.tv2.player.ovp.contentinfo

import dk.tv2.player.core.apollo.data.EntityCommon
import dk.tv2.player.core.apollo.data.Tracking
import dk.tv2.player.core.meta.tracking.AdobeTracking
import dk.tv2.player.core.meta.tracking.ConvivaTracking
import dk.tv2.player.core.meta.tracking.GallupTracking
import dk.tv2.player.core.meta.tracking.NielsenTracking

internal fun Tracking.Adobe.toTracking(): AdobeTracking {
    return AdobeTracking(id, programTitle, title, seriesTitle, type, labels, category)
}

internal fun Tracking.Conviva.toTracking(common: EntityCommon): ConvivaTracking {
    // An empty Conviva string is replaced by one built from the entity's guid and title, so the
    // result is never empty.
    return ConvivaTracking(
        trackingString = trackingString.ifEmpty {
            "[Station:${common.guid} - ${common.title}]"
        }
    )
}

internal fun Tracking.Nielsen.toTracking(): NielsenTracking {
    return NielsenTracking(trackingObject)
}

internal fun Tracking.Gallup.toTracking(): GallupTracking {
    return GallupTracking(trackingString)
}
