/*
 * Describes the structure query as an Apollo compiled selection tree: one structure field whose
 * __typename picks whether the shared structure fragment applies.
 */
package dk.tv2.play.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import dk.tv2.play.fragments.fragment.selections.structureFragmentSelections
import dk.tv2.play.type.GraphQLString
import dk.tv2.play.type.Structure

object Play_android_structureQuerySelections {
    /**
     * The argument is named id but takes its value from the variable structureId. Any of the
     * eleven listed structure types gets structureFragment's fields; any other __typename gets
     * only __typename.
     */
    val __root: List<CompiledSelection> =
        listOf(CompiledField.Builder(name = "structure", type = Structure.type
        ).arguments(listOf(CompiledArgument.Builder(name="id", value=CompiledVariable("structureId")).build())
        ).selections(listOf(CompiledField.Builder(name = "__typename", type =
            GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(typeCondition = "Structure", possibleTypes =
            listOf("CategoryNavigationDeckStructure", "ChannelNavigationDeckStructure",
            "ContinueWatchingStructure", "ContinueWatchingStructureForKids", "FavoritePanelStructure",
            "FilterPanelStructure", "FocusDeckStructure", "SearchPanelStructure",
            "SlidePanelStructure", "StackPanelStructure", "TileViewStructure")
        ).selections(structureFragmentSelections.__root).build())
    ).build())
}
