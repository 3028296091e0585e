/*
 * Returns the current epoch time in milliseconds as a decimal string, for example "1000" at 1000
 * ms.
 */
package dk.tv2.player.core.utils.network

import java.util.Date

internal class TimestampNonceProvider : NonceProvider {
    override val uniqueId: String get() = (Date().time).toString()
}
