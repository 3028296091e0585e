/*
 * Turns each fragment type's Categories wrapper into a list of Category values, one per node. The
 * same logic is repeated for the series, program, episode and movie fragments and their shallow
 * variants, so a change to one usually belongs in all of them.
 */
package dk.tv2.tv2play.apollo.mapper.entity

import dk.tv2.tv2play.apollo.entity.entity.Category
import dk.tv2.tv2play.fragments.fragment.EpisodeFragment
import dk.tv2.tv2play.fragments.fragment.MovieFragment
import dk.tv2.tv2play.fragments.fragment.ProgramFragment
import dk.tv2.tv2play.fragments.fragment.SeriesFragment
import dk.tv2.tv2play.fragments.fragment.ShallowMovieFragment
import dk.tv2.tv2play.fragments.fragment.ShallowProgramFragment
import dk.tv2.tv2play.fragments.fragment.ShallowSeriesFragment

fun SeriesFragment.Categories.toViewData(): List<Category> {
    // Null names are kept as empty-named categories rather than dropped, so ["Drama", null] gives
    // Category("Drama") and Category(""); a null nodes list gives an empty list.
    return nodes?.map { Category(name = it ?: "") } ?: emptyList()
}

fun ShallowSeriesFragment.Categories.toViewData(): List<Category> {
    return nodes?.map { Category(name = it ?: "") } ?: emptyList()
}

fun ProgramFragment.Categories.toViewData(): List<Category> {
    return nodes?.map { Category(name = it ?: "") } ?: emptyList()
}

fun ShallowProgramFragment.Categories.toViewData(): List<Category> {
    return nodes?.map { Category(name = it ?: "") } ?: emptyList()
}

fun EpisodeFragment.Categories.toViewData(): List<Category> {
    return nodes?.map { Category(name = it ?: "") } ?: emptyList()
}

fun ShallowMovieFragment.Categories.toViewData(): List<Category> {
    return nodes?.map { Category(name = it ?: "") } ?: emptyList()
}

fun MovieFragment.Categories.toViewData(): List<Category> {
    return nodes?.map { Category(name = it ?: "") } ?: emptyList()
}
