/*
 * Builds session properties for the URL with the given user agent and debug flags 8191.
 */
package dk.tv2.player.core.stream.velnodex

import com.velnodex.android.hls.analytic.Session

internal object VelnodexPropertiesFactory {
    fun create(url: String, userAgent: String): Session.SessionProperties {

        return Session.SessionProperties(url)
            .userAgent(userAgent)
            .addDebugFlags(8191)
    }
}
