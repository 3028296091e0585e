/*
 * Describes the query for the episode that follows the entity named by the guid variable. Two
 * Episode type checks nest: the entity must be an Episode for next to be selected, and next must
 * itself be an Episode to receive the shallow episode fragment's fields. At either level another
 * type yields only __typename. Child lists come first because the object initialises its
 * properties in order.
 */
package dk.tv2.play.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import dk.tv2.play.fragments.fragment.selections.shallowEpisodeFragmentSelections
import dk.tv2.play.type.Entity
import dk.tv2.play.type.Episode
import dk.tv2.play.type.GraphQLString

public object Play_android_nextQuerySelections {
  /**
   * The shared shallow episode fields, applied to next once its __typename is Episode.
   */
  private val __next: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Episode",
      possibleTypes = listOf("Episode")
    ).selections(shallowEpisodeFragmentSelections.__root).build()
  )

  private val __onEpisode: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "next",
      type = Episode.type
    ).selections(__next).build()
  )

  private val __entity: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Episode",
      possibleTypes = listOf("Episode")
    ).selections(__onEpisode).build()
  )

  /**
   * entity is nullable, so a guid that resolves to nothing gives a null entity and no next.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "entity",
      type = Entity.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "guid",
        value = CompiledVariable("guid")
      ).build()
    )).selections(__entity).build()
  )
}
