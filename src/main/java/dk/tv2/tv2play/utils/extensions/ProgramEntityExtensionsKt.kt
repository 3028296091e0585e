/*
 * Flags a program as expiring soon whenever its expiration time is positive; zero or below gives
 * false.
 */
package dk.tv2.tv2play.utils.extensions

import dk.tv2.play.data.entity.Entity

fun Entity.Vod.Program.isExpiringSoon(): Boolean {
    return expirationTimeMs > 0L
}
