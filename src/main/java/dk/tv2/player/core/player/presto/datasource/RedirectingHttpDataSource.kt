/*
 * Wraps the ExoPlayer default HTTP source so every request, each redirect hop included, carries a
 * fixed set of extra query parameters, and so HTTP 302, 307 and 308 responses are followed by
 * hand. open first tries the request with the parameters added. On a bad response code it loops
 * through redirect, which reads the single Location header, resolves it against the failed
 * request's URL, adds the parameters again and opens the new URL. The loop ends on success, when
 * redirect throws back the same error it was given, or after MAX_REDIRECTS attempts.
 */
package dk.tv2.player.core.player.presto.datasource

import android.net.Uri
import androidx.core.net.toUri
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import java.net.MalformedURLException
import java.net.ProtocolException
import java.net.URL

class RedirectingHttpDataSource(
    userAgent: String,
    queryParameters: Map<String, String>?
) : DefaultHttpDataSource(userAgent) {
    /**
     * A null map becomes empty, so appendQueryParameters never needs a null check.
     */
    private val queryParameters = queryParameters ?: mapOf()

    override fun open(dataSpec: DataSpec): Long {
        val uri = dataSpec.uri
        val modifiedDataSpec = appendQueryParameters(dataSpec, uri)

        var redirectAttempts = 0
        try {
            return super.open(modifiedDataSpec)
        } catch (e: HttpDataSource.InvalidResponseCodeException) {
            var error = e
            // Follow redirects until one succeeds, the same error repeats or the limit is reached
            while (redirectAttempts++ < MAX_REDIRECTS) {
                try {
                    return redirect(modifiedDataSpec, error)
                } catch (redirectError: HttpDataSource.InvalidResponseCodeException) {
                    // redirect throws the very exception it received when the response is not a
                    // handled redirect, so identity here means no further hop is possible.
                    if (error == redirectError) {
                        throw error
                    }
                    error = redirectError
                }
            }
            // Reached after 20 failed hops, since the counter runs from 0 to 19; the last response
            // error is thrown.
            throw error
        }
    }

    private fun redirect(dataSpec: DataSpec, initialError: HttpDataSource.InvalidResponseCodeException): Long {
        val responseCode = initialError.responseCode
        if (responseCode != FOUND && responseCode != TEMP_REDIRECT && responseCode != PERM_REDIRECT) {
            throw initialError
        }
        val location = initialError.headerFields[HEADER_LOCATION]
        // A missing header or more than one Location value ends redirecting with the original
        // error.
        if (location?.size != 1) {
            throw initialError
        }
        // The base is the URL that actually failed, so a relative Location resolves against the
        // latest hop. A target that is not http or https throws ProtocolException, which escapes
        // open because open only catches response-code errors.
        val oldUrl = URL(initialError.dataSpec.uri.toString())
        val newUrl = getRedirectedUrl(oldUrl, location.first())

        val newDataSpec = appendQueryParameters(
            dataSpec,
            newUrl.toString().toUri()
        )
        return super.open(newDataSpec)
    }

    private fun appendQueryParameters(
        dataSpec: DataSpec,
        uri: Uri
    ): DataSpec {
        val uriBuilder = uri.buildUpon()
        if (!queryParameters.isEmpty()) {
            for ((key, value) in queryParameters.entries) {
                uriBuilder.appendQueryParameter(key, value)
            }
        }
        val uri = uriBuilder.build()
        return DataSpec(
            uri,
            dataSpec.httpBody,
            dataSpec.absoluteStreamPosition,
            dataSpec.position,
            dataSpec.length,
            dataSpec.key,
            dataSpec.flags
        )
    }

    companion object {
        private const val HEADER_LOCATION = "Location"
        private const val FOUND = 302
        private const val TEMP_REDIRECT = 307
        private const val PERM_REDIRECT = 308
        private const val PROTOCOL_HTTPS = "https"
        private const val PROTOCOL_HTTP = "http"
        private const val MAX_REDIRECTS = 20

        @Throws(MalformedURLException::class, ProtocolException::class)
        private fun getRedirectedUrl(originalUrl: URL?, location: String): URL {
            val newUrl = URL(originalUrl, location)
            val protocol = newUrl.protocol
            if (PROTOCOL_HTTPS != protocol && PROTOCOL_HTTP != protocol) {
                throw ProtocolException("Unsupported protocol redirect: $protocol")
            }
            return newUrl
        }
    }
}
