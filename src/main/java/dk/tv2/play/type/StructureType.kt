/*
 * Maps the GraphQL enum StructureType, which names panel, deck and view layouts, to Kotlin
 * constants; a raw string outside the twelve known names resolves to UNKNOWN__ rather than
 * throwing.
 */
package dk.tv2.play.type

import com.apollographql.apollo3.api.EnumType

enum class StructureType(val rawValue: String) {
    carouselpanel("carouselpanel"), 
    categorynavigationdeck("categorynavigationdeck"), 
    channelnavigationdeck("channelnavigationdeck"), 
    continuedeck("continuedeck"), 
    favoritepanel("favoritepanel"), 
    focusdeck("focusdeck"), 
    kidscontinuedeck("kidscontinuedeck"), 
    searchpanel("searchpanel"), 
    slidepanel("slidepanel"), 
    stackpanel("stackpanel"), 
    tileview("tileview"), 
    pageteasersearchpanel("pageteasersearchpanel"), 
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * The schema descriptor names the twelve known values in declaration order; UNKNOWN__ is
         * not part of this list.
         */
        val type: EnumType = EnumType(
                name = "StructureType",
                values = listOf("carouselpanel", "categorynavigationdeck", "channelnavigationdeck", "continuedeck",
                        "favoritepanel", "focusdeck", "kidscontinuedeck", "searchpanel", "slidepanel", "stackpanel",
                        "tileview", "pageteasersearchpanel")
                )

        /**
         * Scans the constants and matches rawValue exactly and case-sensitively, so "tileview"
         * gives tileview, while "TileView" or an unrecognised name gives UNKNOWN__.
         */
        fun safeValueOf(rawValue: String): StructureType {
            return values().firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
        }

        /**
         * Returns a new array of the twelve known constants, leaving out UNKNOWN__.
         */
        fun knownValues(): Array<StructureType> {
            return arrayOf(
          carouselpanel, 
          categorynavigationdeck, 
          channelnavigationdeck, 
          continuedeck, 
          favoritepanel, 
          focusdeck, 
          kidscontinuedeck, 
          searchpanel, 
          slidepanel, 
          stackpanel, 
          tileview, 
          pageteasersearchpanel)
        }
    }
}
