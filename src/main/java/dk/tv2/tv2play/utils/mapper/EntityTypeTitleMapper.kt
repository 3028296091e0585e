/*
 * Maps a teaser entity type to its localized display name from string resources.
 */
package dk.tv2.tv2play.utils.mapper

import android.content.res.Resources

import dk.tv2.tv2play.R
import dk.tv2.tv2play.apollo.entity.entity.TeaserEntityType

class EntityTypeTitleMapper(private val resources: Resources) {

    fun getType(type : TeaserEntityType) : String {
        // Movie, series, episode, broadcast and event each have their own string; any other type
        // yields an empty string, so callers may get a blank title.
        return when (type) {
            TeaserEntityType.MOVIE -> resources.getString(R.string.entity_type_movie)
            TeaserEntityType.SERIES -> resources.getString(R.string.entity_type_series)
            TeaserEntityType.EPISODE -> resources.getString(R.string.entity_type_episode)
            TeaserEntityType.BROADCAST -> resources.getString(R.string.entity_type_broadcast)
            TeaserEntityType.EVENT -> resources.getString(R.string.entity_type_sporting_event)
            else -> ""
        }
    }
}
