/*
 * Hilt module in the singleton component that binds the feature flag library's login-data and
 * environment interfaces to this app's implementations, so each is built once.
 */
package dk.tv2.tv2play.featureflag

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dk.tv2.play.featureflag.network.FeatureFlagEnvironmentProvider
import dk.tv2.play.featureflag.network.LoginDataProvider
import dk.tv2.play.network.BaseUrlProvider
import dk.tv2.tv2play.apollo.usecase.login.GetSavedLoginCredentialsUseCase
import javax.inject.Singleton

@InstallIn(SingletonComponent::class)
@Module
object FeatureFlagServiceModule {
    /**
     * Wraps the saved-credentials use case, so the flag library reads the token and user id
     * through its own interface.
     */
    @Provides
    @Singleton
    fun provideLoginDataProvider(loginCredentialsUseCase: GetSavedLoginCredentialsUseCase): LoginDataProvider = PlayLoginDataProvider(loginCredentialsUseCase)


    @Provides
    @Singleton
    fun provideFeatureFlagEnvironmentProvider(baseUrlProvider: BaseUrlProvider): FeatureFlagEnvironmentProvider = PlayFeatureFlagEnvironmentProvider(baseUrlProvider)
}
