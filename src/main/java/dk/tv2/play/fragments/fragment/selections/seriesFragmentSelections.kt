/*
 * Lists, as a static Apollo selection tree, the fields the series fragment requests. These are the
 * common Entity fields, series metadata such as counts and favorite state, a content provider with
 * title and logo, and nested parental guidance, details view and playback entity objects. Nested
 * objects are private lists declared before __root, which reads them during initialization, and
 * most of them delegate to another fragment's selection object.
 */
package dk.tv2.play.fragments.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import dk.tv2.play.type.ContentProvider
import dk.tv2.play.type.Entity
import dk.tv2.play.type.EntityDetailsView
import dk.tv2.play.type.GraphQLBoolean
import dk.tv2.play.type.GraphQLFloat
import dk.tv2.play.type.GraphQLInt
import dk.tv2.play.type.GraphQLString
import dk.tv2.play.type.ParentalGuidance
import dk.tv2.play.type.ScalableLogo
import dk.tv2.play.type.StringList
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

/**
 * Holds only lists built once, when the object is first accessed.
 */
object seriesFragmentSelections {
  /**
   * categories and genres both read the nodes list of nullable strings from a StringList.
   */
  private val __categories: List<CompiledSelection> = listOf(
    CompiledField.Builder("nodes", GraphQLString.type.list()).build()
  )

  private val __genres: List<CompiledSelection> = listOf(
    CompiledField.Builder("nodes", GraphQLString.type.list()).build()
  )

  /**
   * Parental guidance fields apply only when __typename is ParentalGuidance.
   */
  private val __parentalGuidance: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(
      typeCondition = "ParentalGuidance",
      possibleTypes = listOf("ParentalGuidance")
    ).selections(parentalGuidanceFragmentSelections.__root).build()
  )

  private val __scalableLogo: List<CompiledSelection> = listOf(
    CompiledField.Builder("regular", GraphQLString.type.notNull()).build()
  )

  /**
   * The provider's guid and logo are typed non-null and its title nullable; the logo only asks for
   * the regular variant.
   */
  private val __contentProvider: List<CompiledSelection> = listOf(
    CompiledField.Builder("guid", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("title", GraphQLString.type).build(),
    CompiledField.Builder("scalableLogo",
        ScalableLogo.type.notNull()).selections(__scalableLogo).build()
  )

  private val __detailsView: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(
        typeCondition = "EntityDetailsView",
        possibleTypes = listOf("EntityDetailsView")
    ).selections(detailsViewFragmentSelections.__root).build()
  )

  /**
   * playbackEntity is typed as any Entity, but this fragment only lists Episode, so the playback
   * fields are selected only when the returned entity's __typename is Episode; for a Movie, say,
   * only __typename comes back.
   */
  private val __playbackEntity: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(
        typeCondition = "Episode",
        possibleTypes = listOf("Episode")
    ).selections(playbackEntityFragmentSelections.__root).build()
  )

  /**
   * Series is among the Entity fragment's eight possible types, so an object whose __typename is
   * Series picks up the entityFragmentSelections fields. Apart from __typename, seasonCount is the
   * only scalar typed non-null; episodeCount, isFavorite and the other scalars may be null.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(
      typeCondition = "Entity",
      possibleTypes = listOf("Broadcast", "Episode", "Event", "Movie", "Program", "Series",
          "SportingEvent", "Station")
    ).selections(entityFragmentSelections.__root).build(),
    CompiledField.Builder("synopsis", GraphQLString.type).build(),
    CompiledField.Builder("firstPublicationDate", GraphQLFloat.type).build(),
    CompiledField.Builder("episodeCount", GraphQLInt.type).build(),
    CompiledField.Builder("seasonCount", GraphQLInt.type.notNull()).build(),
    CompiledField.Builder("titleArt", GraphQLString.type).build(),
    CompiledField.Builder("categories", StringList.type).selections(__categories).build(),
    CompiledField.Builder("genres", StringList.type).selections(__genres).build(),
    CompiledField.Builder("parentalGuidance", ParentalGuidance.type)
        .selections(__parentalGuidance).build(),
    CompiledField.Builder("contentProvider", ContentProvider.type)
    .selections(__contentProvider).build(),
    CompiledField.Builder("isFavorite", GraphQLBoolean.type).build(),
    CompiledField.Builder("whatsOnProductCode", GraphQLString.type).build(),
    CompiledField.Builder("detailsView", EntityDetailsView.type).selections(__detailsView).build(),
    CompiledField.Builder("playbackEntity", Entity.type).selections(__playbackEntity).build()
  )
}
