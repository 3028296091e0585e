package dk.tv2.tv2play.ui.home.infobox

import androidx.compose.runtime.Composable

/**
 * Info box content with sample texts and no-op actions.
 */
internal val infoBoxContentSample: @Composable () -> Unit = {
    InfoBoxContent(
        "",
        "Du har fået prøveadgang!",
        "Du har fået prøveadgang!",
        "Done",
        true,
        {},
        {},
        {}
    )
}
