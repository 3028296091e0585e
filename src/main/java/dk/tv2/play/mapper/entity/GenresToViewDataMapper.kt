/*
 * Turns the genre name lists of seven fragment types into Genre lists, with "" in place of a null
 * name and an empty list in place of a null list. The bodies are the same because each fragment
 * has its own Genres type.
 */
package dk.tv2.play.mapper.entity

import dk.tv2.play.data.entity.Genre
import dk.tv2.play.fragments.fragment.EpisodeFragment
import dk.tv2.play.fragments.fragment.MovieFragment
import dk.tv2.play.fragments.fragment.ProgramFragment
import dk.tv2.play.fragments.fragment.SeriesFragment
import dk.tv2.play.fragments.fragment.ShallowMovieFragment
import dk.tv2.play.fragments.fragment.ShallowProgramFragment
import dk.tv2.play.fragments.fragment.ShallowSeriesFragment

/**
 * Null entries are kept as Genre("") and not dropped, so ["Drama", null] gives two genres.
 */
fun MovieFragment.Genres.toViewData() =
    nodes?.map { Genre(it ?: "") } ?: emptyList()
fun ShallowMovieFragment.Genres.toViewData() =
    nodes?.map { Genre(it ?: "") } ?: emptyList()

fun SeriesFragment.Genres.toViewData() =
    nodes?.map { Genre(it ?: "") } ?: emptyList()
fun ProgramFragment.Genres.toViewData() =
    nodes?.map { Genre(it ?: "") } ?: emptyList()
fun ShallowSeriesFragment.Genres.toViewData() =
    nodes?.map { Genre(it ?: "") } ?: emptyList()
fun EpisodeFragment.Genres.toViewData() =
    nodes?.map { Genre(it ?: "") } ?: emptyList()
fun ShallowProgramFragment.Genres.toViewData() =
    nodes?.map { Genre(it ?: "") } ?: emptyList()
