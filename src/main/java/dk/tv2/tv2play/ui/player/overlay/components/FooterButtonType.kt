package dk.tv2.tv2play.ui.player.overlay.components

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color

import dk.tv2.tv2play.R

/**
 * The buttons of the player's footer row. Every type has a label, so [text] is always a real string
 * resource; [color] tints the icon, and an active subtitles button stands out from the white ones.
 */
enum class FooterButtonType(@StringRes val text: Int, @DrawableRes val icon: Int, val color: Color) {
    EPISODES(text = R.string.details_button_episodes, icon = R.drawable.ic_categories, color = Color.White),
    CHANNELS(text = R.string.tab_bar_livetv, icon = R.drawable.ic_tab_bar_icon_live, color = Color.White),
    SUBTTILES_AVAILABLE(
        text = R.string.chromecast_subtitles_label,
        icon = R.drawable.ic_subtitles_disabled,
        color = Color.White
    ),
    SUBTTILES_ACTIVE(
        text = R.string.chromecast_subtitles_label,
        icon = R.drawable.ic_subtitles_disabled,
        color = Color(0xFF1AACD6)
    ),
    AVAILABLE_RENDITIONS(
        text = R.string.settings_video_quality_title,
        icon = R.drawable.ic_settings,
        color = Color.White
    ),
}
