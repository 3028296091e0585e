/*
 * Turns each fragment type's genre names into a list of Genre objects, with one mapper per type
 * and the same body in each. A null name becomes a Genre with an empty name instead of being
 * dropped, so the output has as many entries as nodes. A null nodes list gives an empty list.
 */
package dk.tv2.tv2play.apollo.mapper.entity

import dk.tv2.tv2play.apollo.entity.entity.Genre
import dk.tv2.tv2play.fragments.fragment.EpisodeFragment
import dk.tv2.tv2play.fragments.fragment.MovieFragment
import dk.tv2.tv2play.fragments.fragment.ProgramFragment
import dk.tv2.tv2play.fragments.fragment.SeriesFragment
import dk.tv2.tv2play.fragments.fragment.ShallowMovieFragment
import dk.tv2.tv2play.fragments.fragment.ShallowProgramFragment
import dk.tv2.tv2play.fragments.fragment.ShallowSeriesFragment

/**
 * Example: nodes ["Drama", null] give Genre("Drama") and Genre(""), while null nodes give an empty
 * list.
 */
fun MovieFragment.Genres.toViewData(): List<Genre> = nodes?.map {
    Genre(
        name = it ?: ""
    )
} ?: listOf()

fun ShallowMovieFragment.Genres.toViewData(): List<Genre> = nodes?.map {
    Genre(
        name = it ?: ""
    )
} ?: listOf()

fun SeriesFragment.Genres.toViewData(): List<Genre> = nodes?.map {
    Genre(
        name = it ?: ""
    )
} ?: listOf()

fun ProgramFragment.Genres.toViewData(): List<Genre> = nodes?.map {
    Genre(
        name = it ?: ""
    )
} ?: listOf()

fun ShallowProgramFragment.Genres.toViewData(): List<Genre> = nodes?.map {
    Genre(
        name = it ?: ""
    )
} ?: listOf()

fun ShallowSeriesFragment.Genres.toViewData(): List<Genre> = nodes?.map {
    Genre(
        name = it ?: ""
    )
} ?: listOf()

fun EpisodeFragment.Genres.toViewData(): List<Genre> = nodes?.map {
    Genre(
        name = it ?: ""
    )
} ?: listOf()
