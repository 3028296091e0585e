/*
 * Names the kinds of play-options sheet, which are stored in parcels by constant name.
 */
package dk.tv2.tv2play.ui.epg.options

enum class EpgPlayOptionsBottomSheetType {
    ACTIVE_VOD,
    ACTIVE_NON_VOD,
    NON_VOD,
    VOD,
    PLAYED_VOD,
}
