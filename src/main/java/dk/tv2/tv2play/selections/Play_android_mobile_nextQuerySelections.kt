/*
 * Describes a query that looks up an entity by the guid variable and, only when the entity is an
 * Episode, reads its next episode through the shared shallow episode fragment. The lists are built
 * from the innermost level outward: next feeds onEpisode, onEpisode feeds entity, and entity feeds
 * __root.
 */
package dk.tv2.tv2play.selections

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import dk.tv2.tv2play.fragments.fragment.selections.shallowEpisodeFragmentSelections
import dk.tv2.tv2play.type.Entity
import dk.tv2.tv2play.type.Episode
import dk.tv2.tv2play.type.GraphQLString

@StabilityInferred(parameters = 0)
object Play_android_mobile_nextQuerySelections {
  /**
   * Declared above onEpisode because object properties initialize top to bottom, so moving it
   * below would have onEpisode read it before it is set.
   */
  private val next: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "Episode",
      possibleTypes = listOf("Episode")
    )
    .selections(shallowEpisodeFragmentSelections.__root)
    .build()
  )

  private val onEpisode: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "next",
      type = Episode.type
    )
    .selections(next)
    .build()
  )

  /**
   * __typename is requested so the Episode fragment can be matched against the returned type; for
   * any other entity type only __typename is read.
   */
  private val entity: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "Episode",
      possibleTypes = listOf("Episode")
    )
    .selections(onEpisode)
    .build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "entity",
      type = Entity.type
    )
    .arguments(listOf(
      CompiledArgument.Builder("guid", CompiledVariable("guid")).build()
    ))
    .selections(entity)
    .build()
  )
}
