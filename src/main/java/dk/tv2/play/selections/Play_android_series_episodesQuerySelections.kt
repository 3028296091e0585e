/*
 * Describes a series' episode page as an Apollo compiled selection tree: an entity found by the
 * guid variable, and, only when that entity is a Series, its episodes bounded by limit and offset.
 * Each episode node is read with the shallow episode fragment rather than the full one.
 */
package dk.tv2.play.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import dk.tv2.play.fragments.fragment.selections.shallowEpisodeFragmentSelections
import dk.tv2.play.type.Entity
import dk.tv2.play.type.Episode
import dk.tv2.play.type.EpisodeList
import dk.tv2.play.type.GraphQLString

object Play_android_series_episodesQuerySelections {
    /**
     * The outer __typename decides whether the Series fragment applies. For an entity typed
     * "Movie", episodes is never read and only __typename is kept. Variable names here must track
     * the operation's variables, since argument values are looked up by them.
     */
    val __root: List<CompiledSelection> =
        listOf(CompiledField.Builder(name = "entity", type = Entity.type
        ).arguments(listOf(CompiledArgument.Builder(name="guid", value=CompiledVariable("guid")).build())
        ).selections(listOf(CompiledField.Builder(name = "__typename", type =
            GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(typeCondition = "Series", possibleTypes = listOf("Series")
        ).selections(listOf(CompiledField.Builder(name = "episodes", type = EpisodeList.type
            ).arguments(listOf(CompiledArgument.Builder(name="limit",
                value=CompiledVariable("limit")).build(),
                    CompiledArgument.Builder(name="offset",
                    value=CompiledVariable("offset")).build())
            ).selections(listOf(CompiledField.Builder(name = "nodes", type =
                Episode.type.list()
            ).selections(listOf(CompiledField.Builder(name = "__typename", type =
                GraphQLString.type.notNull()
            ).build(),
            CompiledFragment.Builder(typeCondition = "Episode", possibleTypes = listOf("Episode")
            ).selections(shallowEpisodeFragmentSelections.__root).build())
            ).build())
        ).build())
        ).build())
    ).build())
}
