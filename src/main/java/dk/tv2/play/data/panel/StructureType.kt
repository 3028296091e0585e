/*
 * Lists twelve structure kinds, such as tiles, panels, decks and a menu section; it is Parcelable,
 * so one value can be written into a Parcel.
 */
package dk.tv2.play.data.panel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class StructureType: Parcelable{
    TILE_VIEW,
    SLIDE_PANEL,
    STACK_PANEL,
    FILTER_PANEL,
    SEARCH_PANEL,
    FOCUS_DECK,
    CONTINUE_DECK,
    FAVORITES_PANEL,
    CHANNEL_NAVIGATION_DECK,
    CATEGORY_NAVIGATION_DECK,
    MENU_SECTION,
    CONTINUE_DECK_PROGRAM_PAGE
}
