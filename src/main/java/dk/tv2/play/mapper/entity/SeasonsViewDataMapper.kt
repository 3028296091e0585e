/*
 * Extracts a series' seasons from the season query. A non-series entity or missing season list
 * yields an empty list, and null nodes are skipped.
 */
package dk.tv2.play.mapper.entity

import dk.tv2.play.Play_android_series_seasonQuery
import dk.tv2.play.data.entity.Season
import dk.tv2.play.fragments.fragment.SeasonFragment

internal fun Play_android_series_seasonQuery.Data.toViewData(): List<Season> =
    this.entity?.onSeries?.seasons?.nodes?.filterNotNull()?.map { it.seasonFragment.toViewData() } ?: emptyList()

/**
 * A missing title becomes empty and a missing season number becomes 0.
 */
private fun SeasonFragment.toViewData() =
    Season(
        guid = this.guid,
        title = this.title ?: "",
        seasonNumber = this.seasonNumber ?: 0,
    )
