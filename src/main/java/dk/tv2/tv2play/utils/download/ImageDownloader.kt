/*
 * Enqueues a Coil image request with no target, using the application context so no Activity is
 * held by the request.
 */
package dk.tv2.tv2play.utils.download

import android.content.Context
import coil.Coil
import coil.request.ImageRequest

class ImageDownloader(private val context: Context) {

    fun downloadImage(url: String) {
        val request = ImageRequest.Builder(context.applicationContext)
            .data(url)
            .build()

        Coil.imageLoader(context = context.applicationContext).enqueue(request)
    }
}
