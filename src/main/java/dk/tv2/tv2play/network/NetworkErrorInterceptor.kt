/*
 * Rethrows any IOException from the rest of the chain, timeouts and failed host lookups included,
 * as NoNetworkConnectionException, so callers see one failure type; responses with HTTP error
 * codes pass through unchanged.
 */
package dk.tv2.tv2play.network

import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import okhttp3.Interceptor
import okhttp3.Response

object NetworkErrorInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return try {
            chain.proceed(chain.request())
        } catch (e: SocketTimeoutException) {
            throw NoNetworkConnectionException()
        } catch (e: UnknownHostException) {
            throw NoNetworkConnectionException()
        } catch (e: IOException) {
            throw NoNetworkConnectionException()
        }
    }
}
