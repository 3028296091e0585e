/*
 * Adds seven device-describing headers from DeviceHeaders to every outgoing OkHttp request, then
 * passes the rebuilt request on down the chain.
 */
package dk.tv2.player.core.utils.network

import dk.tv2.player.core.utils.device.DeviceHeaders
import okhttp3.Interceptor
import okhttp3.Response

class TypeHeaderInterceptor(private val headers: DeviceHeaders): Interceptor {


    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // addHeader appends rather than replaces, so a name already on the request ends up
        // duplicated; each getter runs twice, once for the name and once for the value.
        return chain.proceed(request.newBuilder()
            .addHeader(headers.getPlatform().header, headers.getPlatform().value)
            .addHeader(headers.getDClass().header, headers.getDClass().value)
            .addHeader(headers.getAudience().header, headers.getAudience().value)
            .addHeader(headers.getVersion().header, headers.getVersion().value)
            .addHeader(headers.getModel().header, headers.getModel().value)
            .addHeader(headers.getMarketing().header, headers.getMarketing().value)
            .addHeader(headers.getOsVersion().header, headers.getOsVersion().value)
            .build())
    }
}
