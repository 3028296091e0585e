/*
 * Builds StructureFragment values by hand through structure(), setting the server type and at most
 * one typed sub-fragment. Each result is mapped with toViewData. The tests check the panel class,
 * the title, structure id and entity list id read from the sub-fragment, and the app-side
 * structure type. The entity list always holds only a null node, so the choice of panel rests on
 * the type and the sub-fragment.
 */
package dk.tv2.play.mapper.entity

import dk.tv2.play.data.panel.Link
import dk.tv2.play.data.panel.Panel
import dk.tv2.play.data.panel.StructureType
import dk.tv2.play.fragments.fragment.StructureFragment
import dk.tv2.play.type.StructureType as ServerStructureType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Which panel a structure of the front page becomes, by its type when the entities don't decide.
 */
class StructureToViewDataMapperTest {

    /**
     * Every sub-fragment a test doesn't pass stays null, as in an answer that selected none of
     * them.
     */
    private fun structure(
        type: ServerStructureType?,
        stack: StructureFragment.OnStackPanelStructure? = null,
        tile: StructureFragment.OnTileViewStructure? = null,
        continueWatching: StructureFragment.OnContinueWatchingStructure? = null,
        kids: StructureFragment.OnContinueWatchingStructureForKids? = null,
        favorites: StructureFragment.OnFavoritePanelStructure? = null
    ) = StructureFragment(
        __typename = "Structure",
        type = type,
        entities = StructureFragment.Entities(nodes = listOf(null)),
        onChannelNavigationDeckStructure = null,
        onCategoryNavigationDeckStructure = null,
        onStackPanelStructure = stack,
        onTileViewStructure = tile,
        onFocusDeckStructure = null,
        onContinueWatchingStructure = continueWatching,
        onContinueWatchingStructureForKids = kids,
        onFavoritePanelStructure = favorites,
        onSearchPanelStructure = null
    )

    @Test
    fun structureTypeDecidesThePanelKind() {
        // Sub-fragments take, in order, the structure id, the entity list id, the title and a flag
        // that the favorites panel reports as personalized.
        val continueWatching = structure(
            ServerStructureType.continuedeck,
            continueWatching = StructureFragment.OnContinueWatchingStructure("s1", "list-1", "Fortsæt", true)
        ).toViewData()
        val kids = structure(
            ServerStructureType.kidscontinuedeck,
            kids = StructureFragment.OnContinueWatchingStructureForKids("s2", "list-2", "Børn", true)
        ).toViewData()
        val favorites = structure(
            ServerStructureType.favoritepanel,
            favorites = StructureFragment.OnFavoritePanelStructure("s3", "list-3", "Min liste", true)
        ).toViewData()
        val hero = structure(
            ServerStructureType.tileview,
            tile = StructureFragment.OnTileViewStructure("s4", "list-4", "Hero", false)
        ).toViewData()

        assertTrue(continueWatching is Panel.EntitiesPanel.ContinueWatchingPanel.MainContinueWatchingPanel)
        assertEquals(listOf("Fortsæt", "s1", "list-1"), listOf(continueWatching.title, continueWatching.structureID, continueWatching.entityListId))
        assertEquals(StructureType.CONTINUE_DECK, continueWatching.structureType)
        assertTrue(kids is Panel.EntitiesPanel.ContinueWatchingPanel.KidsContinueWatchingPanel)
        // Both continue-watching variants share CONTINUE_DECK on the app side; only the panel
        // class tells the kids panel apart.
        assertEquals(StructureType.CONTINUE_DECK, kids.structureType)
        assertTrue(favorites is Panel.EntitiesPanel.FavoritesPanel)
        assertEquals(listOf("Min liste", "s3", "list-3"), listOf(favorites.title, favorites.structureID, favorites.entityListId))
        assertTrue(favorites.personalized)
        // A tile view becomes a hero panel while keeping TILE_VIEW as its type.
        assertTrue(hero is Panel.EntitiesPanel.HeroPanel)
        assertEquals(StructureType.TILE_VIEW, hero.structureType)
    }

    @Test
    fun stackWithoutUsableEntitiesBecomesAnEpisodePanelWithItsLink() {
        val link = Link("Se alle", "/serier")

        // The stack's last argument is null here, and the link handed to toViewData ends up on the
        // panel.
        val panel = structure(
            ServerStructureType.stackpanel,
            stack = StructureFragment.OnStackPanelStructure("s5", "list-5", "Nyt", null)
        ).toViewData(link)

        assertTrue(panel is Panel.EntitiesPanel.EpisodePanel)
        assertEquals(listOf("Nyt", "s5", "list-5"), listOf(panel.title, panel.structureID, panel.entityListId))
        assertEquals(link, panel.link)
        // The lone null node leaves the panel with no entities at all.
        assertEquals(0, panel.entities.nodes.size)
        // A structure with neither a server type nor a sub-fragment still maps, and its type
        // defaults to STACK_PANEL.
        assertEquals(StructureType.STACK_PANEL, structure(null).toViewData().structureType)
    }
}
