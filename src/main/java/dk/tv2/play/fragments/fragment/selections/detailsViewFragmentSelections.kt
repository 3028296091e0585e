/*
 * Describes the fields requested for a details view: a label with text and background colour,
 * episode title, playback label and state, description, upcoming-episode label and a content-info
 * block. None of these fields is wrapped in notNull(), so every one of them may come back null.
 * The three private lists supply the sub-selections for label, contentInfo and its parts.
 */
package dk.tv2.play.fragments.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list

import dk.tv2.play.type.DetailsViewContentInfo
import dk.tv2.play.type.DetailsViewContentInfoPart
import dk.tv2.play.type.DetailsViewContentInfoPartType
import dk.tv2.play.type.EntityLabel
import dk.tv2.play.type.GraphQLString
import dk.tv2.play.type.PlaybackState

object detailsViewFragmentSelections {
  private val __label: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "text",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "backgroundColor",
      type = GraphQLString.type
    ).build()
  )

  private val __parts: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "type",
      type = DetailsViewContentInfoPartType.type
    ).build(),
    CompiledField.Builder(
      name = "value",
      type = GraphQLString.type
    ).build()
  )

  /**
   * parts uses list() over a nullable element type and the list itself is nullable, so both the
   * whole list and any single part may be null.
   */
  private val __contentInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "parts",
      type = DetailsViewContentInfoPart.type.list()
    ).selections(__parts).build(),
    CompiledField.Builder(
      name = "seperatorString",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Only label and contentInfo carry sub-selections; every other field here is requested without
   * nested fields.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "label",
      type = EntityLabel.type
    ).selections(__label).build(),
    CompiledField.Builder(
      name = "episodeTitle",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "contentInfo",
      type = DetailsViewContentInfo.type
    ).selections(__contentInfo).build(),
    CompiledField.Builder(
      name = "playbackLabel",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "playbackState",
      type = PlaybackState.type
    ).build(),
    CompiledField.Builder(
      name = "upcomingEpisodeLabel",
      type = GraphQLString.type
    ).build()
  )
}
