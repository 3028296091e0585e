/*
 * Maps VOD tracking into Tracking data, using each provider's EMPTY value when its block is
 * absent.
 */
package dk.tv2.player.core.apollo.mappers

import dk.tv2.player.core.apollo.data.Tracking
import dk.tv2.player.mobile.fragments.fragment.VodTrackingFragment

/**
 * Gallup is always EMPTY here.
 */
internal fun VodTrackingFragment.toTrackingData(): Tracking =
    Tracking(
        adobe = adobe?.toAdobeViewData() ?: Tracking.Adobe.EMPTY,
        conviva = conviva?.toConvivaViewData() ?: Tracking.Conviva.EMPTY,
        gallup = Tracking.Gallup.EMPTY,
        nielsen = nielsen?.toNielsenViewData() ?: Tracking.Nielsen.EMPTY
    )

/**
 * id, title, programTitle and type pass through unchanged, and only seriesTitle, labels and
 * category default to empty.
 */
private fun VodTrackingFragment.Adobe.toAdobeViewData() =
    Tracking.Adobe(
        id = id,
        title = title,
        programTitle = programTitle,
        seriesTitle = seriesTitle ?: "",
        type = type,
        labels = labels ?: "",
        category = category ?: ""
    )

private fun VodTrackingFragment.Conviva.toConvivaViewData() =
    Tracking.Conviva(
        guid = guid ?: "",
        type = type ?: "",
        title = title ?: "",
        trackingString = trackingString ?: ""
    )

/**
 * Copies Nielsen.EMPTY and replaces only trackingObject, so the other fields keep their EMPTY
 * values.
 */
private fun VodTrackingFragment.Nielsen.toNielsenViewData() =
    Tracking.Nielsen.EMPTY.copy(
        trackingObject = trackingObject ?: ""
    )
