/*
 * Lists the plain fields that the Entity types share: identifiers, titles, artwork, a web
 * reference, and an optional referred entity with start and stop. Unlike the other selection
 * objects here, it has no __typename and no fragments. The broadcast, epg, episode and event
 * selections spread it inside an Entity fragment, which supplies that type check. The private
 * lists are nested sub-selections and are declared before __root so that they exist when it is
 * built.
 */
package dk.tv2.player.mobile.fragments.fragment.selections

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import dk.tv2.player.mobile.type.Art
import dk.tv2.player.mobile.type.ArtList
import dk.tv2.player.mobile.type.Entity
import dk.tv2.player.mobile.type.EntityType
import dk.tv2.player.mobile.type.GraphQLFloat
import dk.tv2.player.mobile.type.GraphQLID
import dk.tv2.player.mobile.type.GraphQLString
import dk.tv2.player.mobile.type.References
import dk.tv2.player.mobile.type.ReferredType

@StabilityInferred(parameters = 0)
public object entityFragmentSelections {
  /**
   * These are the fields of each art node. They are the same url and type pair as
   * __presentationArt, but kept as a separate list because they sit one level deeper, under
   * art.nodes.
   */
  private val __nodes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type
    ).build()
  )

  /**
   * The nodes list and its items may be null, although art itself is notNull in __root.
   */
  private val __art: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "nodes",
      type = Art.type.list()
    ).selections(
      selections = __nodes
    ).build()
  )

  /**
   * presentationArt is a single Art, not a list, so url and type sit directly under it.
   */
  private val __presentationArt: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type
    ).build()
  )

  /**
   * web is the only field of the non-null references object and is itself non-null, so both levels
   * must be present in a valid response.
   */
  private val __references: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "web",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Only guid and type of the referred entity are taken, so this list does not refer back to
   * __root.
   */
  private val __entity: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "guid",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = EntityType.type
    ).build()
  )

  /**
   * start and stop here are Floats, whereas an Epg entry's start and stop in epgFragmentSelections
   * are Ints.
   */
  private val __referred: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "entity",
      type = Entity.type
    ).selections(
      selections = __entity
    ).build(),
    CompiledField.Builder(
      name = "start",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "stop",
      type = GraphQLFloat.type
    ).build()
  )

  /**
   * Only id, art and references are notNull. Every other field may be null.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = EntityType.type
    ).build(),
    CompiledField.Builder(
      name = "guid",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "art",
      type = ArtList.type.notNull()
    ).selections(
      selections = __art
    ).build(),
    CompiledField.Builder(
      name = "presentationArt",
      type = Art.type
    ).selections(
      selections = __presentationArt
    ).build(),
    CompiledField.Builder(
      name = "presentationTitle",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "presentationSubtitle",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "references",
      type = References.type.notNull()
    ).selections(
      selections = __references
    ).build(),
    CompiledField.Builder(
      name = "referred",
      type = ReferredType.type
    ).selections(
      selections = __referred
    ).build()
  )
}
