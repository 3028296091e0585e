/*
 * Builds the OVP player components for the core player. Each call of createComponents creates one
 * OvpInjector, and the content loader, EPG info provider and concurrency provider all take their
 * use cases and time provider from it. The error message provider only needs the context.
 */
package dk.tv2.player.ovp

import android.content.Context

import dk.tv2.player.core.featureflag.BroadcastIntervalFeatureFlagProvider
import dk.tv2.player.core.plugin.Plugin
import dk.tv2.player.core.token.IUserCredentialsProvider
import dk.tv2.player.core.utils.device.DeviceIdPersistentStorage
import dk.tv2.player.ovp.concurrency.ConcurrencyProvider
import dk.tv2.player.ovp.epg.OvpActiveEpgInfoProvider
import dk.tv2.player.ovp.error.OvpErrorMessageProvider
import dk.tv2.player.ovp.injector.OvpInjector

/*
    OVP Plugin supplying the player components that handle OVP requests
 */
public class OvpPlugin : Plugin {
    override fun createComponents(
        context: Context,
        userCredentialsProvider: IUserCredentialsProvider,
        deviceIdStorage: DeviceIdPersistentStorage,
    ): List<*> {
        // A fresh injector is made on every call, so components returned by separate calls share
        // no use-case instances.
        val ovpInjector = OvpInjector.default(context, userCredentialsProvider, deviceIdStorage)
        // The list is typed List<*>, so callers must pick out the components by their types.
        return listOf(
            OvpVideoContentLoader(
                ovpInjector.contentUseCase,
                ovpInjector.videoUseCase,
                ovpInjector.mediaAdUseCase,
                ovpInjector.radioUseCase,
            ),
            OvpErrorMessageProvider(context),
            OvpActiveEpgInfoProvider(
                ovpInjector.activeEpgInfoUseCase,
                ovpInjector.timeProvider,
                BroadcastIntervalFeatureFlagProvider(),
            ),
            ConcurrencyProvider(
                ovpInjector.concurrencyUseCase,
                ovpInjector.connectivityUseCase,
            ),
        )
    }
}
