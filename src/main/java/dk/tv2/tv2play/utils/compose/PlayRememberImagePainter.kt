/*
 * Builds image URLs carrying width, format or crop query parameters and passes them to Coil's
 * rememberAsyncImagePainter during composition. The width-based painter and the cropped painter
 * share one rule. An SVG URL, or a width that is not positive, skips resizing and goes to
 * applyFormat instead. applyFormat adds a PNG format parameter only when fromSvgToPNG is set. The
 * profile painter builds a request with a default placeholder and error drawable, then delegates
 * to the width-based painter.
 */
package dk.tv2.tv2play.utils.compose

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import dk.tv2.tv2play.R
import dk.tv2.tv2play.utils.extensions.fileExtension

@Immutable
object PlayRememberImagePainter {
    private const val WIDTH_PARAMETER_NAME = "w"
    private const val IMAGE_FORMAT_PARAMETER_NAME = "fm"
    private const val PNG_FILE_EXTENSION = "png"
    private const val SVG_FILE_EXTENSION = "svg"

    @Composable
    fun playRememberImagePainter(
        url: String,
        builder: ImageRequest.Builder = ImageRequest.Builder(LocalContext.current),
        width: Dp = 0.dp,
        fromSvgToPNG: Boolean = false,
        onSuccess: () -> Unit = {},
    ): AsyncImagePainter {
        // The Dp width is converted to pixels with the current density, so 100.dp at density 2.0
        // becomes 200 and "w=200" is appended. When a width is applied, fromSvgToPNG has no
        // effect.
        val imageRequestBuilder =
            if (url.fileExtension() != SVG_FILE_EXTENSION && width > 0.dp) {
                appendWidthParameter(url, with(LocalDensity.current) { width.roundToPx() })
            } else {
                applyFormat(url, fromSvgToPNG)
            }
        // The caller's builder receives the rewritten URL as its data, so any placeholder or error
        // settings on it carry into the request.
        return rememberAsyncImagePainter(
            model = builder.data(imageRequestBuilder).build(),
            onSuccess = { onSuccess() },
        )
    }

    /**
     * The prebuilt request is used as it is, with no URL rewriting.
     */
    @Composable
    fun playPreloadedImagePainter(imageRequest: ImageRequest) =
        rememberAsyncImagePainter(
            model = imageRequest,
        )

    /**
     * appendQueryParameter adds to the URL's existing query rather than replacing a parameter of
     * the same name.
     */
    private fun appendWidthParameter(
        url: String,
        widthPixels: Int,
    ): String =
        Uri
            .parse(url)
            .buildUpon()
            .appendQueryParameter(WIDTH_PARAMETER_NAME, widthPixels.toString())
            .build()
            .toString()

    private fun applyFormat(
        url: String,
        fromSvgToPNG: Boolean,
    ): String =
        if (fromSvgToPNG) {
            Uri
                .parse(url)
                .buildUpon()
                .appendQueryParameter(IMAGE_FORMAT_PARAMETER_NAME, PNG_FILE_EXTENSION)
                .build()
                .toString()
        } else {
            url
        }

    @Composable
    fun playRememberProfileImagePainter(
        url: String,
        width: Dp = 152.dp,
    ): AsyncImagePainter {
        val builder =
            ImageRequest
                .Builder(LocalContext.current)
                .placeholder(R.drawable.ic_default_profile)
                .error(R.drawable.ic_default_profile)
        // Only url, builder and width are passed, so fromSvgToPNG stays false and an SVG profile
        // URL is requested unchanged.
        return playRememberImagePainter(url, builder, width)
    }

    @Composable
    fun playRememberCroppedImagePainter(
        url: String,
        builder: ImageRequest.Builder = ImageRequest.Builder(LocalContext.current),
        widthPixels: Int = 0,
        heightPixels: Int = 0,
        fromSvgToPNG: Boolean = false,
        onSuccess: () -> Unit = {},
    ): AsyncImagePainter {
        // Conditional to crop images except SVG
        val imageRequestBuilder =
            if (url.fileExtension() != SVG_FILE_EXTENSION && widthPixels > 0) {
                // Only widthPixels is checked, so the height parameter is appended even when it is
                // 0. The five parameters are added in this fixed order.
                Uri
                    .parse(url)
                    .buildUpon()
                    .appendQueryParameter(WIDTH_PARAMETER_NAME, widthPixels.toString())
                    .appendQueryParameter("h", heightPixels.toString())
                    .appendQueryParameter("fit", "crop")
                    .appendQueryParameter("crop", "faces")
                    .appendQueryParameter("faceindex", "1")
                    .build()
                    .toString()
            } else {
                applyFormat(url, fromSvgToPNG)
            }
        return rememberAsyncImagePainter(
            model = builder.data(imageRequestBuilder).build(),
            onSuccess = { onSuccess() },
        )
    }
}
