/*
 * Wraps any Entity into an Entity.Broadcast with exactly one Epg, copied from the entity's common
 * fields, and a fixed fallback image URL.
 */
package dk.tv2.tv2play.utils.mapper

import dk.tv2.play.data.entity.Entity
import dk.tv2.play.data.entity.Epg
import dk.tv2.tv2play.utils.extensions.getContentProviderLogoUrl

class EntityToBroadcastMapper {

    companion object {
        private const val LONG_TO_INT_TIME_DIVIDER = 1000
        private const val POPUP_CHANNEL_FALLBACK =
            "https://ovp-static.imgix.net/channel/TV2PLAY/svg/regular_new.svg"
    }

    /**
     * Start and stop are divided by 1000 with integer division, so 90500 becomes 90. A missing
     * referred start or stop becomes 1 before dividing, which gives 0. Only Vod entities supply a
     * synopsis; other types get an empty string.
     */
    fun toBroadcast(
        entity: Entity
    ) = Entity.Broadcast(
        common = entity.common,
        contentProviderLogo = entity.getContentProviderLogoUrl(),
        epgs = listOf(
            Epg(
                guid = entity.common.references.guid,
                presentationTitle = entity.common.presentationTitle,
                presentationSubtitle = entity.common.presentationSubtitle,
                presentationDescription = entity.common.presentationDescription,
                type = entity.common.type,
                arts = entity.common.arts,
                referred = entity.common.referred,
                title = entity.common.title,
                start = ((entity.common.referred?.start ?: 1L) / LONG_TO_INT_TIME_DIVIDER).toInt(),
                stop = ((entity.common.referred?.stop ?: 1L) / LONG_TO_INT_TIME_DIVIDER).toInt(),
                synopsis = (entity as? Entity.Vod)?.synopsis.orEmpty(),
                description = entity.common.description,
                imageUrl = entity.common.presentationArt.url,
                entityCommon = entity.common
            )
        ),
        fallbackImage = POPUP_CHANNEL_FALLBACK
    )
}
