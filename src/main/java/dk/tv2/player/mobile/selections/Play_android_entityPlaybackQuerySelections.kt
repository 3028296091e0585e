/*
 * Lays out the selection tree for the entity playback query, which requests two root fields for
 * the same guid: tracking, narrowed to VodTracking and filled by the VOD tracking fragment, and
 * entity, filled by the shallow reflected entity fragment. Both roots read one guid variable, so
 * tracking and entity always describe the same item in a single response.
 */
package dk.tv2.player.mobile.selections

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import dk.tv2.player.mobile.fragments.fragment.selections.shallowEntityReflectedFragmentSelections
import dk.tv2.player.mobile.fragments.fragment.selections.vodTrackingFragmentSelections
import dk.tv2.player.mobile.type.Entity
import dk.tv2.player.mobile.type.GraphQLString
import dk.tv2.player.mobile.type.TrackingObject

@StabilityInferred(parameters = 0)
object Play_android_entityPlaybackQuerySelections {
  private val __tracking = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "VodTracking",
      possibleTypes = listOf("VodTracking")
    ).selections(vodTrackingFragmentSelections.__root).build()
  )

  /**
   * The Entity fragment is an interface condition: its fields apply when __typename is one of the
   * eight listed possible types, for example Episode or Movie, and any other returned type gets
   * only __typename.
   */
  private val __entity = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Entity",
      possibleTypes = listOf("Broadcast", "Episode", "Event", "Movie", "Program", "Series", "SportingEvent", "Station")
    ).selections(shallowEntityReflectedFragmentSelections.__root).build()
  )

  /**
   * The two root fields are independent and either may be null.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "tracking",
      type = TrackingObject.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "guid",
        value = CompiledVariable("guid")
      ).build()
    ))
    .selections(__tracking)
    .build(),
    CompiledField.Builder(
      name = "entity",
      type = Entity.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "guid",
        value = CompiledVariable("guid")
      ).build()
    ))
    .selections(__entity)
    .build()
  )
}
