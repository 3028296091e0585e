/*
 * Extracts a series' seasons from the season query result and drops null nodes. It returns an
 * empty list when the entity is not a series or any level is missing.
 */
package dk.tv2.tv2play.apollo.mapper.entity

import dk.tv2.tv2play.Play_android_mobile_series_seasonQuery
import dk.tv2.tv2play.apollo.entity.entity.Season
import dk.tv2.tv2play.fragments.fragment.SeasonFragment

fun Play_android_mobile_series_seasonQuery.Data.toViewData(): List<Season> = entity?.onSeries?.seasons?.nodes?.filterNotNull()?.map {
    it.seasonFragment.toViewData()
} ?: emptyList()

/**
 * A missing title becomes an empty string, and a missing season number becomes 0.
 */
private fun SeasonFragment.toViewData(): Season = Season(
    guid = guid,
    title = title ?: "",
    seasonNumber = seasonNumber ?: 0
)
