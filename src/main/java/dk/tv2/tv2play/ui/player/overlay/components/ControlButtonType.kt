/*
 * Pairs each overlay control with a label string resource and an icon drawable; FORWARD and BACK
 * use -1 as their text so ControlButton shows only their icon.
 */
package dk.tv2.tv2play.ui.player.overlay.components

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import dk.tv2.tv2play.R

enum class ControlButtonType(@StringRes val text: Int, @DrawableRes val icon: Int) {
    FORWARD(text = -1, icon = R.drawable.ic_play_forward),
    BACK(text = -1, icon = R.drawable.ic_play_backward),
    PLAY_FROM_BEGINNING(
        text = R.string.epg_play_options_bottom_sheet_watch_from_beginning,
        icon = R.drawable.ic_backward
    ),
}
