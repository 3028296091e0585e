/*
 * Describes a season's episode page as an Apollo compiled selection tree: season looked up by the
 * guid variable, then episodes bounded by limit and offset, each node read through the full
 * episode fragment. Apollo uses the argument values, taken from the operation's variables by these
 * names, when keying cached fields. Different limit or offset values therefore land under
 * different keys.
 */
package dk.tv2.play.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import dk.tv2.play.fragments.fragment.selections.episodeFragmentSelections
import dk.tv2.play.type.Episode
import dk.tv2.play.type.EpisodeList
import dk.tv2.play.type.GraphQLString
import dk.tv2.play.type.Season

object Play_android_season_episodesQuerySelections {
    /**
     * The fragment's only possible type is Episode, so a node is read through episodeFragment only
     * when its __typename is "Episode".
     */
    val __root: List<CompiledSelection> =
        listOf(CompiledField.Builder(name = "season", type = Season.type
        ).arguments(listOf(CompiledArgument.Builder(name="guid", value=CompiledVariable("guid")).build())
        ).selections(listOf(CompiledField.Builder(name = "episodes", type = EpisodeList.type
            ).arguments(listOf(CompiledArgument.Builder(name="limit", value=CompiledVariable("limit")
                    ).build(),
                        CompiledArgument.Builder(name="offset",
                        value=CompiledVariable("offset")).build())
            ).selections(listOf(CompiledField.Builder(name = "nodes", type =
                Episode.type.list()
            ).selections(listOf(CompiledField.Builder(name = "__typename", type =
                GraphQLString.type.notNull()
            ).build(),
            CompiledFragment.Builder(typeCondition = "Episode", possibleTypes = listOf("Episode")
            ).selections(episodeFragmentSelections.__root).build())
            ).build())
        ).build())
    ).build())
}
