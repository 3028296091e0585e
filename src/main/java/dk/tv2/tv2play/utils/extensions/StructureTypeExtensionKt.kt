/*
 * Maps each panel structure type to a fixed lowercase name string.
 */
package dk.tv2.tv2play.utils.extensions

import dk.tv2.play.data.panel.StructureType

fun StructureType.getName(): String {
    // With no else branch, this when must cover every StructureType value, so adding a value fails
    // to compile until it is mapped here.
    return when (this) {
        StructureType.TILE_VIEW -> "tileview"
        StructureType.SLIDE_PANEL -> "slidepanel"
        StructureType.STACK_PANEL -> "stackpanel"
        StructureType.FOCUS_DECK -> "focusdeck"
        StructureType.FAVORITES_PANEL -> "favoritepanel"
        StructureType.CATEGORY_NAVIGATION_DECK -> "categorynavigationdeck"
        StructureType.CHANNEL_NAVIGATION_DECK -> "channelnavigationdeck"
        StructureType.FILTER_PANEL -> "filterpanel"
        StructureType.SEARCH_PANEL -> "searchpanel"
        StructureType.MENU_SECTION -> "menusection"
        StructureType.CONTINUE_DECK -> "continuedeck"
        // This is the only name that contains a space.
        StructureType.CONTINUE_DECK_PROGRAM_PAGE -> "continuedeck programpage"
    }
}
