/*
 * Loads feature flags for the saved user and stores them in FeatureFlagProvider. If reading saved
 * credentials fails, empty credentials are used, so the request is still made. Null fields in the
 * response become empty defaults, and a successful group is pushed into the provider.
 */
package dk.tv2.tv2play.apollo.usecase.featureflag

import dk.tv2.android.login.credentials.emptyLoginCredentials
import dk.tv2.tv2play.apollo.usecase.login.GetSavedLoginCredentialsUseCase
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class FeatureFlagUseCase @Inject constructor(
    private val service: FeatureFlagService,
    private val loginUseCase: GetSavedLoginCredentialsUseCase,
    private val featureFlagProvider: FeatureFlagProvider
) {

    fun getFeatureFlags(): Single<FeatureGroup> =
        loginUseCase.getLoginCredentials()
            .onErrorReturn { emptyLoginCredentials() }
            .flatMap { credentials ->
                service.getFeatureFlags(APP, PLATFORM, credentials.profile.id, "6.0.24")
                    .map { response ->
                        FeatureGroup(
                            testGroup = response.testGroup ?: "",
                            featureFlags = response.featureFlags ?: emptyList()
                        )
                    }
            }
            .doOnSuccess(featureFlagProvider::setFeatureFlags)
            .onErrorReturn { FeatureGroup.EMPTY }

    companion object {
        private const val APP = "PLAY"
        private const val PLATFORM = "Android"
    }
}
