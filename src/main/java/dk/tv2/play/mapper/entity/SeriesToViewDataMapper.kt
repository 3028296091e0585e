/*
 * Converts full and shallow series fragments into Entity.Vod.Series view data, and most missing
 * values become empty strings, empty lists, zero or an EMPTY object. The mapToSeries extensions
 * take the series branch out of a reflected entity fragment, or return Entity.Vod.Series.EMPTY
 * when there is none. When the branch is there, they pass its own entityFragment into toViewData,
 * which builds the shared common part and the series fields. The shallow path leaves details,
 * playback entity, production code and title art empty, and each path maps its content provider
 * through its own private converter.
 */
package dk.tv2.play.mapper.entity

import dk.tv2.play.data.entity.ContentProvider
import dk.tv2.play.data.entity.Entity
import dk.tv2.play.data.entity.EntityCommon
import dk.tv2.play.data.entity.EntityDetails
import dk.tv2.play.data.entity.ParentalGuidance
import dk.tv2.play.data.entity.PlaybackEntity
import dk.tv2.play.data.entity.ScalableLogo
import dk.tv2.play.fragments.fragment.EntityFragment
import dk.tv2.play.fragments.fragment.EntityReflectedFragment
import dk.tv2.play.fragments.fragment.SeriesFragment
import dk.tv2.play.fragments.fragment.ShallowEntityReflectedFragment
import dk.tv2.play.fragments.fragment.ShallowSeriesFragment

fun EntityReflectedFragment.mapToSeries(): Entity.Vod.Series {
    // The next line relies on this check for onSeries and seriesFragment being present, and either
    // one missing gives the EMPTY series.
    return if (onSeries?.seriesFragment != null) {
        onSeries.seriesFragment.toViewData(onSeries.seriesFragment.entityFragment)
    } else {
        Entity.Vod.Series.EMPTY
    }
}

fun ShallowEntityReflectedFragment.mapToSeries(): Entity.Vod.Series {
    return if (onSeries?.shallowSeriesFragment != null) {
        onSeries.shallowSeriesFragment.toViewData(onSeries.shallowSeriesFragment.entityFragment)
    } else {
        Entity.Vod.Series.EMPTY
    }
}

/**
 * A null entityFragment gives EntityCommon.EMPTY, and isFree is always false for series. A missing
 * firstPublicationDate becomes 0L and a missing episodeCount becomes 0, but seasonCount is passed
 * on exactly as it arrives.
 */
fun SeriesFragment.toViewData(entityFragment: EntityFragment?): Entity.Vod.Series {
    return Entity.Vod.Series(
        common = entityFragment?.toViewData(isFree = false) ?: EntityCommon.EMPTY,
        synopsis = synopsis ?: "",
        genres = genres?.toViewData() ?: emptyList(),
        firstPublicationDate = firstPublicationDate?.toLong() ?: 0L,
        categories = categories?.toViewData() ?: emptyList(),
        contentProvider = contentProvider?.toViewData() ?: ContentProvider.EMPTY,
        entityDetails = detailsView?.detailsViewFragment?.toViewData() ?: EntityDetails.EMPTY,
        whatsOnProductionCode = whatsOnProductCode ?: "",
        playbackEntity = playbackEntity?.toViewData() ?: PlaybackEntity.EMPTY,
        parentalGuidance = parentalGuidance?.parentalGuidanceFragment?.toParentalGuidance() ?: ParentalGuidance.EMPTY,
        episodeCount = episodeCount ?: 0,
        seasonCount = seasonCount,
        titleArt = titleArt ?: ""
    )
}

/**
 * The provider title is always blank here and only the regular logo is kept. broadcast is
 * always Broadcast.EMPTY.
 */
private fun SeriesFragment.ContentProvider.toViewData(): ContentProvider {
    // guid and scalableLogo.regular are taken with no fallback, unlike most fields of the series
    // itself.
    return ContentProvider(
        title = "",
        guid = guid,
        scalableLogo = ScalableLogo(scalableLogo.regular),
        broadcast = Entity.Broadcast.EMPTY
    )
}

/**
 * Common part, synopsis, genres, date, categories, provider, guidance and counts are mapped as in
 * the full version, but the shallow fragment gives no details, playback entity, production code or
 * title art, so these are fixed empty values.
 */
fun ShallowSeriesFragment.toViewData(entityFragment: EntityFragment?): Entity.Vod.Series {
    return Entity.Vod.Series(
        common = entityFragment?.toViewData(isFree = false) ?: EntityCommon.EMPTY,
        synopsis = synopsis ?: "",
        genres = genres?.toViewData() ?: emptyList(),
        firstPublicationDate = firstPublicationDate?.toLong() ?: 0L,
        categories = categories?.toViewData() ?: emptyList(),
        contentProvider = contentProvider?.toViewData() ?: ContentProvider.EMPTY,
        entityDetails = EntityDetails.EMPTY,
        whatsOnProductionCode = "",
        playbackEntity = PlaybackEntity.EMPTY,
        parentalGuidance = parentalGuidance?.parentalGuidanceFragment?.toParentalGuidance()
            ?: ParentalGuidance.EMPTY,
        episodeCount = episodeCount ?: 0,
        seasonCount = seasonCount,
        titleArt = ""
    )
}

/**
 * Unlike the full provider, this keeps the title but never has a logo.
 */
private fun ShallowSeriesFragment.ContentProvider.toViewData(): ContentProvider {
    // guid is copied as it is, while a missing title becomes an empty string.
    return ContentProvider(
        title = title ?: "",
        guid = guid,
        scalableLogo = ScalableLogo.EMPTY,
        broadcast = Entity.Broadcast.EMPTY
    )
}
