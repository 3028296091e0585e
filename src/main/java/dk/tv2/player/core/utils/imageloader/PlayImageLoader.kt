/*
 * Loads an image from a URL into an ImageView by enqueuing an asynchronous Coil request on the
 * image loader for the view's context.
 */
package dk.tv2.player.core.utils.imageloader

import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest

object PlayImageLoader : ImageLoader {
    override fun loadImage(target: ImageView, url: String) {
        Coil.imageLoader(target.context).enqueue(
            ImageRequest.Builder(target.context)
                .data(url)
                .target(target)
                .build()
        )
    }
}
