/*
 * A Hilt entry point that lets startup initializers, which Hilt does not construct, get their
 * @Inject fields filled from the singleton component.
 */
package dk.tv2.tv2play.utils.initializer

import android.content.Context

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface InitializerEntryPoint {

    fun inject(adobeInitializer: AdobeInitializer)

    companion object {
        fun resolve(context: Context): InitializerEntryPoint {
            // Throws an IllegalStateException with no message if no application context is
            // available.
            val appContext = context.applicationContext ?: throw IllegalStateException()
            return EntryPointAccessors.fromApplication(appContext, InitializerEntryPoint::class.java)
        }
    }
}
