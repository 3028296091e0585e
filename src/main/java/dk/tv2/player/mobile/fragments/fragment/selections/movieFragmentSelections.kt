/*
 * Describes the selection tree for a movie-like entity. Shared entity fields come in through an
 * inline fragment, followed by synopsis, genres, tags, provider, guidance, publication date,
 * progress and two artwork lists. Some sub-selections are borrowed from other fragment objects
 * (entity, content provider and parental guidance) instead of being listed here, so editing those
 * objects changes this tree too. Private lists are children attached with selections(). They must
 * be declared before __root, because object properties initialize in order.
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

object movieFragmentSelections {
  private val genres: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "nodes",
      type = GraphQLString.type.list()
    ).build()
  )

  /**
   * __typename is requested next to the fragment so that the response can be matched against the
   * type condition. The only possible type is ContentProvider, so the borrowed fields apply
   * whenever the object is present.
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

  /**
   * This is the same pattern as contentProvider: a present ParentalGuidance object gets the shared
   * guidance fields merged in.
   */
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
   * art and art1, together with nodes and nodes1, have the same shape but are separate lists, one
   * for each aliased art field in __root. The nodes list and each node in it are nullable.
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
   * The Entity fragment applies only when __typename is one of the eight listed types. For Movie
   * it matches and entityFragmentSelections.__root is merged in; for any other name those fields
   * are skipped. Both art selections query one field with different ratio arguments, r16x9 and
   * r7x10. Each therefore needs its own alias, imageArt and posterArt, because GraphQL cannot
   * merge two fields that share a response name but take different arguments.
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
