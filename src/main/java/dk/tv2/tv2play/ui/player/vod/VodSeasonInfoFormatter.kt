/*
 * Builds a season and episode string by formatting the vod_season_episode string resource with the
 * two numbers.
 */
package dk.tv2.tv2play.ui.player.vod

import android.content.Context
import dk.tv2.tv2play.R

class VodSeasonInfoFormatter(private val context: Context) {
    fun format(season: Int, episode: Int): String =
        context.getString(R.string.vod_season_episode).format(season, episode)
}
