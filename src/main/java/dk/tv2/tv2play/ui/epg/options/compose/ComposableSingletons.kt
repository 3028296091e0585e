/*
 * Holds two composable lambdas that are created once as object fields and reused on every call.
 * The first draws EpgPlayOptionsBottomSheetDescription with a fixed header and body, both shown,
 * the body capped at three lines, and a view-more click that does nothing. The second draws
 * ActionButton with a fixed label and the ic_play drawable as its leading icon.
 */
package dk.tv2.tv2play.ui.epg.options.compose

import androidx.compose.runtime.Composable
import dk.tv2.tv2play.R

internal object ComposableSingletons {
    internal val lambda_1: @Composable () -> Unit =
        @Composable {
            // The header and body here are the same copy as DESCRIPTION_HEADER_TEXT and
            // DESCRIPTION_BODY_TEXT, but typed inline, so editing one leaves the other as it was.
            EpgPlayOptionsBottomSheetDescription(
                isDescriptionHeaderVisible = true,
                isDescriptionBodyVisible = true,
                descriptionHeaderText = "På job med grænsevagterne i Canada",
                descriptionBodyText = "Falske turister, der kommer til Canada for at arbejde, smuglere, legetøj fyldt med heroin, våben forklædt som mobiltelefoner - det er altsammen blot endnu en dag på kontoret for den canadiske grænsekontrol. Hver eneste dag ankommer 20.000 passagerer til den internationale lufthavn i Vancouver, mens endnu flere kryser grænsen mellem USA og British Columvia i bil. Mens de fleste sandsynlivis føler sig lidt beklemt ved at skulle igennem immigrationskontrollen og tolden, er der faktisk nogle, der har rigtig god grund til at være nervøse. Og det er bl.a. dem, grænsekontrollen skal forsøge at spotte.",
                descriptionBodyMaxLines = 3,
                onViewMoreClick = { },
            )
        }
    internal val lambda_2: @Composable () -> Unit =
        @Composable {
            ActionButton(
                actionButtonText = "Afspil nu",
                leadingIcon = R.drawable.ic_play,
            )
        }
}
