/*
 * Selects an Episode: the shared Entity fields plus series, season and episode numbering, tags,
 * content provider, parental guidance, first publication time and viewing progress. The three
 * private lists are the nested selections for the object-typed fields. They are declared before
 * __root so that they exist when it is built. Through __contentProvider, the tree reaches
 * contentProviderFragmentSelections and from there the full Broadcast selection, so one episode
 * result can carry Epg entries too.
 */
package dk.tv2.player.mobile.fragments.fragment.selections

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import dk.tv2.player.mobile.type.ContentProvider
import dk.tv2.player.mobile.type.GraphQLFloat
import dk.tv2.player.mobile.type.GraphQLInt
import dk.tv2.player.mobile.type.GraphQLString
import dk.tv2.player.mobile.type.ParentalGuidance
import dk.tv2.player.mobile.type.Progress

@StabilityInferred(parameters = 0)
public object episodeFragmentSelections {
  /**
   * __typename guards the ContentProvider fragment, so its fields apply only when the nested
   * object's type is ContentProvider.
   */
  private val __contentProvider: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ContentProvider",
      possibleTypes = listOf("ContentProvider")
    ).selections(
      selections = contentProviderFragmentSelections.__root
    ).build()
  )

  /**
   * This applies the same guard for ParentalGuidance. The fields themselves come from
   * parentalGuidanceFragmentSelections.__root.
   */
  private val __parentalGuidance: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ParentalGuidance",
      possibleTypes = listOf("ParentalGuidance")
    ).selections(
      selections = parentalGuidanceFragmentSelections.__root
    ).build()
  )

  /**
   * position and duration are both nullable Ints, selected directly with no fragment and no
   * __typename check.
   */
  private val __progress: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "position",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "duration",
      type = GraphQLInt.type
    ).build()
  )

  /**
   * tags here is a plain nullable list of nullable strings, while the broadcast and event
   * selections take tags through tagsFragmentSelections instead. firstPublicationDate is selected
   * as a Float.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Entity",
      possibleTypes = listOf("Broadcast", "Episode", "Event", "Movie", "Program", "Series",
        "SportingEvent", "Station")
    ).selections(
      selections = entityFragmentSelections.__root
    ).build(),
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
      name = "tags",
      type = GraphQLString.type.list()
    ).build(),
    CompiledField.Builder(
      name = "contentProvider",
      type = ContentProvider.type
    ).selections(
      selections = __contentProvider
    ).build(),
    CompiledField.Builder(
      name = "parentalGuidance",
      type = ParentalGuidance.type
    ).selections(
      selections = __parentalGuidance
    ).build(),
    CompiledField.Builder(
      name = "firstPublicationDate",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "progress",
      type = Progress.type
    ).selections(
      selections = __progress
    ).build()
  )
}
