/*
 * Wires the HTTP stack for Dagger: two OkHttp clients, Moshi, two Retrofit instances and the
 * services built from them. The default client adds authorization and backs the status service.
 * The recovery client has the same interceptors minus authorization and backs the recovery
 * broadcast service. The GraphQL host given to AuthorizationInterceptor and the recovery base URL
 * both come from BaseUrlProvider, which reads SharedPreferences. No provider has a scope
 * annotation, so Dagger builds a new instance for each injection.
 */
package dk.tv2.tv2play.network

import android.content.SharedPreferences
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.Module
import dagger.Provides
import dk.tv2.play.network.BaseUrlProvider
import dk.tv2.play.network.PlayBaseUrlProvider
import dk.tv2.play.network.qualifiers.DefaultOkHttpClient
import dk.tv2.play.network.qualifiers.IO
import dk.tv2.play.network.qualifiers.RecoveryOkHttpClient
import dk.tv2.tv2play.apollo.usecase.login.GetSavedLoginCredentialsUseCase
import dk.tv2.tv2play.apollo.usecase.recovery.RecoveryBroadcastService
import dk.tv2.tv2play.apollo.usecase.status.ServiceStatusService
import dk.tv2.tv2play.app.qualifiers.RecoveryRetrofit
import dk.tv2.tv2play.app.qualifiers.StatusRetrofit
import dk.tv2.tv2play.utils.datastore.profile.ProfileRepository
import io.reactivex.rxjava3.core.Scheduler
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import timber.log.Timber

@Module
object NetworkModule {

    @Provides
    fun provideLoggingInterceptor() = HttpLoggingInterceptor { message ->
        Timber.v(message)
    }.apply {
        // BASIC logs only request and response lines, with no headers or bodies.
        level = HttpLoggingInterceptor.Level.BASIC
    }

    @Provides
    fun provideAuthorizationInterceptor(
        loginCredentialsUseCase: GetSavedLoginCredentialsUseCase,
        baseUrlProvider: BaseUrlProvider,
        profileRepository: ProfileRepository,
    ): AuthorizationInterceptor = AuthorizationInterceptor(
        loginCredentialsUseCase = loginCredentialsUseCase,
        profileRepository = profileRepository,
        graphQlBaseUrl = baseUrlProvider.graphQlBaseUrl.toHttpUrlOrNull(),
    )

    @Provides
    @DefaultOkHttpClient
    fun provideStatusOkHttpClient(
        loggingInterceptor: HttpLoggingInterceptor,
        authorizationInterceptor: AuthorizationInterceptor,
    ): OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor(AcceptJsonRequestInterceptor())
            .addNetworkInterceptor(authorizationInterceptor)
            .addInterceptor(TypeHeaderInterceptor())
            .addInterceptor(NetworkErrorInterceptor)
            .addInterceptor(loggingInterceptor)
            .build()

    @Provides
    @RecoveryOkHttpClient
    fun provideRecoveryOkHttpClient(loggingInterceptor: HttpLoggingInterceptor): OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor(AcceptJsonRequestInterceptor())
            .addInterceptor(TypeHeaderInterceptor())
            .addInterceptor(NetworkErrorInterceptor)
            .addInterceptor(loggingInterceptor)
            .build()

    @Provides
    fun providesMoshi(): Moshi =
        Moshi
            .Builder()
            .add(KotlinJsonAdapterFactory())
            .build()

    @Provides
    @StatusRetrofit
    fun provideStatusRetrofit(
        @IO scheduler: Scheduler,
        @DefaultOkHttpClient okHttpClient: OkHttpClient,
        moshi: Moshi,
    ): Retrofit =
        Retrofit
            .Builder()
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(
                RxJava3CallAdapterFactory.createWithScheduler(scheduler),
            ).baseUrl("https://status.service.example")
            .client(okHttpClient)
            .build()

    @Provides
    @RecoveryRetrofit
    fun provideRecoveryRetrofit(
        @IO scheduler: Scheduler,
        @RecoveryOkHttpClient okHttpClient: OkHttpClient,
        baseUrlProvider: BaseUrlProvider,
        moshi: Moshi,
    ): Retrofit =
        Retrofit
            .Builder()
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(
                RxJava3CallAdapterFactory.createWithScheduler(scheduler),
            ).baseUrl(baseUrlProvider.recoveryBroadcastUrl)
            .client(okHttpClient)
            .build()

    @Provides
    fun provideServiceStatusService(
        @StatusRetrofit retrofit: Retrofit,
    ): ServiceStatusService = retrofit.create(ServiceStatusService::class.java)

    @Provides
    fun provideRecoveryBroadcastService(
        @RecoveryRetrofit retrofit: Retrofit,
    ): RecoveryBroadcastService = retrofit.create(RecoveryBroadcastService::class.java)

    @Provides
    fun provideBaseUrlProvider(
        sharedPreferences: SharedPreferences,
    ): BaseUrlProvider = PlayBaseUrlProvider(sharedPreferences)
}
