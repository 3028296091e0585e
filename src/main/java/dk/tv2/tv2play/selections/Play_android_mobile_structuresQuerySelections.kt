/*
 * Describes, as data, the selection tree of the page structures query for Apollo's runtime:
 * page(path, platform) leads to structures(limit: structureLimit), whose nodes are told apart by
 * __typename. Every node gets the shared structure fragment. Focus decks add colours, texts,
 * background art, a one-item nested structure list and a link; stack panels add a link; category
 * and channel navigation decks add page teasers. Lists are declared leaf first and read upward to
 * __root, because object properties initialize in textual order and a list referenced before its
 * declaration would still be null.
 */
package dk.tv2.tv2play.selections

import androidx.compose.runtime.internal.StabilityInferred

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import dk.tv2.tv2play.fragments.fragment.selections.artFragmentSelections
import dk.tv2.tv2play.fragments.fragment.selections.structureFragmentSelections
import dk.tv2.tv2play.type.Art
import dk.tv2.tv2play.type.ArtList
import dk.tv2.tv2play.type.GraphQLBoolean
import dk.tv2.tv2play.type.GraphQLString
import dk.tv2.tv2play.type.Link
import dk.tv2.tv2play.type.Page
import dk.tv2.tv2play.type.Structure
import dk.tv2.tv2play.type.StructureList
import dk.tv2.tv2play.type.Teaser

@StabilityInferred(parameters = 0)
public object Play_android_mobile_structuresQuerySelections {
  /**
   * Each background art node carries __typename plus the shared art fragment, which applies only
   * when that name is Art.
   */
  private val __nodes1: List<CompiledSelection> = listOf(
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
   * Art.type.list() leaves both the nodes list and its elements nullable, unlike the non-null
   * backgroundImages field that holds it.
   */
  private val __backgroundImages: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "nodes",
      type = Art.type.list()
    ).selections(__nodes1).build()
  )

  /**
   * Same shape as the structure query's node selection: __typename decides whether the shared
   * structure fragment applies, here for the nested structure of a focus deck.
   */
  private val __nodes2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Structure",
      possibleTypes = listOf("CategoryNavigationDeckStructure", "ChannelNavigationDeckStructure",
          "ContinueWatchingStructure", "ContinueWatchingStructureForKids",
          "FavoritePanelStructure", "FilterPanelStructure", "FocusDeckStructure",
          "SearchPanelStructure", "SlidePanelStructure", "StackPanelStructure",
          "TileViewStructure")
    ).selections(
      selections = structureFragmentSelections.__root
    ).build()
  )

  /**
   * The nodes list itself is non-null, but its entries may be null.
   */
  private val __structures1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "nodes",
      type = Structure.type.list().notNull()
    ).selections(__nodes2).build()
  )

  /**
   * Like __page2, __page3 and __page4, this selects only path; each nesting place gets its own
   * list under a numbered name.
   */
  private val __page1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "path",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Link of a focus deck: a title and the path of the page it points to.
   */
  private val __link: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "page",
      type = Page.type
    ).selections(__page1).build()
  )

  /**
   * Applied only to nodes whose __typename is FocusDeckStructure. The nested structures field has
   * fixed arguments rather than variables, so with limit 1 and offset 0 at most the first nested
   * structure is returned, whatever structureLimit the outer list uses.
   */
  private val __onFocusDeckStructure: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "overlayImageUrl",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "backgroundColor",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "textColor",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "backgroundImages",
      type = ArtList.type.notNull()
    ).selections(__backgroundImages).build(),
    CompiledField.Builder(
      name = "structures",
      type = StructureList.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "limit",
        value = 1
      ).build(),
      CompiledArgument.Builder(
        name = "offset",
        value = 0
      ).build()
    )).selections(__structures1).build(),
    CompiledField.Builder(
      name = "link",
      type = Link.type
    ).selections(__link).build()
  )

  private val __page2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "path",
      type = GraphQLString.type
    ).build()
  )

  private val __link1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "page",
      type = Page.type
    ).selections(__page2).build()
  )

  /**
   * A stack panel adds only its link; its other fields come from the shared structure fragment in
   * __nodes.
   */
  private val __onStackPanelStructure: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "link",
      type = Link.type
    ).selections(__link1).build()
  )

  private val __page3: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "path",
      type = GraphQLString.type
    ).build()
  )

  private val __onPageTeaser: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "accessibilityTitle",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "page",
      type = Page.type
    ).selections(__page3).build(),
    CompiledField.Builder(
      name = "teaserImage",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Teasers of any other type come back with only __typename, since PageTeaser is the single
   * fragment here.
   */
  private val __teasers: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PageTeaser",
      possibleTypes = listOf("PageTeaser")
    ).selections(__onPageTeaser).build()
  )

  /**
   * Category decks add a title and a nullable list of nullable teasers.
   */
  private val __onCategoryNavigationDeckStructure: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "teasers",
      type = Teaser.type.list()
    ).selections(__teasers).build()
  )

  private val __page4: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "path",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Channel deck teasers ask for more than category ones: backgroundPoster and the hiddenTitle
   * flag besides title, accessibility title, image and page path.
   */
  private val __onPageTeaser1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "title",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "accessibilityTitle",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "teaserImage",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "backgroundPoster",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "hiddenTitle",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "page",
      type = Page.type
    ).selections(__page4).build()
  )

  private val __teasers1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PageTeaser",
      possibleTypes = listOf("PageTeaser")
    ).selections(__onPageTeaser1).build()
  )

  /**
   * Channel decks add only teasers, built from __teasers1.
   */
  private val __onChannelNavigationDeckStructure: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "teasers",
      type = Teaser.type.list()
    ).selections(__teasers1).build()
  )

  /**
   * Fragments are matched by __typename and can overlap: a FocusDeckStructure node matches both
   * its own fragment and the Structure fragment, so it gets both field sets, while a
   * TileViewStructure node matches only the Structure fragment and gets the shared fields alone.
   */
  private val __nodes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "FocusDeckStructure",
      possibleTypes = listOf("FocusDeckStructure")
    ).selections(__onFocusDeckStructure).build(),
    CompiledFragment.Builder(
      typeCondition = "StackPanelStructure",
      possibleTypes = listOf("StackPanelStructure")
    ).selections(__onStackPanelStructure).build(),
    CompiledFragment.Builder(
      typeCondition = "Structure",
      possibleTypes = listOf("CategoryNavigationDeckStructure", "ChannelNavigationDeckStructure",
          "ContinueWatchingStructure", "ContinueWatchingStructureForKids",
          "FavoritePanelStructure", "FilterPanelStructure", "FocusDeckStructure",
          "SearchPanelStructure", "SlidePanelStructure", "StackPanelStructure",
          "TileViewStructure")
    ).selections(
      selections = structureFragmentSelections.__root
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "CategoryNavigationDeckStructure",
      possibleTypes = listOf("CategoryNavigationDeckStructure")
    ).selections(__onCategoryNavigationDeckStructure).build(),
    CompiledFragment.Builder(
      typeCondition = "ChannelNavigationDeckStructure",
      possibleTypes = listOf("ChannelNavigationDeckStructure")
    ).selections(__onChannelNavigationDeckStructure).build()
  )

  /**
   * Top-level nodes: a non-null list with nullable entries, each resolved through __nodes.
   */
  private val __structures: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "nodes",
      type = Structure.type.list().notNull()
    ).selections(__nodes).build()
  )

  /**
   * The limit comes from the structureLimit variable at execution time; no offset is passed here,
   * unlike the nested focus-deck list.
   */
  private val __page: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "structures",
      type = StructureList.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "limit",
        value = CompiledVariable("structureLimit")
      ).build()
    )).selections(__structures).build()
  )

  /**
   * Root of the tree: a single page field looked up by the path and platform variables, both taken
   * from the operation's variables when the selections are walked.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "page",
      type = Page.type
    ).arguments(listOf(
      CompiledArgument.Builder(
        name = "path",
        value = CompiledVariable("path")
      ).build(),
      CompiledArgument.Builder(
        name = "platform",
        value = CompiledVariable("platform")
      ).build()
    )).selections(__page).build()
  )
}
