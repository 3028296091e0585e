/*
 * Builds Retrofit instances that differ only by base URL and share one OkHttp client, Gson
 * conversion and RxJava3 call adapters. The client and base Retrofit are created once on first use
 * and reused by every create call.
 */
package dk.tv2.android.login.utils.network

import com.google.gson.Gson
import dk.tv2.android.login.auth0.GetCredentialsUseCase
import io.reactivex.rxjava3.core.Scheduler
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitFactory internal constructor(private val getCredentialsUseCase: GetCredentialsUseCase, private val scheduler: Scheduler) {

    private val baseClient: OkHttpClient by lazy { createBaseClient() }

    private val baseRetrofit: Retrofit by lazy { createBaseRetrofit() }

    fun create(baseUrl: String): Retrofit = baseRetrofit.newBuilder().baseUrl(baseUrl).build()

    /**
     * Calls are subscribed on the given scheduler; Retrofit needs a base URL to build, and create
     * replaces EMPTY_URL with its own.
     */
    private fun createBaseRetrofit(): Retrofit = Retrofit.Builder()
        .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(scheduler))
        .addConverterFactory(GsonConverterFactory.create(Gson()))
        .baseUrl(EMPTY_URL)
        .client(baseClient)
        .build()

    private fun createBaseClient(): OkHttpClient {
        val logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.BODY

        // Interceptors run in the order added, so the body-level logger sees each request before
        // the Authorization header is attached.
        return OkHttpClient.Builder()
            .addInterceptor(logging)
            .addInterceptor(AuthorizationInterceptor(getCredentialsUseCase))
            .addInterceptor(AcceptJsonInterceptor)
            .build()
    }

    companion object {
        const val EMPTY_URL = "https://base.example/"
    }
}
