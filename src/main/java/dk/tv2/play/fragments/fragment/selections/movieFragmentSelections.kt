/*
 * Declares the selections of the movie fragment. It covers the shared entity fields, movie
 * scalars, nested genres, categories, content provider, parental guidance, progress and details
 * view, and the "art" field read twice with different ratio arguments. Parental guidance,
 * progress, details view and art nodes are expanded through other fragment objects' __root, while
 * the content provider's fields are named directly. The init block assigns each list before any
 * list that refers to it. That is why __scalableLogo comes before __contentProvider, and __nodes2
 * and __nodes3 come before __art and __art1.
 */
package dk.tv2.play.fragments.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import dk.tv2.play.type.Art
import dk.tv2.play.type.ArtList
import dk.tv2.play.type.ContentProvider
import dk.tv2.play.type.EntityDetailsView
import dk.tv2.play.type.GraphQLBoolean
import dk.tv2.play.type.GraphQLFloat
import dk.tv2.play.type.GraphQLInt
import dk.tv2.play.type.GraphQLString
import dk.tv2.play.type.ParentalGuidance
import dk.tv2.play.type.Progress
import dk.tv2.play.type.ScalableLogo
import dk.tv2.play.type.StringList

object movieFragmentSelections {
  /**
   * genres and categories each select only "nodes", a nullable list of strings, the same shape as
   * in the episode fragment.
   */
  private val __genres: List<CompiledSelection>

  private val __categories: List<CompiledSelection>

  private val __contentProvider: List<CompiledSelection>

  private val __parentalGuidance: List<CompiledSelection>

  private val __progress: List<CompiledSelection>

  private val __art: List<CompiledSelection>

  private val __art1: List<CompiledSelection>

  private val __detailsView: List<CompiledSelection>

  /**
   * The order of these declarations differs from the order of assignment; only the assignment
   * order in init decides which lists are ready when read.
   */
  private val __scalableLogo: List<CompiledSelection>

  private val __nodes2: List<CompiledSelection>

  private val __nodes3: List<CompiledSelection>

  val __root: List<CompiledSelection>

  init {
    __genres = listOf(
        CompiledField.Builder(
          name = "nodes",
          type = GraphQLString.type.list()
        ).build()
      )
    __categories = listOf(
        CompiledField.Builder(
          name = "nodes",
          type = GraphQLString.type.list()
        ).build()
      )
    // "regular" is declared non-null, as are scalableLogo and guid in the content provider list,
    // unlike most fields in this file.
    __scalableLogo = listOf(
        CompiledField.Builder(
          name = "regular",
          type = GraphQLString.type.notNull()
        ).build()
      )
    // The episode fragment reads the content provider through contentProviderFragmentSelections,
    // but this list names guid and scalableLogo directly, so changes to that fragment do not reach
    // movies.
    __contentProvider = listOf(
        CompiledField.Builder(
          name = "guid",
          type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
          name = "scalableLogo",
          type = ScalableLogo.type.notNull()
        ).selections(__scalableLogo).build()
      )
    __parentalGuidance = listOf(
        CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
          typeCondition = "ParentalGuidance",
          possibleTypes = listOf("ParentalGuidance")
        ).selections(parentalGuidanceFragmentSelections.__root).build()
      )
    __progress = listOf(
        CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
          typeCondition = "Progress",
          possibleTypes = listOf("Progress")
        ).selections(progressFragmentSelections.__root).build()
      )
    // __nodes2 and __nodes3 hold the same two entries, __typename and an Art fragment over
    // artFragmentSelections. Each is nested under its own art alias through __art or __art1.
    __nodes2 = listOf(
        CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
          typeCondition = "Art",
          possibleTypes = listOf("Art")
        ).selections(artFragmentSelections.__root).build()
      )
    // Each element of the nullable "nodes" list gets the Art fragment's selections. Elements may
    // also be null, since Art.type is wrapped only by list().
    __art = listOf(
        CompiledField.Builder(
          name = "nodes",
          type = Art.type.list()
        ).selections(__nodes2).build()
      )
    __nodes3 = listOf(
        CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
          typeCondition = "Art",
          possibleTypes = listOf("Art")
        ).selections(artFragmentSelections.__root).build()
      )
    __art1 = listOf(
        CompiledField.Builder(
          name = "nodes",
          type = Art.type.list()
        ).selections(__nodes3).build()
      )
    __detailsView = listOf(
        CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
          typeCondition = "EntityDetailsView",
          possibleTypes = listOf("EntityDetailsView")
        ).selections(detailsViewFragmentSelections.__root).build()
      )
    // Both "art" entries share one field name with different "ratio" arguments, "r16x9" and
    // "r7x10". GraphQL allows this only because each carries its own alias, imageArt and
    // posterArt, which also gives the two results separate keys. Both are declared notNull: apart
    // from __typename, they are the only required fields in this list.
    __root = listOf(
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
        ).selections(__genres).build(),
        CompiledField.Builder(
          name = "categories",
          type = StringList.type
        ).selections(__categories).build(),
        CompiledField.Builder(
          name = "contentProvider",
          type = ContentProvider.type
        ).selections(__contentProvider).build(),
        CompiledField.Builder(
          name = "firstPublicationDate",
          type = GraphQLFloat.type
        ).build(),
        CompiledField.Builder(
          name = "parentalGuidance",
          type = ParentalGuidance.type
        ).selections(__parentalGuidance).build(),
        CompiledField.Builder(
          name = "progress",
          type = Progress.type
        ).selections(__progress).build(),
        CompiledField.Builder(
          name = "art",
          type = ArtList.type.notNull()
        ).alias("imageArt").arguments(listOf(
              CompiledArgument.Builder(
                name = "ratio",
                value = "r16x9"
              ).build()
            )).selections(__art).build(),
        CompiledField.Builder(
          name = "art",
          type = ArtList.type.notNull()
        ).alias("posterArt").arguments(listOf(
              CompiledArgument.Builder(
                name = "ratio",
                value = "r7x10"
              ).build()
            )).selections(__art1).build(),
        CompiledField.Builder(
          name = "free",
          type = GraphQLBoolean.type
        ).build(),
        CompiledField.Builder(
          name = "duration",
          type = GraphQLInt.type
        ).build(),
        CompiledField.Builder(
          name = "whatsOnProductCode",
          type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
          name = "availableEnd",
          type = GraphQLFloat.type
        ).build(),
        CompiledField.Builder(
          name = "detailsView",
          type = EntityDetailsView.type
        ).selections(__detailsView).build()
      )
  }
}
