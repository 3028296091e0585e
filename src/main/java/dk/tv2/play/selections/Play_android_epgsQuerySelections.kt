/*
 * Describes, as a tree of compiled fields and fragments, what is fetched for a set of entities
 * looked up by guid, and for broadcasts their guide entries on one date. The tree is built
 * bottom-up: each private list is a child selection set, and a parent field attaches it with
 * selections(), ending in __root, the only public member. Kotlin initialises object properties in
 * declaration order, so a child list must sit above the list that uses it, or the parent would
 * capture null. The Apollo runtime walks __root to map the response and its normalized cache
 * records.
 */
package dk.tv2.play.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import dk.tv2.play.fragments.fragment.selections.entityFragmentSelections
import dk.tv2.play.type.Art
import dk.tv2.play.type.ArtList
import dk.tv2.play.type.Entity
import dk.tv2.play.type.EntityList
import dk.tv2.play.type.Epg
import dk.tv2.play.type.EpgList
import dk.tv2.play.type.GraphQLInt
import dk.tv2.play.type.GraphQLString
import dk.tv2.play.type.ScalableLogo

public object Play_android_epgsQuerySelections {
  private val __scalableLogo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "regular",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * __typename is selected beside the fragment so the runtime can tell which concrete type came
   * back; the shared entity fragment applies when that type is any of the eight listed.
   */
  private val __entity: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Entity",
      possibleTypes = listOf("Broadcast", "Episode", "Event", "Movie", "Program", "Series", "SportingEvent",
          "Station")
    ).selections(entityFragmentSelections.__root).build()
  )

  /**
   * Fields of one guide entry. All are nullable, so a missing title, start or stop reaches the
   * caller as null rather than failing the entry.
   */
  private val __nodes1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "start",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "stop",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "entity",
      type = Entity.type
    ).selections(__entity).build(),
    CompiledField.Builder(
      name = "synopsis",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build()
  )

  /**
   * nodes is a nullable list of nullable Epg items, so both the list and single entries may be
   * null.
   */
  private val __epgEntries: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "nodes",
      type = Epg.type.list()
    ).selections(__nodes1).build()
  )

  private val __nodes2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type
    ).build()
  )

  private val __art: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "nodes",
      type = Art.type.list()
    ).selections(__nodes2).build()
  )

  /**
   * Read only when the entity's __typename is Broadcast. The epgEntries arguments mix a variable
   * with literals: date comes from the operation's variables, while limit 1000 and offset 0 are
   * fixed here. Arguments form part of how a field is identified in the normalized cache, so
   * entries for different dates are stored apart.
   */
  private val __onBroadcast: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "guid",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "scalableLogo",
      type = ScalableLogo.type.notNull()
    ).selections(__scalableLogo).build(),
    CompiledField.Builder(
      name = "epgEntries",
      type = EpgList.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "date",
        value = CompiledVariable("date")
      ).build(),
      CompiledArgument.Builder(
        name = "limit",
        value = 1000
      ).build(),
      CompiledArgument.Builder(
        name = "offset",
        value = 0
      ).build()
    )).selections(__epgEntries).build(),
    CompiledField.Builder(
      name = "art",
      type = ArtList.type.notNull()
    ).selections(__art).build()
  )

  /**
   * Any entity whose __typename is not Broadcast yields only __typename, since this fragment's
   * possibleTypes holds that single type.
   */
  private val __nodes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Broadcast",
      possibleTypes = listOf("Broadcast")
    ).selections(__onBroadcast).build()
  )

  private val __entities: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "nodes",
      type = Entity.type.list()
    ).selections(__nodes).build()
  )

  /**
   * Entry point: entities takes the guids variable, and its nodes list carries the per-entity
   * selections above.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "entities",
      type = EntityList.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "guids",
        value = CompiledVariable("guids")
      ).build()
    )).selections(__entities).build()
  )
}
