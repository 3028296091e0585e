/*
 * Turns series category names into Category items for full and shallow series fragments, with
 * empty names for null entries and an empty list when nodes is missing.
 */
package dk.tv2.player.core.apollo.mappers

import dk.tv2.player.core.apollo.data.Category
import dk.tv2.player.mobile.fragments.fragment.SeriesFragment
import dk.tv2.player.mobile.fragments.fragment.ShallowSeriesFragment

fun SeriesFragment.Categories.mapToCategoriesViewData(): List<Category> {
    return nodes?.map {
        Category(
            name = it ?: ""
        )
    } ?: emptyList()
}

fun ShallowSeriesFragment.Categories.mapToCategoriesViewData(): List<Category> {
    return nodes?.map {
        Category(
            name = it ?: ""
        )
    } ?: emptyList()
}
