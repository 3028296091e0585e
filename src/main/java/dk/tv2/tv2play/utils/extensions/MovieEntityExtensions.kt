/*
 * Treats a movie as expiring soon whenever it has any positive expiration time.
 */
package dk.tv2.tv2play.utils.extensions

import dk.tv2.play.data.entity.Entity

val Entity.Vod.Movie.isExpiringSoon: Boolean
    get() = this.expirationTimeMs > 0
