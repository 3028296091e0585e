/*
 * Dagger module binding the play service token interfaces to this app's implementations, each as a
 * singleton.
 */
package dk.tv2.tv2play.playservice.providers

import dagger.Module
import dagger.Provides
import dk.tv2.play.service.network.LoginTokenProvider
import dk.tv2.play.service.network.ProfileTokenProvider
import dk.tv2.tv2play.apollo.usecase.login.GetSavedLoginCredentialsUseCase
import dk.tv2.tv2play.utils.datastore.profile.ProfileRepository
import javax.inject.Singleton

@Module
object PlayServiceModule {
    /**
     * Only the use case is captured here; the token is read on every getLoginToken call.
     */
    @Provides
    @Singleton
    fun profileLoginTokenProvider(
        loginCredentialsUseCase: GetSavedLoginCredentialsUseCase
    ): LoginTokenProvider {
        return PlayLoginTokenProvider(loginCredentialsUseCase)
    }

    /**
     * The current profile is read on every call, so one singleton serves across profile switches.
     */
    @Provides
    @Singleton
    fun profileProfileTokenProvider(
        profileRepository: ProfileRepository
    ): ProfileTokenProvider {
        return PlayProfileTokenProvider(profileRepository)
    }
}
