/*
 * Holds the shared RetrofitFactory and base URLs, lazily building one Retrofit for login and one
 * for consents.
 */
package dk.tv2.android.login.utils.network

import dk.tv2.android.login.auth0.GetCredentialsUseCase
import io.reactivex.rxjava3.schedulers.Schedulers
import retrofit2.Retrofit

internal object NetworkComponents {

    private lateinit var retrofitFactory: RetrofitFactory

    private lateinit var loginBaseUrl: String

    private lateinit var consentsBaseUrl: String

    val loginRetrofit: Retrofit by lazy {
        retrofitFactory.create(loginBaseUrl)
    }

    val consentsRetrofit: Retrofit by lazy {
        retrofitFactory.create(consentsBaseUrl)
    }

    /**
     * Must run before either Retrofit is first read, or the lateinit fields throw; later calls do
     * not change an instance that lazy has already created.
     */
    fun init(getCredentialsUseCase: GetCredentialsUseCase, loginBaseUrl: String, consentsBaseUrl: String) {
        this.loginBaseUrl = loginBaseUrl
        this.consentsBaseUrl = consentsBaseUrl
        retrofitFactory = RetrofitFactory(getCredentialsUseCase, Schedulers.io())
    }
}
