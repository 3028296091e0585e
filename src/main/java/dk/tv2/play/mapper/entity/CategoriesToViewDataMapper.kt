/*
 * Converts the category name lists of seven fragment types into Category objects. The bodies are
 * the same, and each receiver is a separate nested Categories type. A null node list gives an
 * empty list.
 */
package dk.tv2.play.mapper.entity

import dk.tv2.play.data.entity.Category
import dk.tv2.play.fragments.fragment.EpisodeFragment
import dk.tv2.play.fragments.fragment.MovieFragment
import dk.tv2.play.fragments.fragment.ProgramFragment
import dk.tv2.play.fragments.fragment.SeriesFragment
import dk.tv2.play.fragments.fragment.ShallowMovieFragment
import dk.tv2.play.fragments.fragment.ShallowProgramFragment
import dk.tv2.play.fragments.fragment.ShallowSeriesFragment

/**
 * A null entry becomes Category(""), so the count and order of the nodes are kept.
 */
fun SeriesFragment.Categories.toViewData(): List<Category> = this.nodes?.map {
    Category(it.orEmpty())
}.orEmpty()

fun ShallowSeriesFragment.Categories.toViewData(): List<Category> = this.nodes?.map {
    Category(it.orEmpty())
}.orEmpty()

fun ProgramFragment.Categories.toViewData(): List<Category> = this.nodes?.map {
    Category(it.orEmpty())
}.orEmpty()

fun ShallowProgramFragment.Categories.toViewData(): List<Category> = this.nodes?.map {
    Category(it.orEmpty())
}.orEmpty()

fun EpisodeFragment.Categories.toViewData(): List<Category> = this.nodes?.map {
    Category(it.orEmpty())
}.orEmpty()

fun ShallowMovieFragment.Categories.toViewData(): List<Category> = this.nodes?.map {
    Category(it.orEmpty())
}.orEmpty()

fun MovieFragment.Categories.toViewData(): List<Category> = this.nodes?.map {
    Category(it.orEmpty())
}.orEmpty()
