/*
 * Turns the genre name lists of movie, series, shallow series and program fragments into Genre
 * objects, using the same logic for each.
 */
package dk.tv2.player.core.apollo.mappers

import dk.tv2.player.core.apollo.data.Genre
import dk.tv2.player.mobile.fragments.fragment.MovieFragment
import dk.tv2.player.mobile.fragments.fragment.ProgramFragment
import dk.tv2.player.mobile.fragments.fragment.SeriesFragment
import dk.tv2.player.mobile.fragments.fragment.ShallowSeriesFragment

/**
 * Keeps one Genre per node, so a null name gives a Genre with empty text instead of being dropped.
 * For example, ["Drama", null] gives two genres.
 */
fun MovieFragment.Genres.mapToGenresViewData() = nodes?.map { Genre(text = it.orEmpty()) }
        ?: emptyList<Genre>()

fun SeriesFragment.Genres.mapToGenresViewData() = nodes?.map { Genre(text = it.orEmpty()) }
        ?: emptyList<Genre>()

fun ShallowSeriesFragment.Genres.mapToGenresViewData() = nodes?.map { Genre(text = it.orEmpty()) }
        ?: emptyList<Genre>()

fun ProgramFragment.Genres.mapToGenresViewData() = nodes?.map { Genre(text = it.orEmpty()) }
        ?: emptyList<Genre>()
