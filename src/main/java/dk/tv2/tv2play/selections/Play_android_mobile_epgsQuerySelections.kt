/*
 * Describes the selection tree of a query that loads several entities at once from the guids
 * variable. For each entity that is a Broadcast, it reads the same logo, art and date-bound
 * programme entries as the single-entity query. The path runs from entities to its nodes list,
 * then broadcastNodes, then onBroadcast, which branches into scalableLogo, art and epgEntries,
 * with each entry's nested entity reading entityFragmentSelections. Child lists are declared above
 * their users because object properties initialize in declaration order.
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
import dk.tv2.tv2play.type.EntityList
import dk.tv2.tv2play.type.Epg
import dk.tv2.tv2play.type.EpgList
import dk.tv2.tv2play.type.GraphQLInt
import dk.tv2.tv2play.type.GraphQLString
import dk.tv2.tv2play.type.ScalableLogo

@Suppress("ClassName", "REDUNDANT_PROJECTION", "RemoveRedundantBackticks", "SimpleRedundantLet", "UNCHECKED_CAST", "UnusedImport")
object Play_android_mobile_epgsQuerySelections {
  /**
   * Only the non-null regular string of the non-null logo is requested.
   */
  private val scalableLogo: List<CompiledSelection> = listOf(
	CompiledField.Builder(
        name = "regular",
        type = GraphQLString.type.notNull()
    )
    .build()
  )

  /**
   * Unlike the broadcast level, an entry's nested entity accepts all eight Entity types and takes
   * its fields from entityFragmentSelections.
   */
  private val entity: List<CompiledSelection> = listOf(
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
   * Every entry field is nullable, including start, stop and entity, so an entry may lack times or
   * an entity.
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
    .selections(entity)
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
   * nodes is a list without notNull, so both the list and its elements may be null.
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
   * Art nodes carry nullable url and type strings; the art field is non-null but its nodes list is
   * not.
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
   * The single date variable applies to every broadcast in the batch. limit 1000 and offset 0 are
   * fixed literals, so each broadcast gets the same paging values.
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
   * Nodes whose __typename is not Broadcast match no fragment and contribute only the type name.
   */
  private val broadcastNodes: List<CompiledSelection> = listOf(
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

  private val entities: List<CompiledSelection> = listOf(
	CompiledField.Builder(
        name = "nodes",
        type = Entity.type.list()
    )
    .selections(broadcastNodes)
    .build()
  )

  /**
   * guids is passed whole as one variable, and one entities field returns all requested entities
   * as nodes; both entities and its nodes list are nullable.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "entities",
        type = EntityList.type
    )
    .arguments(listOf(
        CompiledArgument.Builder(
            name = "guids",
            value = CompiledVariable("guids")
        ).build()
    ))
    .selections(entities)
    .build()
  )
}
