package dk.tv2.android.login.jwt

import android.util.Base64
import java.nio.charset.Charset

internal object JwtDecoder {

    const val JWT_TOKEN_CHARSET = "UTF-8"

    // Returns the decoded payload (second section) of the token, or "" if there is none
    fun getDecodedJwt(jwt: String): String {
        val sections = jwt.split(".")
        // For example, "h.p." splits into h, p and an empty part. The trailing empty part is
        // dropped and p is decoded. A token with no second part returns "".
        var lastNonEmptySectionIndex = -1
        for (index in sections.indices.reversed()) {
            if (sections[index].isNotEmpty()) {
                lastNonEmptySectionIndex = index
                break
            }
        }

        // Trailing empty sections are ignored
        val nonEmptySections = sections.take(lastNonEmptySectionIndex + 1)
        val bodySection = if (nonEmptySections.size >= 2) {
            nonEmptySections[1]
        } else {
            return ""
        }
        // URL_SAFE expects - and _ in place of + and /. Malformed Base64 throws
        // IllegalArgumentException.
        return String(Base64.decode(bodySection.toByteArray(Charset.forName(JWT_TOKEN_CHARSET)), Base64.URL_SAFE), Charset.forName(JWT_TOKEN_CHARSET))
    }

}
