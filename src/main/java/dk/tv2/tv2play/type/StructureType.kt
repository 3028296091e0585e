/*
 * Maps the GraphQL enum StructureType to Kotlin constants, each carrying its raw string. The
 * EnumType descriptor and knownValues both list the twelve schema values in the same order and
 * leave out UNKNOWN__. By contrast, safeValueOf searches every constant, so a string not among the
 * twelve resolves to UNKNOWN__ instead of throwing.
 */
package dk.tv2.tv2play.type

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
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("StructureType", listOf(
        "carouselpanel",
        "categorynavigationdeck",
        "channelnavigationdeck",
        "continuedeck",
        "favoritepanel",
        "focusdeck",
        "kidscontinuedeck",
        "searchpanel",
        "slidepanel",
        "stackpanel",
        "tileview",
        "pageteasersearchpanel"
    ))

    /**
     * Callers that enumerate the real structure types get exactly twelve entries, and UNKNOWN__ is
     * never among them.
     */
    fun knownValues(): Array<StructureType> = arrayOf(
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
        pageteasersearchpanel
    )

    /**
     * Unlike valueOf, this returns UNKNOWN__ for an unmatched string such as "gridview"; matching
     * is exact and case-sensitive.
     */
    fun safeValueOf(rawValue: String) = values().firstOrNull { it.rawValue == rawValue } ?:
        UNKNOWN__
  }
}
