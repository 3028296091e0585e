/*
 * Dagger module that builds the PlayService Retrofit client, with one interceptor and one service
 * per component. Each call first passes the logging interceptor at application level. It then
 * passes the authorization interceptor at network level, which adds the token headers. JSON bodies
 * are converted by Moshi.
 */
package dk.tv2.play.service.network

import android.util.Log
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.Module
import dagger.Provides
import dk.tv2.play.service.PlayService
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
object NetworkModule {

    @Singleton
    @Provides
    fun provideAuthorizationInterceptor(
        loginTokenProvider: LoginTokenProvider,
        profileTokenProvider: ProfileTokenProvider
    ): AuthorizationInterceptor {
        return AuthorizationInterceptor(
            loginTokenProvider,
            profileTokenProvider
        )
    }

    @Singleton
    @Provides
    fun providePlayService(
        authorizationInterceptor: AuthorizationInterceptor,
        baseUrlProvider: BaseUrlProvider
    ): PlayService {
        // BASIC level logs only request and response lines with sizes and timing, not headers or
        // bodies, through Android verbose logging.
        val logging = HttpLoggingInterceptor { message ->
            Log.v("HttpLogging", message)
        }.apply {
            level = HttpLoggingInterceptor.Level.BASIC
        }
        val okHttpClient = OkHttpClient.Builder()
            .addInterceptor(logging)
            .addNetworkInterceptor(authorizationInterceptor)
            .build()

        val moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()

        return Retrofit.Builder()
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .baseUrl(baseUrlProvider.baseUrl)
            .client(okHttpClient)
            .build()
            .create(PlayService::class.java)
    }
}
