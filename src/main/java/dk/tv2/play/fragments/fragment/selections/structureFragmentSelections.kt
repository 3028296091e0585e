/*
 * Describes, as Apollo compiled selection sets, what a structure fragment reads from the response.
 * The root asks for __typename and the nullable type enum, then adds one inline fragment for each
 * of nine structure types, and each fragment selects id, entityList, title and personalized. It
 * ends with an entities connection whose limit, offset and sort come from operation variables
 * while onlyDownloadable is fixed to true. Each entity node gets __typename plus the
 * shallowEntityReflectedFragmentSelections fields. All private lists sit above __root because
 * object initializers run in order.
 */
package dk.tv2.play.fragments.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

import dk.tv2.play.type.Entity
import dk.tv2.play.type.EntityList
import dk.tv2.play.type.GraphQLBoolean
import dk.tv2.play.type.GraphQLID
import dk.tv2.play.type.GraphQLString
import dk.tv2.play.type.StructureType
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object structureFragmentSelections {
  /**
   * Only id is non-null here; entityList, title and personalized may come back null. The nine
   * per-type lists hold the same four fields but are separate values, so editing one changes only
   * that structure type's selection.
   */
  private val __onChannelNavigationDeckStructure: List<CompiledSelection> = listOf(
    CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
            name = "entityList",
            type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
            name = "title",
            type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
            name = "personalized",
            type = GraphQLBoolean.type
    ).build(),
)

  /**
   * Applied only when the runtime __typename is CategoryNavigationDeckStructure.
   */
  private val __onCategoryNavigationDeckStructure: List<CompiledSelection> = listOf(
    CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
            name = "entityList",
            type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
            name = "title",
            type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
            name = "personalized",
            type = GraphQLBoolean.type
    ).build(),
)

  /**
   * Applied only for StackPanelStructure objects; same four fields as the other structure types.
   */
  private val __onStackPanelStructure: List<CompiledSelection> = listOf(
    CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
            name = "entityList",
            type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
            name = "title",
            type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
            name = "personalized",
            type = GraphQLBoolean.type
    ).build(),
)

  /**
   * Applied only for TileViewStructure objects.
   */
  private val __onTileViewStructure: List<CompiledSelection> = listOf(
    CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
            name = "entityList",
            type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
            name = "title",
            type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
            name = "personalized",
            type = GraphQLBoolean.type
    ).build(),
)

  /**
   * Applied only for FocusDeckStructure objects.
   */
  private val __onFocusDeckStructure: List<CompiledSelection> = listOf(
    CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
            name = "entityList",
            type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
            name = "title",
            type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
            name = "personalized",
            type = GraphQLBoolean.type
    ).build(),
)

  /**
   * Applied only for ContinueWatchingStructure; the kids variant below is a distinct type
   * condition and does not match here.
   */
  private val __onContinueWatchingStructure: List<CompiledSelection> = listOf(
    CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
            name = "entityList",
            type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
            name = "title",
            type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
            name = "personalized",
            type = GraphQLBoolean.type
    ).build(),
)

  /**
   * Applied only when __typename is exactly ContinueWatchingStructureForKids.
   */
  private val __onContinueWatchingStructureForKids: List<CompiledSelection> = listOf(
    CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
            name = "entityList",
            type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
            name = "title",
            type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
            name = "personalized",
            type = GraphQLBoolean.type
    ).build(),
)

  /**
   * Applied only for FavoritePanelStructure objects.
   */
  private val __onFavoritePanelStructure: List<CompiledSelection> = listOf(
    CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
            name = "entityList",
            type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
            name = "title",
            type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
            name = "personalized",
            type = GraphQLBoolean.type
    ).build(),
)

  /**
   * Applied only for SearchPanelStructure objects, the last of the nine type conditions in __root.
   */
  private val __onSearchPanelStructure: List<CompiledSelection> = listOf(
    CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
            name = "entityList",
            type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
            name = "title",
            type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
            name = "personalized",
            type = GraphQLBoolean.type
    ).build(),
)

  /**
   * Each entity node asks for __typename so the runtime can decide whether the Entity fragment
   * applies. Only the eight listed concrete types get the shallowEntityReflectedFragmentSelections
   * fields; a node of any other type yields just its __typename.
   */
  private val __nodes: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "Entity",
            possibleTypes = listOf(
                "Broadcast",
                "Episode",
                "Event",
                "Movie",
                "Program",
                "Series",
                "SportingEvent",
                "Station"
            )
        ).selections(
            selections = shallowEntityReflectedFragmentSelections.__root
        ).build(),
    )

  /**
   * nodes is a nullable list of nullable Entity values, so both the list and its entries can be
   * null.
   */
  private val __entities: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "nodes",
        type = Entity.type.list()
    ).selections(
        __nodes).build()
)

  /**
   * A structure whose __typename matches none of the nine conditions still yields __typename and
   * type plus entities, because those sit outside every fragment. The entities arguments limit,
   * offset and sort are CompiledVariable references, so the enclosing operation must declare
   * structureEntityLimit, structureEntityOffset and structureEntitySort. Their values are taken
   * from the operation's variables when it runs. For example, with structureEntityLimit 10 and
   * structureEntityOffset 20, limit resolves to 10 and offset to 20. onlyDownloadable is the
   * literal true and cannot be changed through variables.
   */
  val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "type",
            type = StructureType.type
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "ChannelNavigationDeckStructure",
            possibleTypes = listOf(
                "ChannelNavigationDeckStructure"
            )
        ).selections(
            selections = __onChannelNavigationDeckStructure
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "CategoryNavigationDeckStructure",
            possibleTypes = listOf(
                "CategoryNavigationDeckStructure"
            )
        ).selections(
            selections = __onCategoryNavigationDeckStructure
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "StackPanelStructure",
            possibleTypes = listOf(
                "StackPanelStructure"
            )
        ).selections(
            selections = __onStackPanelStructure
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "TileViewStructure",
            possibleTypes = listOf(
                "TileViewStructure"
            )
        ).selections(
            selections = __onTileViewStructure
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "FocusDeckStructure",
            possibleTypes = listOf(
                "FocusDeckStructure"
            )
        ).selections(
            selections = __onFocusDeckStructure
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "ContinueWatchingStructure",
            possibleTypes = listOf(
                "ContinueWatchingStructure"
            )
        ).selections(
            selections = __onContinueWatchingStructure
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "ContinueWatchingStructureForKids",
            possibleTypes = listOf(
                "ContinueWatchingStructureForKids"
            )
        ).selections(
            selections = __onContinueWatchingStructureForKids
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "FavoritePanelStructure",
            possibleTypes = listOf(
                "FavoritePanelStructure"
            )
        ).selections(
            selections = __onFavoritePanelStructure
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "SearchPanelStructure",
            possibleTypes = listOf(
                "SearchPanelStructure"
            )
        ).selections(
            selections = __onSearchPanelStructure
        ).build(),
        CompiledField.Builder(
            name = "entities",
            type = EntityList.type
        ).arguments(listOf(CompiledArgument.Builder("limit",
                CompiledVariable("structureEntityLimit")).build(),
                CompiledArgument.Builder("offset",
                CompiledVariable("structureEntityOffset")).build(),
                CompiledArgument.Builder("onlyDownloadable", true).build(),
                CompiledArgument.Builder("sort",
                CompiledVariable("structureEntitySort")).build())).selections(
            selections = __entities
        ).build(),
    )
}
