package dk.tv2.tv2play.network

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Asks the status and recovery services for JSON, which the Moshi converter reads.
 */
class AcceptJsonRequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header(ACCEPT, APPLICATION_JSON).build())

    companion object {
        private const val ACCEPT = "Accept"
        private const val APPLICATION_JSON = "application/json"
    }
}
