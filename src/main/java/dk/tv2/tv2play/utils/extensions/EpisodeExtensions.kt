/*
 * Treats an episode as expiring soon whenever it carries any positive expiration time.
 */
package dk.tv2.tv2play.utils.extensions

import dk.tv2.play.data.entity.Entity

val Entity.Vod.Episode.isExpiringSoon: Boolean
    get() = this.expirationTimeMs > 0
