/*
 * Describes the search query as an Apollo compiled selection tree, which Apollo walks to map the
 * response onto cache records, so it must match the query field for field. The search field takes
 * the entityTypes and query variables, and its entities list is bounded by the limit variable.
 * Each node carries __typename plus the shallow entity fragment.
 */
package dk.tv2.play.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import dk.tv2.play.fragments.fragment.selections.shallowEntityReflectedFragmentSelections
import dk.tv2.play.type.Entity
import dk.tv2.play.type.EntityList
import dk.tv2.play.type.GraphQLString
import dk.tv2.play.type.Structure

object Play_android_searchQuerySelections {
    /**
     * A node gets the fragment's fields only when its __typename is in possibleTypes: a "Movie"
     * node does, and a type missing from the eight listed does not.
     */
    val __root: List<CompiledSelection> = listOf(CompiledField.Builder(name =
            "search", type = Structure.type
        ).arguments(listOf(CompiledArgument.Builder(name="entityTypes",
            value=CompiledVariable("entityTypes")).build(),
        CompiledArgument.Builder(name="query", value=CompiledVariable("query")).build())
        ).selections(listOf(CompiledField.Builder(name = "entities", type = EntityList.type
            ).arguments(listOf(CompiledArgument.Builder(name="limit",
                value=CompiledVariable("limit")).build())
            ).selections(listOf(CompiledField.Builder(name = "nodes", type =
                Entity.type.list()
            ).selections(listOf(CompiledField.Builder(name = "__typename", type =
                GraphQLString.type.notNull()
            ).build(),
            CompiledFragment.Builder(typeCondition = "Entity", possibleTypes =
                listOf("Broadcast", "Episode", "Event", "Movie", "Program", "Series", "SportingEvent",
                "Station")
            ).selections(shallowEntityReflectedFragmentSelections.__root).build())
            ).build())
        ).build())
    ).build())
}
