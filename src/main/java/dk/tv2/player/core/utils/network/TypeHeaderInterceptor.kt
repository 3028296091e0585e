package dk.tv2.player.core.utils.network

import dk.tv2.player.core.utils.device.DeviceHeaders
import okhttp3.Interceptor
import okhttp3.Response

class TypeHeaderInterceptor(private val headers: DeviceHeaders): Interceptor {


    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // addHeader appends instead of replacing, so a header the request already carries ends up
        // with two values. The original request is left as is.
        return chain.proceed(request.newBuilder()
            .addHeader(headers.platform.header, headers.platform.value)
            .addHeader(headers.dClass.header, headers.dClass.value)
            .addHeader(headers.audience.header, headers.audience.value)
            .addHeader(headers.version.header, headers.version.value)
            .addHeader(headers.model.header, headers.model.value)
            .addHeader(headers.marketing.header, headers.marketing.value)
            .addHeader(headers.osVersion.header, headers.osVersion.value)
            .build())
    }
}
