/*
 * Describes, as a tree of Apollo compiled selections, which fields a page query asks for and how
 * its response is read. The tree starts at __root, which selects page(path, platform). It descends
 * through the page's structures, capped by the structureLimit variable, to each structure node.
 * There, __typename decides which of the type-specific inline fragments apply. Each private list
 * is a subtree used by a list declared further down, so the object's properties are initialized
 * leaves first and must keep that top-to-bottom order. The art and shared structure fields come
 * from the imported fragment selections.
 */
package dk.tv2.play.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import dk.tv2.play.fragments.fragment.selections.artFragmentSelections
import dk.tv2.play.fragments.fragment.selections.structureFragmentSelections
import dk.tv2.play.type.Art
import dk.tv2.play.type.ArtList
import dk.tv2.play.type.GraphQLBoolean
import dk.tv2.play.type.GraphQLString
import dk.tv2.play.type.Link
import dk.tv2.play.type.Page
import dk.tv2.play.type.Structure
import dk.tv2.play.type.StructureList
import dk.tv2.play.type.Teaser

object Play_android_structuresQuerySelections {
  /**
   * Each background image gets __typename plus the art fragment. The fragment applies only when
   * the typename is exactly "Art".
   */
  private val __nodes1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "Art",
      possibleTypes = listOf("Art")
    )
    .selections(artFragmentSelections.__root)
    .build()
  )

  /**
   * Image list inside a focus deck. Only list() is applied, so both the nodes list and its entries
   * may be null.
   */
  private val __backgroundImages: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "nodes",
      type = Art.type.list()
    )
    .selections(__nodes1)
    .build()
  )

  /**
   * Entry selection for the nested structure of a focus deck. The shared structure fragment is
   * matched when __typename is any of the eleven listed types; any other typename yields only
   * __typename.
   */
  private val __nodes2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "Structure",
      possibleTypes = listOf("CategoryNavigationDeckStructure", "ChannelNavigationDeckStructure",
          "ContinueWatchingStructure", "ContinueWatchingStructureForKids",
          "FavoritePanelStructure", "FilterPanelStructure", "FocusDeckStructure",
          "SearchPanelStructure", "SlidePanelStructure", "StackPanelStructure",
          "TileViewStructure")
    )
    .selections(structureFragmentSelections.__root)
    .build()
  )

  /**
   * Unlike the image list, this nodes list is declared non-null, though its entries may still be
   * null.
   */
  private val __structures1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "nodes",
      type = Structure.type.list().notNull()
    )
    .selections(__nodes2)
    .build()
  )

  /**
   * Only the path of the page that a focus deck's link points to.
   */
  private val __page1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "path",
      type = GraphQLString.type
    )
    .build()
  )

  /**
   * A focus deck's link: its title and the path of its target page, both nullable.
   */
  private val __link: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "page",
      type = Page.type
    )
    .selections(__page1)
    .build()
  )

  /**
   * Fields read only for nodes whose __typename is FocusDeckStructure. backgroundImages is the one
   * field here declared non-null. The nested structures field passes the fixed arguments limit 1
   * and offset 0, so it asks for at most the first structure whatever structureLimit is.
   */
  private val __onFocusDeckStructure: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "overlayImageUrl",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "backgroundColor",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "textColor",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "backgroundImages",
      type = ArtList.type.notNull()
    )
    .selections(__backgroundImages)
    .build(),
    CompiledField.Builder(
      name = "structures",
      type = StructureList.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "limit",
        value = 1
      ).build(),
      CompiledArgument.Builder(
        name = "offset",
        value = 0
      ).build()
    ))
    .selections(__structures1)
    .build(),
    CompiledField.Builder(
      name = "link",
      type = Link.type
    )
    .selections(__link)
    .build()
  )

  /**
   * The same single path field as __page1, held in its own list for the stack panel's link.
   */
  private val __page2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "path",
      type = GraphQLString.type
    )
    .build()
  )

  /**
   * A stack panel's link: its nullable title and its target page's path.
   */
  private val __link1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "page",
      type = Page.type
    )
    .selections(__page2)
    .build()
  )

  /**
   * Selected when __typename is StackPanelStructure. Such a node also matches the shared Structure
   * fragment in __nodes, so it receives both selection sets.
   */
  private val __onStackPanelStructure: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "link",
      type = Link.type
    )
    .selections(__link1)
    .build()
  )

  /**
   * Target page path for each category deck teaser.
   */
  private val __page3: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "path",
      type = GraphQLString.type
    )
    .build()
  )

  /**
   * Category deck teaser fields: title, accessibilityTitle, the target page path and teaserImage,
   * all nullable.
   */
  private val __onPageTeaser: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "accessibilityTitle",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "page",
      type = Page.type
    )
    .selections(__page3)
    .build(),
    CompiledField.Builder(
      name = "teaserImage",
      type = GraphQLString.type
    )
    .build()
  )

  /**
   * Every teaser yields __typename, but the fields above are read only when it equals PageTeaser.
   * Other teaser kinds carry just their typename.
   */
  private val __teasers: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "PageTeaser",
      possibleTypes = listOf("PageTeaser")
    )
    .selections(__onPageTeaser)
    .build()
  )

  /**
   * Selected for CategoryNavigationDeckStructure nodes: a title and a nullable list of teasers.
   */
  private val __onCategoryNavigationDeckStructure: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "teasers",
      type = Teaser.type.list()
    )
    .selections(__teasers)
    .build()
  )

  /**
   * Target page path for each channel deck teaser.
   */
  private val __page4: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "path",
      type = GraphQLString.type
    )
    .build()
  )

  /**
   * Channel deck teasers add backgroundPoster and the boolean hiddenTitle to the category teaser
   * fields.
   */
  private val __onPageTeaser1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "accessibilityTitle",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "teaserImage",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "backgroundPoster",
      type = GraphQLString.type
    )
    .build(),
    CompiledField.Builder(
      name = "hiddenTitle",
      type = GraphQLBoolean.type
    )
    .build(),
    CompiledField.Builder(
      name = "page",
      type = Page.type
    )
    .selections(__page4)
    .build()
  )

  /**
   * The same PageTeaser gating as __teasers, but applied to the channel deck teaser fields.
   */
  private val __teasers1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "PageTeaser",
      possibleTypes = listOf("PageTeaser")
    )
    .selections(__onPageTeaser1)
    .build()
  )

  /**
   * Channel decks select only their teasers, with no title, unlike category decks.
   */
  private val __onChannelNavigationDeckStructure: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "teasers",
      type = Teaser.type.list()
    )
    .selections(__teasers1)
    .build()
  )

  /**
   * Per-node selection for the page's structures; each fragment is checked on its own, so one node
   * can match several. "FocusDeckStructure" gets __onFocusDeckStructure plus the shared structure
   * fragment, since that name is in both lists. "TileViewStructure" matches only the shared
   * fragment. A name in no list keeps only __typename.
   */
  private val __nodes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "FocusDeckStructure",
      possibleTypes = listOf("FocusDeckStructure")
    )
    .selections(__onFocusDeckStructure)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "StackPanelStructure",
      possibleTypes = listOf("StackPanelStructure")
    )
    .selections(__onStackPanelStructure)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "Structure",
      possibleTypes = listOf("CategoryNavigationDeckStructure", "ChannelNavigationDeckStructure",
          "ContinueWatchingStructure", "ContinueWatchingStructureForKids",
          "FavoritePanelStructure", "FilterPanelStructure", "FocusDeckStructure",
          "SearchPanelStructure", "SlidePanelStructure", "StackPanelStructure",
          "TileViewStructure")
    )
    .selections(structureFragmentSelections.__root)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "CategoryNavigationDeckStructure",
      possibleTypes = listOf("CategoryNavigationDeckStructure")
    )
    .selections(__onCategoryNavigationDeckStructure)
    .build(),
    CompiledFragment.Builder(
      typeCondition = "ChannelNavigationDeckStructure",
      possibleTypes = listOf("ChannelNavigationDeckStructure")
    )
    .selections(__onChannelNavigationDeckStructure)
    .build()
  )

  /**
   * The page's structure nodes, as a non-null list whose entries may still be null.
   */
  private val __structures: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "nodes",
      type = Structure.type.list().notNull()
    )
    .selections(__nodes)
    .build()
  )

  /**
   * The page's structures, limited by the structureLimit variable at request time. No offset is
   * passed here, unlike the nested focus deck field.
   */
  private val __page: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "structures",
      type = StructureList.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "limit",
        value = CompiledVariable("structureLimit")
      ).build()
    ))
    .selections(__structures)
    .build()
  )

  /**
   * Public entry point: selects a nullable page, with path and platform bound to the query
   * variables of the same names. Every lower selection hangs off __page.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "page",
      type = Page.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "path",
        value = CompiledVariable("path")
      ).build(),
      CompiledArgument.Builder(
        name = "platform",
        value = CompiledVariable("platform")
      ).build()
    ))
    .selections(__page)
    .build()
  )
}
