/*
 * Pads content with the player sheet margins on tablets and adds no padding on other screens.
 */
package dk.tv2.tv2play.utils.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.dimensionResource
import dk.tv2.tv2play.R

val Modifier.adaptivePaddings: Modifier
    get() = composed {
        if (ScreenConfiguration.isTablet()) {
            val horizontal = dimensionResource(R.dimen.player_sheet_margin_horizontal)
            val vertical = dimensionResource(R.dimen.player_sheet_margin_vertical)
            padding(horizontal = horizontal, vertical = vertical)
        } else {
            // padding() with default arguments adds zero padding on every side.
            padding()
        }
    }
