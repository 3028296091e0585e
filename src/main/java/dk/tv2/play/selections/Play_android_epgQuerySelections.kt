/*
 * Describes the programme guide query for one entity fetched by the guid variable. When that
 * entity is a Broadcast, it reads the broadcast's guid, regular logo, artwork and the guide
 * entries for a date variable, each entry with times, texts and its linked entity. Selections are
 * built leaf first: the scalable logo, the entry entity, the entries, the art, then __onBroadcast,
 * __entity and the public __root. This order is needed because object properties initialize top to
 * bottom and each parent list embeds the child lists above it.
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
import dk.tv2.play.type.Epg
import dk.tv2.play.type.EpgList
import dk.tv2.play.type.GraphQLInt
import dk.tv2.play.type.GraphQLString
import dk.tv2.play.type.ScalableLogo

@Suppress(
  "RedundantVisibilityModifier",
  "RedundantUnitReturnType",
  "RemoveRedundantQualifierName",
  "UnusedImport",
  "unused",
  "replaceArrayOfWithLiteral",
  "LocalVariableName",
  "LocalVariableType",
  "PropertyName",
  "PrivatePropertyName",
)
public object Play_android_epgQuerySelections {
  private val __scalableLogo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "regular",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Each guide entry's entity gets __typename plus the shared entity fragment, which applies for
   * the eight listed concrete types.
   */
  private val __nodeEntity: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Entity",
      possibleTypes = listOf("Broadcast",
          "Episode",
          "Event",
          "Movie",
          "Program",
          "Series",
          "SportingEvent",
          "Station")
    ).selections(entityFragmentSelections.__root).build()
  )

  /**
   * start and stop are nullable GraphQL Int values, so the 32-bit signed range of a GraphQL Int
   * bounds them.
   */
  private val __epgNodes: List<CompiledSelection> = listOf(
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
    ).selections(__nodeEntity).build(),
    CompiledField.Builder(
      name = "synopsis",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build()
  )

  private val __epgEntries: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "nodes",
      type = Epg.type.list()
    ).selections(__epgNodes).build()
  )

  /**
   * Art nodes carry a url and a type label, both nullable; the art list itself is non-null on the
   * broadcast, but its nodes list and entries may still be null.
   */
  private val __artNodes: List<CompiledSelection> = listOf(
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
    ).selections(__artNodes).build()
  )

  /**
   * Besides date, epgEntries gets fixed arguments: limit 1000 and offset 0 request a single page
   * starting at the first entry, so for a date with, say, 1200 entries only the first 1000 are
   * asked for. guid, scalableLogo and art are non-null, while epgEntries may be null.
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
      ).build()))
    .selections(__epgEntries).build(),
    CompiledField.Builder(
      name = "art",
      type = ArtList.type.notNull()
    ).selections(__art).build()
  )

  /**
   * Unlike the other entity queries, this one applies only a Broadcast inline fragment, so for an
   * entity of any other type the response holds just __typename.
   */
  private val __entity: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Broadcast",
      possibleTypes = listOf("Broadcast")
    ).selections(__onBroadcast).build()
  )

  /**
   * entity is keyed by the guid variable, while the date variable is consumed deeper, at
   * epgEntries.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "entity",
      type = Entity.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "guid",
        value = CompiledVariable("guid")
      ).build()))
    .selections(__entity).build()
  )
}
