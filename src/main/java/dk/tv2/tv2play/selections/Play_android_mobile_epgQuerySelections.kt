/*
 * Describes the selection tree of a query that loads one entity by the guid variable and, only
 * when it is a Broadcast, reads its guid, logo, art and the programme entries for the date
 * variable. Control descends from the root entity to entityBroadcast and then onBroadcast, which
 * branches into scalableLogo, art and epgEntries, and each entry's own entity leads into
 * entityFragmentSelections. Object properties initialize in declaration order, so every child list
 * is declared above the list that uses it.
 */
package dk.tv2.tv2play.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import dk.tv2.tv2play.fragments.fragment.selections.entityFragmentSelections
import dk.tv2.tv2play.type.Art
import dk.tv2.tv2play.type.ArtList
import dk.tv2.tv2play.type.Entity
import dk.tv2.tv2play.type.Epg
import dk.tv2.tv2play.type.EpgList
import dk.tv2.tv2play.type.GraphQLInt
import dk.tv2.tv2play.type.GraphQLString
import dk.tv2.tv2play.type.ScalableLogo

@Suppress("ClassName", "REDUNDANT_PROJECTION", "RemoveRedundantBackticks", "SimpleRedundantLet", "UNCHECKED_CAST", "UnusedImport")
object Play_android_mobile_epgQuerySelections {
  /**
   * Only the regular string of the logo is requested, and both it and scalableLogo itself are
   * non-null.
   */
  private val scalableLogo: List<CompiledSelection> = listOf(
	CompiledField.Builder(
        name = "regular",
        type = GraphQLString.type.notNull()
    )
    .build()
  )

  /**
   * Each entry's nested entity selects __typename and, for the eight Entity types, the shared
   * entityFragmentSelections fields rather than the reflected set that the single-entity lookups
   * use.
   */
  private val entityFragment: List<CompiledSelection> = listOf(
	CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    )
    .build(),
	CompiledFragment.Builder(
        typeCondition = "Entity",
        possibleTypes = listOf("Broadcast", "Episode", "Event", "Movie", "Program", "Series", "SportingEvent", "Station")
    )
    .selections(entityFragmentSelections.__root)
    .build()
  )

  /**
   * start and stop are nullable Int fields, so an entry may arrive without times; title, synopsis
   * and description are nullable strings too.
   */
  private val epgNodes: List<CompiledSelection> = listOf(
	CompiledField.Builder(
        name = "title",
        type = GraphQLString.type
    )
    .build(),
	CompiledField.Builder(
        name = "start",
        type = GraphQLInt.type
    )
    .build(),
	CompiledField.Builder(
        name = "stop",
        type = GraphQLInt.type
    )
    .build(),
	CompiledField.Builder(
        name = "entity",
        type = Entity.type
    )
    .selections(entityFragment)
    .build(),
	CompiledField.Builder(
        name = "synopsis",
        type = GraphQLString.type
    )
    .build(),
	CompiledField.Builder(
        name = "description",
        type = GraphQLString.type
    )
    .build()
  )

  /**
   * list() wraps Epg without notNull, so both the nodes list and each of its elements may be null.
   */
  private val epgEntries: List<CompiledSelection> = listOf(
	CompiledField.Builder(
        name = "nodes",
        type = Epg.type.list()
    )
    .selections(epgNodes)
    .build()
  )

  private val artNodes: List<CompiledSelection> = listOf(
	CompiledField.Builder(
        name = "url",
        type = GraphQLString.type
    )
    .build(),
	CompiledField.Builder(
        name = "type",
        type = GraphQLString.type
    )
    .build()
  )

  /**
   * Art is selected the same way as entries, as a nullable list of nodes that each give url and
   * type strings, though the art field itself is non-null.
   */
  private val art: List<CompiledSelection> = listOf(
	CompiledField.Builder(
        name = "nodes",
        type = Art.type.list()
    )
    .selections(artNodes)
    .build()
  )

  /**
   * Only date is supplied by the caller. limit and offset are literals, 1000 and 0, so every
   * request for a date sends the same paging values and never pages further.
   */
  private val onBroadcast: List<CompiledSelection> = listOf(
	CompiledField.Builder(
        name = "guid",
        type = GraphQLString.type.notNull()
    )
    .build(),
	CompiledField.Builder(
        name = "scalableLogo",
        type = ScalableLogo.type.notNull()
    )
    .selections(scalableLogo)
    .build(),
	CompiledField.Builder(
        name = "epgEntries",
        type = EpgList.type
    )
    .arguments(listOf(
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
    ))
    .selections(epgEntries)
    .build(),
	CompiledField.Builder(
        name = "art",
        type = ArtList.type.notNull()
    )
    .selections(art)
    .build()
  )

  /**
   * For a returned entity that is not a Broadcast, only __typename is selected, so the caller sees
   * the type name with none of the broadcast fields.
   */
  private val entityBroadcast: List<CompiledSelection> = listOf(
	CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
    )
    .build(),
	CompiledFragment.Builder(
        typeCondition = "Broadcast",
        possibleTypes = listOf("Broadcast")
    )
    .selections(onBroadcast)
    .build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "entity",
        type = Entity.type
    )
    .arguments(listOf(
        CompiledArgument.Builder(
            name = "guid",
            value = CompiledVariable("guid")
        ).build()
    ))
    .selections(entityBroadcast)
    .build()
  )
}
