package dk.tv2.android.login.utils.network

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Asks the login and consents services for JSON, which the Gson converter reads.
 */
object AcceptJsonInterceptor : Interceptor {

    private const val ACCEPT = "Accept"
    private const val APPLICATION_JSON = "application/json"

    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header(ACCEPT, APPLICATION_JSON).build())
}
