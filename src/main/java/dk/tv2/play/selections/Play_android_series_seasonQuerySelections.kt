/*
 * Describes a series' season list as an Apollo compiled selection tree: an entity found by the
 * guid variable, whose seasons, bounded only by limit, are read when the entity's __typename is
 * Series. Each season node carries __typename and the season fragment.
 */
package dk.tv2.play.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import dk.tv2.play.fragments.fragment.selections.seasonFragmentSelections
import dk.tv2.play.type.Entity
import dk.tv2.play.type.GraphQLString
import dk.tv2.play.type.Season
import dk.tv2.play.type.SeasonList

object Play_android_series_seasonQuerySelections {
    /**
     * Nested __typename fields gate two fragments. The entity must be "Series" for seasons to be
     * read, and each node must be "Season" for seasonFragment to apply. Unlike the episode pages,
     * no offset is passed here.
     */
    val __root: List<CompiledSelection> =
        listOf(CompiledField.Builder(name = "entity", type = Entity.type
        ).arguments(listOf(CompiledArgument.Builder(name="guid", value=CompiledVariable("guid")).build())
        ).selections(listOf(CompiledField.Builder(name = "__typename", type =
            GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(typeCondition = "Series", possibleTypes = listOf("Series")
        ).selections(listOf(CompiledField.Builder(name = "seasons", type = SeasonList.type
            ).arguments(listOf(CompiledArgument.Builder(name="limit",
                value=CompiledVariable("limit")).build())
            ).selections(listOf(CompiledField.Builder(name = "nodes", type =
                Season.type.list()).selections(listOf(CompiledField.Builder(name =
                    "__typename", type = GraphQLString.type.notNull()
                ).build(),
                CompiledFragment.Builder(typeCondition = "Season", possibleTypes = listOf("Season")
                ).selections(seasonFragmentSelections.__root).build())
            ).build())
        ).build())
        ).build())
    ).build())
}
