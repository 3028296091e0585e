/*
 * Stamps every request with fixed client headers: platform and audience names, app version, and
 * the device manufacturer, model, device name and OS version read from android.os.Build. Both
 * OkHttp clients run it as an application interceptor, so the headers are added once per call, not
 * per redirect. They are appended, so an existing header of the same name stays.
 */
package dk.tv2.tv2play.network

import android.os.Build
import dk.tv2.tv2play.BuildConfig
import okhttp3.Interceptor
import okhttp3.Response

class TypeHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val newRequest =
            chain.request().newBuilder()
                .addHeader(CLIENT_PLATFORM, PLATFORM_ANDROID)
                .addHeader(CLIENT_PLATFORM_CLASS, Build.MANUFACTURER)
                .addHeader(CLIENT_PLATFORM_AUDIENCE, PLATFORM_AUDIENCE)
                .addHeader(CLIENT_PLATFORM_VERSION, BuildConfig.VERSION_NAME)
                .addHeader(CLIENT_PLATFORM_MODEL, Build.MODEL)
                .addHeader(CLIENT_PLATFORM_MARKETING, Build.DEVICE)
                .addHeader(CLIENT_PLATFORM_OS_VERSION, Build.VERSION.RELEASE)
                .build()

        return chain.proceed(newRequest)
    }

    companion object {
        private const val CLIENT_PLATFORM = "Client-Platform"
        private const val CLIENT_PLATFORM_CLASS = "Client-Platform-Class"
        private const val CLIENT_PLATFORM_AUDIENCE = "Client-Platform-Audience"
        private const val CLIENT_PLATFORM_VERSION = "Client-Platform-AppVersion"
        private const val CLIENT_PLATFORM_MODEL = "Client-Platform-Model-Number"
        private const val CLIENT_PLATFORM_MARKETING = "Client-Platform-Marketing-Name"
        private const val CLIENT_PLATFORM_OS_VERSION = "Client-Platform-OS-Version"

        private const val PLATFORM_ANDROID = "Android"
        private const val PLATFORM_AUDIENCE = "PLAY"
    }
}
