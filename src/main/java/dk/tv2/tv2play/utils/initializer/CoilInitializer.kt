/*
 * Installs the process-wide Coil ImageLoader at startup, with an SVG decoder added.
 * PlayImageLoader reaches this same instance through context.imageLoader, which is how its SVG
 * URLs get decoded.
 */
package dk.tv2.tv2play.utils.initializer

import android.content.Context

import androidx.startup.Initializer

import coil.Coil
import coil.ComponentRegistry
import coil.ImageLoader
import coil.decode.SvgDecoder

import kotlin.collections.emptyList

class CoilInitializer: Initializer<Unit> {
    override fun create(context: Context) {
        // The application context is used, so the singleton loader does not hold on to a
        // shorter-lived context.
        Coil.setImageLoader(
            ImageLoader.Builder(context.applicationContext)
                .components(
                    ComponentRegistry.Builder().add(
                        SvgDecoder.Factory()
                    ).build()
                )
                .build()
        )
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
