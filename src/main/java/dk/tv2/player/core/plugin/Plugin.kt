/*
 * Contract for plugins that build components; PluginComponents routes each returned object by type
 * and drops unrecognized ones.
 */
package dk.tv2.player.core.plugin

import android.content.Context
import dk.tv2.player.core.token.IUserCredentialsProvider
import dk.tv2.player.core.utils.device.DeviceIdPersistentStorage

interface Plugin {
    fun createComponents(
        context: Context,
        userCredentialsProvider: IUserCredentialsProvider,
        deviceIdStorage: DeviceIdPersistentStorage
    ): List<*>
}
