/*
 * Supplies Compose previews with five EpgPlayOptionsBottomSheetState samples, one for each sheet
 * type, in the order listed.
 */
package dk.tv2.tv2play.ui.epg.options.compose

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class EpgPlayOptionsBottomSheetParameterProvider :
    PreviewParameterProvider<EpgPlayOptionsBottomSheetState> {
    override val values =
        sequenceOf(
            vodData(),
            nonVodData(),
            activeNonVodData(),
            activeVodData(),
            playedVodData(),
        )
}
