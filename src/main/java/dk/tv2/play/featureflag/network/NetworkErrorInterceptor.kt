/*
 * Turns input/output failures further down the chain into NoNetworkConnectionException, so callers
 * handle one type.
 */
package dk.tv2.play.featureflag.network

import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import okhttp3.Interceptor
import okhttp3.Response

class NetworkErrorInterceptor : Interceptor {

    /**
     * Both named exceptions are IOException subclasses, so all three branches give the same
     * result. The new exception carries neither the cause nor its message.
     */
    override fun intercept(chain: Interceptor.Chain): Response = try {
        chain.proceed(chain.request())
    } catch (e: SocketTimeoutException) {
        throw NoNetworkConnectionException()
    } catch (e: UnknownHostException) {
        throw NoNetworkConnectionException()
    } catch (e: IOException) {
        throw NoNetworkConnectionException()
    }
}
