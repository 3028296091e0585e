/*
 * Declares the fields an episode selection reads from a GraphQL response, built as a tree of
 * compiled fields and fragments that the Apollo runtime can walk when it parses or caches the
 * data. Each private list is the child selection set of one object-valued field and is attached to
 * __root through selections(). Kotlin initializes object properties top to bottom, so every child
 * list sits above the list that uses it. If __root were moved higher, it would capture references
 * that are still null.
 */
package dk.tv2.play.fragments.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import dk.tv2.play.type.ContentProvider
import dk.tv2.play.type.EntityTeaser
import dk.tv2.play.type.GraphQLBoolean
import dk.tv2.play.type.GraphQLFloat
import dk.tv2.play.type.GraphQLInt
import dk.tv2.play.type.GraphQLString
import dk.tv2.play.type.Progress
import dk.tv2.play.type.References
import dk.tv2.play.type.Series

/**
 * Holds only read-only lists, which are built once when the object is first accessed.
 */
object shallowEpisodeFragmentSelections {
  /**
   * Child selection of contentProvider. guid is marked notNull, so a provider object that is
   * present in the data must carry it.
   */
  private val __contentProvider: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "guid",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * teaser selects only a nullable watermark string.
   */
  private val __teaser: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "watermark",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Both counters are nullable Int fields, so either may be absent even when the progress object
   * itself is present.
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

  private val __references: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "web",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Nests two levels: series → references → web. references and web are both required whenever
   * series is non-null.
   */
  private val __series: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "references",
      type = References.type.notNull()
    ).selections(
      selections = __references
    ).build()
  )

  /**
   * __typename comes first and is required, because the runtime compares it with possibleTypes to
   * decide whether the Entity fragment's fields apply. For example, an object typed "Episode" gets
   * them, but a type outside the eight listed names does not. The remaining fields are all
   * nullable at the top level.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Entity",
      possibleTypes = listOf("Broadcast", "Episode", "Event", "Movie", "Program", "Series", "SportingEvent", "Station")
    ).selections(
      selections = entityFragmentSelections.__root
    ).build(),
    CompiledField.Builder(
      name = "free",
      type = GraphQLBoolean.type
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
      name = "contentProvider",
      type = ContentProvider.type
    ).selections(
      selections = __contentProvider
    ).build(),
    CompiledField.Builder(
      name = "firstPublicationDate",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "teaser",
      type = EntityTeaser.type
    ).selections(
      selections = __teaser
    ).build(),
    CompiledField.Builder(
      name = "progress",
      type = Progress.type
    ).selections(
      selections = __progress
    ).build(),
    CompiledField.Builder(
      name = "series",
      type = Series.type
    ).selections(
      selections = __series
    ).build(),
    CompiledField.Builder(
      name = "availableEnd",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "duration",
      type = GraphQLInt.type
    ).build()
  )
}
