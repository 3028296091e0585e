/*
 * Assembles the plugin's components: an AppSdk made with the application context and a callback
 * that only logs, an Apollo-backed tracking use case, and a single Nielsen instance that receives
 * both. That instance is the only element of the returned list.
 */
package dk.tv2.player.nielsen

import android.content.Context
import android.util.Log
import dk.tv2.player.core.apollo.ApolloClientWrapper
import dk.tv2.player.core.plugin.Plugin
import dk.tv2.player.core.token.IUserCredentialsProvider
import dk.tv2.player.core.utils.device.DeviceIdPersistentStorage
import dk.tv2.player.core.utils.network.NetworkComponents

class NielsenPlugin(
    private val appId: String
) : Plugin {
    override fun createComponents(
        context: Context,
        userCredentialsProvider: IUserCredentialsProvider,
        deviceIdStorage: DeviceIdPersistentStorage
    ): List<*> {
        // The callback ignores type and time and only logs data; using applicationContext keeps
        // the SDK from holding a shorter-lived context.
        val sdk = NielsenAppFactory.create(appId, context.applicationContext) { type, time, data ->
            Log.d("NielsenPlugin", "SDK callback onAppSdkEvent $data")
        }
        val apolloClient = ApolloClientWrapper(NetworkComponents.apolloClient)
        val nielsenDetailedTrackingUseCase = NielsenDetailedTrackingUseCase(apolloClient)
        return listOf(Nielsen(NielsenSDKWrapper(sdk), nielsenDetailedTrackingUseCase))
    }
}
