/*
 * Loads images into ImageViews through Coil, using the application's shared Coil loader. Every
 * public method funnels into loadImageInternal, which builds one request per call and enqueues it
 * asynchronously. Non-SVG URLs get a width query parameter from the view's measured width so the
 * server can size the image. The same completion callback and primary-colour placeholder handling
 * apply to URL and resource loads alike.
 */
package dk.tv2.tv2play.utils.imageloader

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.core.net.toUri

import coil.imageLoader
import coil.request.ImageRequest

import dk.tv2.tv2play.R
import dk.tv2.tv2play.utils.extensions.fileExtension

object PlayImageLoader : ImageLoader {

    override fun loadImage(
        target: ImageView, url: String, onLoadFinishedListener: (() -> Unit)?,
        showPlaceholders: Boolean
    ) {
        // SVGs are loaded as they are; other images are sized to the view once it has been measured
        if (url.fileExtension() != SVG_FILE_EXTENSION) {
            target.post { loadImageWithWidth(target, url, target.measuredWidth, onLoadFinishedListener, showPlaceholders) }
        } else {
            loadImageInternal(target, url, onLoadFinishedListener, showPlaceholders)
        }
    }

    override fun loadImageWithWidth(
        target: ImageView, url: String, requiredWidth: Int, onLoadFinishedListener: (() -> Unit)?,
        showPlaceholders: Boolean
    ) = loadImageInternal(target, url.appendWidthParameter(requiredWidth), onLoadFinishedListener, showPlaceholders)

    override fun loadResourceImage(
        target: ImageView, resourceId: Int, onLoadFinishedListener:
        (() -> Unit)?, showPlaceholders: Boolean
    ) =
        loadImageInternal(target, resourceId, onLoadFinishedListener, showPlaceholders)

    @SuppressLint("CheckResult")
    private fun loadImageInternal(
        target: ImageView, data: Any, onLoadFinishedListener: (() -> Unit)?,
        showPlaceholders: Boolean
    ) {
        val coilImageLoader = target.context.imageLoader
        val requestBuilder = ImageRequest.Builder(target.context).data(data).target(target)
        // One callback is wired to success, error and cancel, so the caller hears once however the
        // request ends. With a null listener, no listener is registered at all.
        onLoadFinishedListener?.let {
            requestBuilder.listener(
                onSuccess = { _, _ -> onLoadFinishedListener.invoke() },
                onError = { _, _ -> onLoadFinishedListener.invoke() },
                onCancel = { onLoadFinishedListener.invoke() }
            )
        }
        // The same colour drawable serves as both placeholder and error image. When this is false,
        // neither is set.
        if (showPlaceholders) {
            requestBuilder.placeholder(getPlaceHolderImage(target.context))
            requestBuilder.error(getPlaceHolderImage(target.context))
        }
        // enqueue returns at once, and the image arrives later on the target.
        coilImageLoader.enqueue(requestBuilder.build())
    }

    private fun getPlaceHolderImage(context: Context): Drawable {
        return ColorDrawable(ContextCompat.getColor(context, R.color.primaryColor))
    }

    /**
     * Builds the new URL with Android's Uri builder, which encodes the value and adds "&" when a
     * query already exists, so "a.jpg?x=1" with width 200 becomes "a.jpg?x=1&w=200". Widths of
     * zero or below return the string untouched.
     */
    private fun String.appendWidthParameter(width: Int): String {
        var formattedUrl = this
        if (width > 0) {
            formattedUrl =
                formattedUrl.toUri().buildUpon()
                    .appendQueryParameter(WIDTH_PARAMETER_NAME, width.toString())
                    .build()
                    .toString()
        }
        return formattedUrl
    }

    private const val WIDTH_PARAMETER_NAME: String = "w"
    private const val SVG_FILE_EXTENSION: String = "svg"
}
