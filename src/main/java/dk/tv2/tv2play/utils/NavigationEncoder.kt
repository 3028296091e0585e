/*
 * Makes strings safe for navigation: encode and decode round-trip UTF-8 text through URL-safe
 * Base64 with padding, and encodeUri percent-escapes text with Uri.encode.
 */
package dk.tv2.tv2play.utils

import android.net.Uri
import java.util.Base64
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NavigationEncoder @Inject constructor() {

    fun encode(input: String): String {
        return Base64.getUrlEncoder().encodeToString(input.toByteArray())
    }

    fun decode(input: String): String {
        return String(Base64.getUrlDecoder().decode(input))
    }

    fun encodeUri(input: String): String {
        return Uri.encode(input)
    }
}
