/*
 * Returns the path part of a URI string, or an empty string when the URI has no path.
 */
package dk.tv2.tv2play.utils

import android.net.Uri
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UriPathProvider @Inject constructor() {

    fun provide(uri: String) = Uri.parse(uri)?.path.orEmpty()
}
