/*
 * Describes, as a tree of compiled fields and fragments, what a broadcast selection requests:
 * __typename, the shared entity fields, a required logo, optional EPG entries whose nodes pull in
 * the EPG fragment's fields, and an optional free flag. The private lists build the nested levels
 * and are attached to their parent fields through selections().
 */
package dk.tv2.play.fragments.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import dk.tv2.play.type.Epg
import dk.tv2.play.type.EpgList
import dk.tv2.play.type.GraphQLBoolean
import dk.tv2.play.type.GraphQLString
import dk.tv2.play.type.ScalableLogo

object broadcastFragmentSelections {
  /**
   * Nested lists are declared ahead of the lists that use them because object properties
   * initialize in declaration order.
   */
  private val __scalableLogo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "regular",
      type = GraphQLString.type.notNull()
    ).build()
  )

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

  private val __epgEntries: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "nodes",
      type = Epg.type.list()
    ).selections(__nodes).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Entity",
      possibleTypes = listOf("Broadcast", "Episode", "Event", "Movie", "Program", "Series", "SportingEvent", "Station")
    ).selections(
      selections = entityFragmentSelections.__root
    ).build(),
    CompiledField.Builder(
      name = "scalableLogo",
      type = ScalableLogo.type.notNull()
    ).selections(__scalableLogo).build(),
    CompiledField.Builder(
      name = "epgEntries",
      type = EpgList.type
    ).selections(__epgEntries).build(),
    CompiledField.Builder(
      name = "free",
      type = GraphQLBoolean.type
    ).build()
  )
}
