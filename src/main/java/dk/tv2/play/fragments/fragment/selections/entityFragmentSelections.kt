/*
 * Describes, as a tree of Apollo compiled selections, the fields that one GraphQL fragment
 * requests for an entity object and for everything nested under it. __root is the only public
 * list. Every private list is a sub-selection plugged into a field or inline fragment further
 * down, so the tree is built bottom-up from the leaves to __root. Kotlin initializes the vals of
 * an object in declaration order, so each list must be declared before any list that references
 * it. If that order is broken, the reference would be null while the object is being initialized.
 */
package dk.tv2.play.fragments.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import dk.tv2.play.type.Art
import dk.tv2.play.type.ArtList
import dk.tv2.play.type.Entity
import dk.tv2.play.type.EntityDetailsView
import dk.tv2.play.type.EntityTeaser
import dk.tv2.play.type.EntityType
import dk.tv2.play.type.GraphQLFloat
import dk.tv2.play.type.GraphQLID
import dk.tv2.play.type.GraphQLString
import dk.tv2.play.type.References
import dk.tv2.play.type.ReferredType

/**
 * Exposes only __root; the private vals exist to build that one immutable tree once, on first
 * access to the object.
 */
object entityFragmentSelections {
  /**
   * Used under art.nodes for Broadcast: __typename is selected beside the Art-conditioned fragment
   * so the runtime can compare the concrete type with possibleTypes. For example, typename "Art"
   * matches, so artFragmentSelections.__root is applied.
   */
  private val __nodes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Art",
      possibleTypes = listOf("Art")
    ).selections(
      selections = artFragmentSelections.__root
    ).build()
  )

  /**
   * Each element of nodes may be null, and so may the list itself, because list() wraps a nullable
   * Art without notNull.
   */
  private val __art: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "nodes",
      type = Art.type.list()
    ).selections(
      selections = __nodes
    )
    .build()
  )

  /**
   * Same content as __nodes, but attached to the nullable presentationArt field rather than to
   * list elements.
   */
  private val __presentationArt: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Art",
      possibleTypes = listOf("Art")
    ).selections(
      selections = artFragmentSelections.__root
    ).build()
  )

  /**
   * Applied only when the entity's __typename is Broadcast. art is non-null (notNull on ArtList),
   * while presentationArt may be absent.
   */
  private val __onBroadcast: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "art",
      type = ArtList.type.notNull()
    ).selections(
      selections = __art
    )
    .build(),
    CompiledField.Builder(
      name = "presentationArt",
      type = Art.type
    ).selections(
      selections = __presentationArt
    )
    .build()
  )

  /**
   * Episode's copy of the art-node selection. The six per-type copies are separate vals, so a
   * change to the art selection must be repeated in every one of them.
   */
  private val __nodesEpisode: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Art",
      possibleTypes = listOf("Art")
    ).selections(
      selections = artFragmentSelections.__root
    ).build()
  )

  /**
   * Episode's nodes list, with the same nullability as __art: nullable list, nullable elements.
   */
  private val __artEpisode: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "nodes",
      type = Art.type.list()
    ).selections(
      selections = __nodesEpisode
    )
    .build()
  )

  /**
   * presentationArt sub-selection for Episode, identical in fields to __presentationArt.
   */
  private val __presentationArtEpisode: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Art",
      possibleTypes = listOf("Art")
    ).selections(
      selections = artFragmentSelections.__root
    ).build()
  )

  /**
   * Reached only through the Episode type condition in __root; it pairs the non-null art list with
   * the optional presentationArt.
   */
  private val __onEpisode: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "art",
      type = ArtList.type.notNull()
    ).selections(
      selections = __artEpisode
    )
    .build(),
    CompiledField.Builder(
      name = "presentationArt",
      type = Art.type
    ).selections(
      selections = __presentationArtEpisode
    )
    .build()
  )

  /**
   * Event's art-node selection: typename plus the Art fragment, mirroring __nodes.
   */
  private val __nodesEvent: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Art",
      possibleTypes = listOf("Art")
    ).selections(
      selections = artFragmentSelections.__root
    ).build()
  )

  /**
   * Event's nodes list under the non-null ArtList field.
   */
  private val __artEvent: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "nodes",
      type = Art.type.list()
    ).selections(
      selections = __nodesEvent
    )
    .build()
  )

  /**
   * Event's presentationArt sub-selection, kept separate from the other types' identical lists.
   */
  private val __presentationArtEvent: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Art",
      possibleTypes = listOf("Art")
    ).selections(
      selections = artFragmentSelections.__root
    ).build()
  )

  /**
   * Used when __typename is Event. Its structure matches __onBroadcast field for field.
   */
  private val __onEvent: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "art",
      type = ArtList.type.notNull()
    ).selections(
      selections = __artEvent
    )
    .build(),
    CompiledField.Builder(
      name = "presentationArt",
      type = Art.type
    ).selections(
      selections = __presentationArtEvent
    )
    .build()
  )

  /**
   * Movie's art-node selection, again __typename plus the Art-conditioned fragment.
   */
  private val __nodesMovie: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Art",
      possibleTypes = listOf("Art")
    ).selections(
      selections = artFragmentSelections.__root
    ).build()
  )

  /**
   * Movie's nodes list; an empty list or null elements are both allowed by the type.
   */
  private val __artMovie: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "nodes",
      type = Art.type.list()
    ).selections(
      selections = __nodesMovie
    )
    .build()
  )

  /**
   * Movie's presentationArt sub-selection.
   */
  private val __presentationArtMovie: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Art",
      possibleTypes = listOf("Art")
    ).selections(
      selections = artFragmentSelections.__root
    ).build()
  )

  /**
   * Applied when __typename is Movie. An object of any other type skips these two fields entirely.
   */
  private val __onMovie: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "art",
      type = ArtList.type.notNull()
    ).selections(
      selections = __artMovie
    )
    .build(),
    CompiledField.Builder(
      name = "presentationArt",
      type = Art.type
    ).selections(
      selections = __presentationArtMovie
    )
    .build()
  )

  /**
   * Program's art-node selection.
   */
  private val __nodesProgram: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Art",
      possibleTypes = listOf("Art")
    ).selections(
      selections = artFragmentSelections.__root
    ).build()
  )

  /**
   * Program's nodes list under art.
   */
  private val __artProgram: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "nodes",
      type = Art.type.list()
    ).selections(
      selections = __nodesProgram
    )
    .build()
  )

  /**
   * Program's presentationArt sub-selection.
   */
  private val __presentationArtProgram: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Art",
      possibleTypes = listOf("Art")
    ).selections(
      selections = artFragmentSelections.__root
    ).build()
  )

  /**
   * Used when __typename is Program, with the same art and presentationArt pair as the other five
   * types.
   */
  private val __onProgram: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "art",
      type = ArtList.type.notNull()
    ).selections(
      selections = __artProgram
    )
    .build(),
    CompiledField.Builder(
      name = "presentationArt",
      type = Art.type
    ).selections(
      selections = __presentationArtProgram
    )
    .build()
  )

  /**
   * Series' art-node selection.
   */
  private val __nodesSeries: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Art",
      possibleTypes = listOf("Art")
    ).selections(
      selections = artFragmentSelections.__root
    ).build()
  )

  /**
   * Series' nodes list under art.
   */
  private val __artSeries: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "nodes",
      type = Art.type.list()
    ).selections(
      selections = __nodesSeries
    )
    .build()
  )

  /**
   * Series' presentationArt sub-selection.
   */
  private val __presentationArtSeries: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Art",
      possibleTypes = listOf("Art")
    ).selections(
      selections = artFragmentSelections.__root
    ).build()
  )

  /**
   * Used when __typename is Series; it is the last of the six type-specific branches referenced
   * from __root.
   */
  private val __onSeries: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "art",
      type = ArtList.type.notNull()
    ).selections(
      selections = __artSeries
    )
    .build(),
    CompiledField.Builder(
      name = "presentationArt",
      type = Art.type
    ).selections(
      selections = __presentationArtSeries
    )
    .build()
  )

  /**
   * detailsView contributes only a nullable description, which is distinct from the root-level
   * description field.
   */
  private val __detailsView: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Watermark-only teaser, used inside referred.entity. It is deliberately smaller than the root
   * teaser, which spreads the full EntityTeaser fragment through __teaser1.
   */
  private val __teaser: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "watermark",
      type = GraphQLString.type
    ).build()
  )

  /**
   * The referred entity is selected shallowly (guid, type and a watermark teaser), so this branch
   * does not recurse into another full entity fragment.
   */
  private val __entity: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "guid",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = EntityType.type
    ).build(),
    CompiledField.Builder(
      name = "teaser",
      type = EntityTeaser.type
    ).selections(
      selections = __teaser
    )
    .build()
  )

  /**
   * Pairs the referred entity with nullable Float start and stop values; all three may be null.
   */
  private val __referred: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "entity",
      type = Entity.type
    ).selections(
      selections = __entity
    )
    .build(),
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
   * guid and web are notNull, so a response missing either one violates the selection's types;
   * whatson alone may be null.
   */
  private val __references: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "guid",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "web",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "whatson",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Root-level teaser: __typename plus an EntityTeaser-conditioned fragment that reuses
   * entityTeaserFragmentSelections.__root. Because a different selection applies at this depth,
   * the name carries a 1 to distinguish it from __teaser.
   */
  private val __teaser1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "EntityTeaser",
      possibleTypes = listOf("EntityTeaser")
    ).selections(
      selections = entityTeaserFragmentSelections.__root
    ).build()
  )

  /**
   * Fields listed directly apply to every entity. The six inline fragments add art and
   * presentationArt only when __typename equals their typeCondition. For example, a Movie gets the
   * shared fields plus __onMovie's fields, and a typename matching none of the six gets only the
   * shared fields. references is the only non-null object field here; tags is a nullable list of
   * nullable strings.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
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
    CompiledFragment.Builder(
      typeCondition = "Broadcast",
      possibleTypes = listOf("Broadcast")
    ).selections(
      selections = __onBroadcast
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Episode",
      possibleTypes = listOf("Episode")
    ).selections(
      selections = __onEpisode
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Event",
      possibleTypes = listOf("Event")
    ).selections(
      selections = __onEvent
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Movie",
      possibleTypes = listOf("Movie")
    ).selections(
      selections = __onMovie
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Program",
      possibleTypes = listOf("Program")
    ).selections(
      selections = __onProgram
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Series",
      possibleTypes = listOf("Series")
    ).selections(
      selections = __onSeries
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
      name = "detailsView",
      type = EntityDetailsView.type
    ).selections(
      selections = __detailsView
    )
    .build(),
    CompiledField.Builder(
      name = "referred",
      type = ReferredType.type
    ).selections(
      selections = __referred
    )
    .build(),
    CompiledField.Builder(
      name = "references",
      type = References.type.notNull()
    ).selections(
      selections = __references
    )
    .build(),
    CompiledField.Builder(
      name = "teaser",
      type = EntityTeaser.type
    ).selections(
      selections = __teaser1
    )
    .build(),
    CompiledField.Builder(
      name = "tags",
      type = GraphQLString.type.list()
    ).build()
  )
}
