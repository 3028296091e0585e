/*
 * Builds the selection tree the Apollo runtime walks for a Broadcast: the shared Entity and tag
 * fields, a fixed page of Epg entries, and the epgUpdateInterval. The private lists are nested
 * sub-selections under __root. They sit above it because object properties initialise top to
 * bottom.
 */
package dk.tv2.player.mobile.fragments.fragment.selections

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import dk.tv2.player.mobile.type.Epg
import dk.tv2.player.mobile.type.EpgList
import dk.tv2.player.mobile.type.GraphQLInt
import dk.tv2.player.mobile.type.GraphQLString

@StabilityInferred(parameters = 0)
public object broadcastFragmentSelections {
  /**
   * __typename is fetched beside the Epg fragment so that each node's type is checked against
   * possibleTypes before epgFragmentSelections.__root applies.
   */
  private val __nodes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Epg",
      possibleTypes = listOf("Epg")
    ).selections(
      selections = epgFragmentSelections.__root
    ).build()
  )

  /**
   * Neither the nodes list nor Epg is notNull, so the list itself and each node in it may be null.
   */
  private val __epgEntries: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "nodes",
      type = Epg.type.list()
    ).selections(
      selections = __nodes
    ).build()
  )

  /**
   * Both Entity fragments share the same eight possibleTypes, so an object typed, for example,
   * "Station" gets both the entity fields and the tag fields. epgEntries always sends limit 10 and
   * offset 0, and this tree has no way to page further.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Entity",
      possibleTypes = listOf("Broadcast", "Episode", "Event", "Movie", "Program", "Series",
        "SportingEvent", "Station")
    ).selections(
      selections = entityFragmentSelections.__root
    ).build(),
    CompiledField.Builder(
      name = "epgEntries",
      type = EpgList.type
    ).arguments(
      arguments = listOf(
        CompiledArgument.Builder("limit", 10).build(),
        CompiledArgument.Builder("offset", 0).build()
      )
    ).selections(
      selections = __epgEntries
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Entity",
      possibleTypes = listOf("Broadcast", "Episode", "Event", "Movie", "Program", "Series",
        "SportingEvent", "Station")
    ).selections(
      selections = tagsFragmentSelections.__root
    ).build(),
    CompiledField.Builder(
      name = "epgUpdateInterval",
      type = GraphQLInt.type
    ).build()
  )
}
