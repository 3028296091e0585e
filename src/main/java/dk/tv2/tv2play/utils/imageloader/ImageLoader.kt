/*
 * Declares how callers load an image into an ImageView from a remote URL, a URL sized to a given
 * width, or a local resource, with an optional completion callback and placeholders.
 */
package dk.tv2.tv2play.utils.imageloader

import android.widget.ImageView

interface ImageLoader {
    fun loadImage(
        target: ImageView, url: String, onLoadFinishedListener: (() -> Unit)? = null,
        showPlaceholders: Boolean = true
    )

    fun loadImageWithWidth(
        target: ImageView, url: String, requiredWidth: Int, onLoadFinishedListener:
        (() -> Unit)? = null, showPlaceholders: Boolean = true
    )

    fun loadResourceImage(
        target: ImageView, resourceId: Int,
        onLoadFinishedListener: (() -> Unit)? = null, showPlaceholders: Boolean = true
    )
}
