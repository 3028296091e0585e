/*
 * Registers the Adobe analytics objects in the Dagger graph as singletons, so every injection
 * point in a component shares one instance of each. AdobeService is built from the wrapper, page
 * provider, info provider and media wrapper that the other methods here provide, so Dagger
 * resolves those first. The info provider is bound to PlayAdobeInfoProvider, which draws profile,
 * ad, login, cast, reminder and favorite state from app components injected elsewhere. The
 * campaign wrapper stands alone, and nothing else in this module depends on it.
 */
package dk.tv2.tv2play.utils.analytics.adobe.module

import dagger.Module
import dagger.Provides

import dk.tv2.play.adobe.AdobeCampaignWrapper
import dk.tv2.play.adobe.AdobeService
import dk.tv2.play.adobe.AdobeWrapper
import dk.tv2.play.adobe.MediaWrapper
import dk.tv2.play.adobe.provider.AdobeInfoProvider
import dk.tv2.play.adobe.provider.AdobePageProvider
import dk.tv2.tv2play.apollo.usecase.ad.AdClientProvider
import dk.tv2.tv2play.apollo.usecase.favorite.FavoriteUseCase
import dk.tv2.tv2play.apollo.usecase.login.GetSavedLoginCredentialsUseCase
import dk.tv2.tv2play.cast.CastStateHolder
import dk.tv2.tv2play.ui.epg.options.EpgReminderNotificationHelper
import dk.tv2.tv2play.utils.analytics.adobe.OtherAppsInfoProvider
import dk.tv2.tv2play.utils.analytics.adobe.providers.PlayAdobeInfoProvider
import dk.tv2.tv2play.utils.datastore.profile.ProfileManager

import javax.inject.Singleton

@Module
object AdobeModule {
    /**
     * With singleton scope there is one AdobeService per component, and all four of its arguments
     * come from the provider methods below.
     */
    @Provides
    @Singleton
    fun provideAdobeService(
        adobeWrapper: AdobeWrapper,
        adobePageProvider: AdobePageProvider,
        adobeInfoProvider: AdobeInfoProvider,
        mediaWrapper: MediaWrapper
    ): AdobeService {
        return AdobeService(
            adobeWrapper,
            adobePageProvider,
            adobeInfoProvider,
            mediaWrapper
        )
    }

    @Provides
    @Singleton
    fun provideAdobeWrapper(): AdobeWrapper {
        return AdobeWrapper()
    }

    @Provides
    @Singleton
    fun provideAMediaWrapper(): MediaWrapper {
        return MediaWrapper()
    }

    @Provides
    @Singleton
    fun provideAdobePageProvider(): AdobePageProvider {
        return AdobePageProvider()
    }

    /**
     * Binds the library's AdobeInfoProvider interface to the app's own implementation, so anything
     * that injects AdobeInfoProvider receives a PlayAdobeInfoProvider.
     */
    @Provides
    @Singleton
    fun provideAdobeInfoProvider(
        profileManager: ProfileManager,
        adClientProvider: AdClientProvider,
        loginCredentialsUseCase: GetSavedLoginCredentialsUseCase,
        otherAppsInfoProvider: OtherAppsInfoProvider,
        castStateHolder: CastStateHolder,
        epgReminderNotificationHelper: EpgReminderNotificationHelper,
        favoriteUseCase: FavoriteUseCase
    ): AdobeInfoProvider {
        // Named arguments keep the seven dependencies matched to the constructor parameters by
        // name rather than by position.
        return PlayAdobeInfoProvider(
            profileManager = profileManager,
            adClientProvider = adClientProvider,
            loginCredentialsUseCase = loginCredentialsUseCase,
            otherAppsInfoProvider = otherAppsInfoProvider,
            castStateHolder = castStateHolder,
            epgReminderNotificationHelper = epgReminderNotificationHelper,
            favoriteUseCase = favoriteUseCase
        )
    }

    @Provides
    @Singleton
    fun provideAdobeCampaignWrapper(): AdobeCampaignWrapper {
        return AdobeCampaignWrapper()
    }

}
