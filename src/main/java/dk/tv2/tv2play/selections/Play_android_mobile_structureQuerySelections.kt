/*
 * Describes, as data, which fields the structure query selects, so Apollo's runtime can walk the
 * same tree the GraphQL text requests, for instance when reading or writing its normalized cache.
 * The public __root holds one structure field whose id comes from the structureId variable, and
 * its children ask for __typename and spread the shared structure fragment.
 */
package dk.tv2.tv2play.selections

import androidx.compose.runtime.internal.StabilityInferred

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

import dk.tv2.tv2play.fragments.fragment.selections.structureFragmentSelections
import dk.tv2.tv2play.type.GraphQLString
import dk.tv2.tv2play.type.Structure

@StabilityInferred(parameters = 0)
public object Play_android_mobile_structureQuerySelections {
  /**
   * Declared above __root because object properties initialize top to bottom, and a list declared
   * later would still be null when __root is built. The fragment applies only when __typename is
   * one of the eleven listed structure types.
   */
  private val __structure: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Structure",
      possibleTypes = listOf("CategoryNavigationDeckStructure", "ChannelNavigationDeckStructure",
          "ContinueWatchingStructure", "ContinueWatchingStructureForKids",
          "FavoritePanelStructure", "FilterPanelStructure", "FocusDeckStructure",
          "SearchPanelStructure", "SlidePanelStructure", "StackPanelStructure",
          "TileViewStructure")
    ).selections(
      selections = structureFragmentSelections.__root
    ).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "structure",
      type = Structure.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "id",
        value = CompiledVariable("structureId")
      ).build()
    )).selections(__structure).build()
  )
}
