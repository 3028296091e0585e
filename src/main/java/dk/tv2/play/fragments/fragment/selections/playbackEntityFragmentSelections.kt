/*
 * Describes, as a static Apollo selection tree, the fields a playback entity fragment asks for. It
 * covers the shared Entity fields for any of eight concrete types, a product code, a nullable
 * season number, and a nested progress object whose fields come from progressFragmentSelections.
 */
package dk.tv2.play.fragments.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import dk.tv2.play.type.GraphQLInt
import dk.tv2.play.type.GraphQLString
import dk.tv2.play.type.Progress
import com.apollographql.apollo3.api.notNull

object playbackEntityFragmentSelections {
  /**
   * Declared above __root on purpose: object properties initialize top to bottom, so a later
   * declaration would still be null when __root reads it.
   */
  private val __progress: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(
      typeCondition = "Progress",
      possibleTypes = listOf("Progress")
    ).selections(progressFragmentSelections.__root).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(
      typeCondition = "Entity",
      possibleTypes = listOf("Broadcast", "Episode", "Event", "Movie", "Program", "Series",
          "SportingEvent", "Station")
    ).selections(entityFragmentSelections.__root).build(),
    CompiledField.Builder("whatsOnProductCode", GraphQLString.type).build(),
    CompiledField.Builder("seasonNumber", GraphQLInt.type).build(),
    CompiledField.Builder("progress", Progress.type)
    .selections(__progress)
    .build()
  )
}
