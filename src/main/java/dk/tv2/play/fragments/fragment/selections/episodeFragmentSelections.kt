/*
 * Declares the selections of the episode fragment: the shared entity fields, then episode scalars
 * and several nested objects. Most nested objects are expanded only through another fragment
 * object's __root: shallow series, parental guidance, content provider, progress and details view.
 * Each of these is paired with a non-null __typename so that its type condition can be checked.
 * The init block fills the nested lists before __root, which reads them. Reading another object's
 * __root starts that object's own initialization on first access, so the referenced objects must
 * not read this one back during their own setup.
 */
package dk.tv2.play.fragments.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import dk.tv2.play.type.ContentProvider
import dk.tv2.play.type.EntityDetailsView
import dk.tv2.play.type.GraphQLBoolean
import dk.tv2.play.type.GraphQLFloat
import dk.tv2.play.type.GraphQLInt
import dk.tv2.play.type.GraphQLString
import dk.tv2.play.type.ParentalGuidance
import dk.tv2.play.type.Progress
import dk.tv2.play.type.Series
import dk.tv2.play.type.StringList

object episodeFragmentSelections {
  private val __series: List<CompiledSelection>

  /**
   * __genres and __categories are identical lists. Each holds one "nodes" field, a nullable list
   * of nullable strings under a StringList parent.
   */
  private val __genres: List<CompiledSelection>

  private val __categories: List<CompiledSelection>

  private val __parentalGuidance: List<CompiledSelection>

  private val __contentProvider: List<CompiledSelection>

  private val __progress: List<CompiledSelection>

  private val __detailsView: List<CompiledSelection>

  /**
   * __root is the only public member. Each private list exists only to be nested under one of its
   * fields.
   */
  val __root: List<CompiledSelection>

  init {
    // Each wrapper of this shape has two entries: __typename and a fragment whose single possible
    // type equals its type condition. The fragment therefore applies whenever the object itself is
    // present.
    __series = listOf(
        CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
          typeCondition = "Series",
          possibleTypes = listOf("Series")
        ).selections(shallowSeriesFragmentSelections.__root).build()
      )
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
    // movieFragmentSelections uses the same wrapper shape for parental guidance, progress and
    // details view, so a change to one of these shared fragments reaches both.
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
    // Content provider here goes through contentProviderFragmentSelections, while
    // movieFragmentSelections names guid and scalableLogo directly, so a change to one does not
    // affect the other.
    __contentProvider = listOf(
        CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
          typeCondition = "ContentProvider",
          possibleTypes = listOf("ContentProvider")
        ).selections(contentProviderFragmentSelections.__root).build()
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
    // An episode whose __typename is one of the eight Entity types gets entityFragmentSelections
    // merged into the same object as the fields below. Besides __typename, "watched" is the only
    // field declared notNull here. Every other scalar and object, including seasonNumber and
    // episodeNumber, is nullable.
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
          name = "series",
          type = Series.type
        ).selections(__series).build(),
        CompiledField.Builder(
          name = "genres",
          type = StringList.type
        ).selections(__genres).build(),
        CompiledField.Builder(
          name = "categories",
          type = StringList.type
        ).selections(__categories).build(),
        CompiledField.Builder(
          name = "synopsis",
          type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
          name = "seriesGuid",
          type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
          name = "seriesTitle",
          type = GraphQLString.type
        ).build(),
        CompiledField.Builder(
          name = "seasonNumber",
          type = GraphQLInt.type
        ).build(),
        CompiledField.Builder(
          name = "episodeNumber",
          type = GraphQLInt.type
        ).build(),
        CompiledField.Builder(
          name = "parentalGuidance",
          type = ParentalGuidance.type
        ).selections(__parentalGuidance).build(),
        CompiledField.Builder(
          name = "contentProvider",
          type = ContentProvider.type
        ).selections(__contentProvider).build(),
        CompiledField.Builder(
          name = "firstPublicationDate",
          type = GraphQLFloat.type
        ).build(),
        CompiledField.Builder(
          name = "progress",
          type = Progress.type
        ).selections(__progress).build(),
        CompiledField.Builder(
          name = "free",
          type = GraphQLBoolean.type
        ).build(),
        CompiledField.Builder(
          name = "watched",
          type = GraphQLBoolean.type.notNull()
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
