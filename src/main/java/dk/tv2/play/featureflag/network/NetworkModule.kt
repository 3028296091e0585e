/*
 * Dagger module that provides single instances of both interceptors and the base URL provider. It
 * then combines them into one OkHttp client and a Moshi-backed Retrofit implementation of
 * FeatureFlagService. Dagger creates the three dependencies before the service.
 */
package dk.tv2.play.featureflag.network

import android.util.Log
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.Module
import dagger.Provides
import dk.tv2.play.featureflag.FeatureFlagService
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
internal object NetworkModule {

    @Provides
    @Singleton
    fun provideAuthorizationInterceptor(
        loginDataProvider: LoginDataProvider
    ): AuthorizationInterceptor = AuthorizationInterceptor(loginDataProvider)


    @Provides
    @Singleton
    fun provideNetworkErrorInterceptor(): NetworkErrorInterceptor = NetworkErrorInterceptor()

    @Provides
    @Singleton
    fun provideBaseUrlProvider(
        environmentProvider: FeatureFlagEnvironmentProvider
    ): BaseUrlProvider = BaseUrlProvider(environmentProvider)

    @Provides
    @Singleton
    fun provideFeatureFlagService(
        authorizationInterceptor: AuthorizationInterceptor,
        networkErrorInterceptor: NetworkErrorInterceptor,
        baseUrlProvider: BaseUrlProvider
    ): FeatureFlagService {
        // Logs through Log.v under the tag "HttpLogging". The BASIC level records request and
        // response lines only, without headers or bodies.
        val logging = HttpLoggingInterceptor { Log.v("HttpLogging", it) }
        logging.level = HttpLoggingInterceptor.Level.BASIC

        // Application interceptors run in the order they are added: logging first, then error
        // mapping. The authorization interceptor is a network interceptor, so it runs after both,
        // just before the request is sent. Failures below it pass back through the error mapping
        // before they reach logging.
        val httpClient = OkHttpClient.Builder()
            .addInterceptor(logging)
            .addNetworkInterceptor(authorizationInterceptor)
            .addInterceptor(networkErrorInterceptor)
            .build()

        // KotlinJsonAdapterFactory lets Moshi build the Kotlin data classes by reflection,
        // honouring nullable fields and @Json names.
        val moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()

        return Retrofit.Builder()
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .baseUrl(baseUrlProvider.featureFlagBaseUrl)
            .client(httpClient)
            .build()
            .create(FeatureFlagService::class.java)
    }

}
