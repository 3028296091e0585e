/*
 * Appends the device screen width as a w query parameter to an image URL and keeps the URL's
 * existing parameters.
 */
package dk.tv2.tv2play.utils.formatter

import android.net.Uri
import dk.tv2.tv2play.utils.device.ScreenParametersProvider
import javax.inject.Inject

class ImageUrlFormatter @Inject constructor(
    private val screenParametersProvider: ScreenParametersProvider,
) {

    fun format(imageUrl: String): String {
        return Uri.parse(imageUrl).buildUpon()
            .appendQueryParameter("w", screenParametersProvider.width.toString())
            .build()
            .toString()
    }
}
