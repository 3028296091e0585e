/*
 * Maps a content provider guid to a brand color resource id by exact, case-sensitive match.
 * TV2ZULU and PLAY1 share the Zulu color, and any other guid gets the TV2 Play brand color.
 */
package dk.tv2.tv2play.utils.mapper

import dk.tv2.tv2play.R
import javax.inject.Inject

class ContentProviderColorProvider @Inject constructor(
) {
    fun getColorId(guid: String): Int {
        return when (guid) {
            "TV2FRI" -> R.color.brand_tv2_fri
            "TV2CHARLIE" -> R.color.brand_tv2_charlie
            "TV2NEWS" -> R.color.brand_tv2_news
            "TV2ZULU", "PLAY1" -> R.color.brand_tv2_zulu
            "TV2" -> R.color.brand_tv2
            "HAYU" -> R.color.brand_tv2_hay_u
            "TV2SPORT" -> R.color.brand_tv2_sport
            "TV2SPORTX" -> R.color.brand_tv2_sport_x
            else -> R.color.brand_tv2_play
        }
    }
}
