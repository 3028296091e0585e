/*
 * Describes the selection tree for a program entity, in the same layout as the movie selections.
 * It combines common entity fields from an inline fragment with synopsis, genres, tags, provider,
 * guidance, first publication date, viewing progress and two artwork variants. Fields of the
 * content provider, parental guidance and entity come from other selection objects' __root lists,
 * so changes there flow into this tree. Nested lists are wired in with selections() and must
 * precede __root, since the object's properties initialize from top to bottom.
 */
package dk.tv2.player.mobile.fragments.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import dk.tv2.player.mobile.type.Art
import dk.tv2.player.mobile.type.ArtList
import dk.tv2.player.mobile.type.ContentProvider
import dk.tv2.player.mobile.type.GraphQLFloat
import dk.tv2.player.mobile.type.GraphQLInt
import dk.tv2.player.mobile.type.GraphQLString
import dk.tv2.player.mobile.type.ParentalGuidance
import dk.tv2.player.mobile.type.Progress
import dk.tv2.player.mobile.type.StringList

object programFragmentSelections {
  private val genres: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "nodes",
      type = GraphQLString.type.list()
    ).build()
  )

  /**
   * Requesting __typename alongside the fragment lets the reader check the object's type against
   * ContentProvider before applying the provider fields shared from elsewhere.
   */
  private val contentProvider: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ContentProvider",
      possibleTypes = listOf("ContentProvider")
    ).selections(contentProviderFragmentSelections.__root).build()
  )

  private val parentalGuidance: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ParentalGuidance",
      possibleTypes = listOf("ParentalGuidance")
    ).selections(parentalGuidanceFragmentSelections.__root).build()
  )

  /**
   * position and duration are both nullable integers, so a program without progress data can still
   * be read.
   */
  private val progress: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "position",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "duration",
      type = GraphQLInt.type
    ).build()
  )

  private val nodes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type
    ).build()
  )

  /**
   * art/nodes and art1/nodes1 share one shape but stay separate, each backing one of the two
   * aliased art fields in __root. Both the list and its nodes may be null.
   */
  private val art: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "nodes",
      type = Art.type.list()
    ).selections(nodes).build()
  )

  private val nodes1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type
    ).build()
  )

  private val art1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "nodes",
      type = Art.type.list()
    ).selections(nodes1).build()
  )

  /**
   * Only the eight type names listed for the Entity fragment let the entity fields apply. A
   * Program response matches, while any other __typename skips them. The field art is requested
   * twice, with ratio r16x9 and r7x10, under the aliases imageArt and posterArt. Without distinct
   * aliases, the two would collide on one response name with conflicting arguments, which GraphQL
   * rejects.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Entity",
      possibleTypes = listOf("Broadcast", "Episode", "Event", "Movie", "Program", "Series", "SportingEvent", "Station")
    ).selections(entityFragmentSelections.__root).build(),
    CompiledField.Builder(
      name = "synopsis",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "genres",
      type = StringList.type
    ).selections(genres).build(),
    CompiledField.Builder(
      name = "tags",
      type = GraphQLString.type.list()
    ).build(),
    CompiledField.Builder(
      name = "contentProvider",
      type = ContentProvider.type
    ).selections(contentProvider).build(),
    CompiledField.Builder(
      name = "parentalGuidance",
      type = ParentalGuidance.type
    ).selections(parentalGuidance).build(),
    CompiledField.Builder(
      name = "firstPublicationDate",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "progress",
      type = Progress.type
    ).selections(progress).build(),
    CompiledField.Builder(
      name = "art",
      type = ArtList.type.notNull()
    ).alias("imageArt").arguments(listOf(
        CompiledArgument.Builder(
          name = "ratio",
          value = "r16x9"
        ).build()
      )).selections(art).build(),
    CompiledField.Builder(
      name = "art",
      type = ArtList.type.notNull()
    ).alias("posterArt").arguments(listOf(
        CompiledArgument.Builder(
          name = "ratio",
          value = "r7x10"
        ).build()
      )).selections(art1).build()
  )
}
