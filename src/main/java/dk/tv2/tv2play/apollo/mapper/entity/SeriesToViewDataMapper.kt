/*
 * Converts full and shallow series fragments into Entity.Vod.Series view data, replacing each
 * missing nullable value with an empty string, zero, empty list or the matching EMPTY constant.
 * The mapToSeries entry points take the series branch of a reflected entity fragment and pass that
 * branch's nested entityFragment in as the shared common data. The shallow path carries less:
 * details, product id, playback entity and image URL are always empty, and its content provider
 * keeps a title but no logo.
 */
package dk.tv2.tv2play.apollo.mapper.entity

import dk.tv2.tv2play.apollo.entity.entity.ContentProvider
import dk.tv2.tv2play.apollo.entity.entity.Entity
import dk.tv2.tv2play.apollo.entity.entity.EntityCommon
import dk.tv2.tv2play.apollo.entity.entity.EntityDetails
import dk.tv2.tv2play.apollo.entity.entity.ParentalGuidance
import dk.tv2.tv2play.apollo.entity.entity.PlaybackEntity
import dk.tv2.tv2play.apollo.entity.entity.ScalableLogo
import dk.tv2.tv2play.fragments.fragment.EntityFragment
import dk.tv2.tv2play.fragments.fragment.EntityReflectedFragment
import dk.tv2.tv2play.fragments.fragment.SeriesFragment
import dk.tv2.tv2play.fragments.fragment.ShallowEntityReflectedFragment
import dk.tv2.tv2play.fragments.fragment.ShallowSeriesFragment

/**
 * Yields Entity.Vod.Series.EMPTY when onSeries or its seriesFragment is null, so callers get a
 * non-null series even for entities of another kind.
 */
fun EntityReflectedFragment.mapToSeries(): Entity.Vod.Series = onSeries
    ?.seriesFragment
    ?.let { it.toViewData(onSeries.seriesFragment.entityFragment) }
    ?: Entity.Vod.Series.Companion.EMPTY

fun ShallowEntityReflectedFragment.mapToSeries(): Entity.Vod.Series = onSeries
    ?.shallowSeriesFragment
    ?.let { it.toViewData(onSeries.shallowSeriesFragment.entityFragment) }
    ?: Entity.Vod.Series.Companion.EMPTY

/**
 * A null entityFragment gives EntityCommon.EMPTY. A null firstPublicationDate gives a timestamp of
 * 0 rather than a real date. seasonCount is passed through unchanged, so it keeps whatever
 * nullability the fragment declares.
 */
fun SeriesFragment.toViewData(entityFragment: EntityFragment?) =
        Entity.Vod.Series(
                common = entityFragment?.toViewData(false) ?: EntityCommon.EMPTY,
                description = synopsis ?: "",
                genres = genres?.toViewData() ?: emptyList(),
                timestamp = firstPublicationDate?.toLong() ?: 0,
                categories = categories?.toViewData() ?: emptyList(),
                contentProvider = contentProvider?.toViewData() ?: ContentProvider.EMPTY,
                details = detailsView?.detailsViewFragment?.toViewData() ?: EntityDetails.EMPTY,
                productId = whatsOnProductCode ?: "",
                playbackEntity = playbackEntity?.toViewData() ?: PlaybackEntity.EMPTY,
                parentalGuidance = parentalGuidance?.parentalGuidanceFragment?.toParentalGuidance() ?: ParentalGuidance.EMPTY,
                episodeCount = episodeCount ?: 0,
                seasonCount = seasonCount,
                imageUrl = titleArt ?: ""
        )

/**
 * The content provider gets an empty title here and takes its logo from scalableLogo.regular,
 * which is read without a null check.
 */
private fun SeriesFragment.ContentProvider.toViewData() =
        ContentProvider(
                id = guid,
                title = "",
                logoImage = ScalableLogo(scalableLogo.regular),
                defaultBroadcast = Entity.Broadcast.EMPTY
        )

/**
 * Shares the defaulting rules of the full mapper above, but details, productId, playbackEntity and
 * imageUrl are fixed to empty values whatever the fragment holds.
 */
fun ShallowSeriesFragment.toViewData(entityFragment: EntityFragment?) =
        Entity.Vod.Series(
                common = entityFragment?.toViewData(false) ?: EntityCommon.EMPTY,
                description = synopsis ?: "",
                genres = genres?.toViewData() ?: emptyList(),
                timestamp = firstPublicationDate?.toLong() ?: 0,
                categories = categories?.toViewData() ?: emptyList(),
                contentProvider = contentProvider?.toViewData() ?: ContentProvider.EMPTY,
                details = EntityDetails.EMPTY,
                productId = "",
                playbackEntity = PlaybackEntity.EMPTY,
                parentalGuidance = parentalGuidance?.parentalGuidanceFragment?.toParentalGuidance() ?: ParentalGuidance.EMPTY,
                episodeCount = episodeCount ?: 0,
                seasonCount = seasonCount,
                imageUrl = ""
        )

/**
 * Opposite of the full variant: the title is kept, or set to an empty string when null, and the
 * logo is always ScalableLogo.EMPTY.
 */
private fun ShallowSeriesFragment.ContentProvider.toViewData() =
        ContentProvider(
                id = guid,
                title = title ?: "",
                logoImage = ScalableLogo.EMPTY,
                defaultBroadcast = Entity.Broadcast.EMPTY
        )
