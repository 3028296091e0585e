/*
 * Describes, as Apollo compiled selection sets, the fields a response to the single-EPG-broadcast
 * fragment holds, so the runtime can read and normalize it. The root asks for __typename, the
 * shared Entity fields for eight concrete entity types, a required scalableLogo, and epgEntries
 * cut to one entry. Each entry node carries __typename plus the fields from epgFragmentSelections.
 * The private lists are referenced from __root, so they must stay declared above it.
 */
package dk.tv2.play.fragments.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection

import dk.tv2.play.type.Epg
import dk.tv2.play.type.EpgList
import dk.tv2.play.type.GraphQLString
import dk.tv2.play.type.ScalableLogo
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object singleEpgBroadcastFragmentSelections {
  /**
   * Only the regular string is read from the logo, and it is non-null.
   */
  private val __scalableLogo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "regular",
        type = GraphQLString.type.notNull()
    ).build()
)

  /**
   * __typename is requested first so the runtime can check each node against the Epg type
   * condition before it applies the epgFragmentSelections fields.
   */
  private val __nodes: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "Epg",
            possibleTypes = listOf(
                "Epg"
            )
        ).selections(
            selections = epgFragmentSelections.__root
        ).build(),
    )

  /**
   * Neither the list nor its elements are marked notNull, so nodes may be absent and may contain
   * null entries.
   */
  private val __epgEntries: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "nodes",
        type = Epg.type.list()
    ).selections(
        __nodes).build()
)

  /**
   * Kotlin runs object property initializers top to bottom, so __root must stay below the private
   * lists it reads or it would capture nulls. The limit of 1 is a literal, not a variable, so at
   * most one EPG entry is requested whatever the calling operation passes.
   */
  val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "Entity",
            possibleTypes = listOf(
                "Broadcast",
                "Episode",
                "Event",
                "Movie",
                "Program",
                "Series",
                "SportingEvent",
                "Station"
            )
        ).selections(
            selections = entityFragmentSelections.__root
        ).build(),
        CompiledField.Builder(
            name = "scalableLogo",
            type = ScalableLogo.type.notNull()
        ).selections(
            selections = __scalableLogo
        ).build(),
        CompiledField.Builder(
            name = "epgEntries",
            type = EpgList.type
        ).arguments(listOf(CompiledArgument.Builder("limit", 1).build())).selections(
            selections = __epgEntries
        ).build(),
    )
}
