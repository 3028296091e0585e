/*
 * Runs at app startup through androidx.startup to set up the Adobe service. It gets its
 * AdobeService by Hilt field injection, then passes the application, the notification icons and
 * the app ID before registering extensions.
 */
package dk.tv2.tv2play.utils.initializer

import android.app.Application
import android.content.Context

import androidx.startup.Initializer

import dk.tv2.play.adobe.AdobeService
import dk.tv2.tv2play.R

import javax.inject.Inject

import kotlin.collections.emptyList

class AdobeInitializer : Initializer<Unit> {

    @Inject
    lateinit var adobeService: AdobeService

    override fun create(context: Context) {
        // Injection has to come first, because reading the lateinit adobeService before it is set
        // throws UninitializedPropertyAccessException.
        InitializerEntryPoint.resolve(context).inject(this)
        adobeService.setApplication(context.applicationContext as Application)
        adobeService.setLargeIconResourceID(R.mipmap.ic_launcher)
        adobeService.setSmallIconResourceID(R.drawable.ic_tv2_monochrome)
        adobeService.configureWithAppId(ADOBE_APP_ID_PRODUCTION)
        adobeService.registerExtensions()
    }

    /**
     * Returning no dependencies means startup imposes no order between this and the other
     * initializers.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }

    companion object {
        private const val ADOBE_APP_ID_PRODUCTION = "YOUR_ADOBE_APP_ID"
    }
}
