package dk.tv2.player.core.utils.imageloader

import android.widget.ImageView

/**
 * Loads the image at a url into a view.
 */
interface ImageLoader {

    fun loadImage(target: ImageView, url: String)
}
