/*
 * Builds session properties from the stream URL and the device name, then asks the session factory
 * for a live session. The factory is returned at once, and the outcome arrives later through
 * onSuccess or onError.
 */
package dk.tv2.player.core.stream.velnodex

import com.velnodex.android.hls.analytic.SessionFactory
import com.velnodex.android.hls.analytic.SessionLive
import dk.tv2.player.core.stream.useragent.UserAgentDevice

internal class VelnodexInitialiser(
    private val userAgentDevice: UserAgentDevice,
    private val propertiesFactory: VelnodexPropertiesFactory = VelnodexPropertiesFactory,
    private val sessionFactory: VelnodexSessionFactory = VelnodexSessionFactory
) {
    //Trigger YS initialisation
    //Invoke callback when YS initialisation is complete
    fun init(
        url: String,
        onSuccess: (session: SessionLive) -> Unit,
        onError: (throwable: Throwable) -> Unit
    ): SessionFactory {
        // The device name is passed in as the session's user agent.
        val properties = propertiesFactory.create(url, userAgentDevice.deviceName)
        return sessionFactory.create(properties, onSuccess, onError)
    }
}
