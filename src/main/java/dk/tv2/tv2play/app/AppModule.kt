/*
 * Builds the app-wide Hilt object graph from the application context: Android framework handles,
 * analytics ID factories, login, downloads, device ID storage, a cloud messaging handler and
 * teaser UI mappers. Most bindings are @Singleton, so one instance is shared across the app.
 * Context, the device ID storage, the Android ID provider and the cloud messaging handler are
 * unscoped and built anew for each injection. Login setup runs as a chain: BaseUrlProvider feeds
 * provideEnvironment, both feed provideAuth0Config, that config builds Tv2LoginLibrary, and
 * LoginHelper wraps the resulting Tv2Login. The download validator shares the one
 * Tv2PlayerDownloader instance that PlayDownloader itself drives.
 */
package dk.tv2.tv2play.app

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.net.ConnectivityManager

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import dk.tv2.android.login.Auth0Config
import dk.tv2.android.login.Environment
import dk.tv2.android.login.Platform
import dk.tv2.android.login.Tv2Login
import dk.tv2.android.login.Tv2LoginLibrary
import dk.tv2.android.login.utils.tracking.TrackingProxy
import dk.tv2.play.adobe.AdobeCampaignWrapper
import dk.tv2.play.adobe.AdobeService
import dk.tv2.play.network.BaseUrlProvider
import dk.tv2.player.core.profile.ProfileTokenService
import dk.tv2.player.core.utils.device.AndroidIdProvider
import dk.tv2.player.core.utils.device.DeviceIdPersistentStorage
import dk.tv2.player.core.utils.device.DeviceIdPrefsStorage
import dk.tv2.player.core.utils.device.DeviceIdProvider
import dk.tv2.player.downloader.Tv2PlayerDownloader
import dk.tv2.player.downloader.utils.DownloadsValidator
import dk.tv2.tv2play.apollo.usecase.profile.PlayerProfileTokenService
import dk.tv2.tv2play.cast.CastStateHolder
import dk.tv2.tv2play.featureflag.SingleProgramFeatureFlagProvider
import dk.tv2.tv2play.featureflag.VignettesFeatureFlagProvider
import dk.tv2.tv2play.ui.contentprovider.BroadcastPanelTitleProvider
import dk.tv2.tv2play.ui.contentprovider.BroadcastToPanelMapper
import dk.tv2.tv2play.ui.epg.IcIdDateFormatter
import dk.tv2.tv2play.ui.teasers.mapper.PanelListItemMapper
import dk.tv2.tv2play.utils.analytics.adobe.LoginTrackingProxy
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdFactory
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdInfoFactory
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdMenuFactory
import dk.tv2.tv2play.utils.datastore.profile.ProfileRepository
import dk.tv2.tv2play.utils.download.ImageDownloader
import dk.tv2.tv2play.utils.download.PlayDownloader
import dk.tv2.tv2play.utils.epg.ActiveEpgResolver
import dk.tv2.tv2play.utils.fcm.CloudMessagingHandler
import dk.tv2.tv2play.utils.formatter.EpgTitleFormatter
import dk.tv2.tv2play.utils.formatter.LiveTeaserDateFormatter
import dk.tv2.tv2play.utils.formatter.LiveTeaserTimeFormatter
import dk.tv2.tv2play.utils.formatter.TeaserLabelFormatter
import dk.tv2.tv2play.utils.imageloader.ImageLoader
import dk.tv2.tv2play.utils.imageloader.PlayImageLoader
import dk.tv2.tv2play.utils.login.ActivityProvider
import dk.tv2.tv2play.utils.login.LoginHelper
import dk.tv2.tv2play.utils.mapper.ShortEpgMapper
import dk.tv2.tv2play.utils.progress.EpisodeProgressHolder
import dk.tv2.tv2play.utils.storage.CloudMessagingStorage
import dk.tv2.tv2play.utils.storage.TestConsentFeatureFlagStorage

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    // The providers below take a plain Context: the application's.
    @Provides
    fun provideContext(application: Application): Context = application

    /**
     * Resources come from the application context rather than an activity, so activity-level theme
     * or configuration overrides do not apply to them.
     */
    @Provides
    @Singleton
    fun provideResources(context: Context): Resources = context.resources

    /**
     * This is the general app preferences file; device ID storage deliberately uses a separate
     * "app-instance" file, so the two stores stay independent.
     */
    @Provides
    @Singleton
    fun provideSharedPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences("dk.tv2.tv2play", Context.MODE_PRIVATE)
    }

    /**
     * requireNotNull throws IllegalArgumentException at injection time if the system service is
     * missing, so consumers never receive a null manager.
     */
    @Provides
    @Singleton
    fun providesConnectivityManager(context: Context): ConnectivityManager = requireNotNull(context.getSystemService(ConnectivityManager::class.java))

    /**
     * The existing PlayImageLoader value is returned rather than constructed, so every consumer
     * gets that same instance.
     */
    @Provides
    @Singleton
    fun provideImageLoader(): ImageLoader = PlayImageLoader

    @Provides
    @Singleton
    fun provideIcIdMenuFactory() = IcIdMenuFactory()

    /**
     * Receives the singleton IcIdMenuFactory, so menu IDs are produced by the same factory
     * instance used everywhere else.
     */
    @Provides
    @Singleton
    fun provideIcIdFactory(icIdMenuFactory: IcIdMenuFactory): IcIdFactory = IcIdFactory(icIdMenuFactory)

    @Provides
    @Singleton
    fun provideIcIdDateFormatter() = IcIdDateFormatter()

    @Provides
    @Singleton
    fun provideCastStateHolder() = CastStateHolder()

    @Provides
    @Singleton
    fun provideEpisodeProgressHolder() = EpisodeProgressHolder()

    @Provides
    @Singleton
    fun provideActivityProvider(context: Context) = ActivityProvider(context)

    @Provides
    @Singleton
    fun provideIcIdInfoFactory() = IcIdInfoFactory()

    @Provides
    @Singleton
    fun provideAuth0Config(environment: Environment, baseUrlProvider: BaseUrlProvider, testConsentFeatureFlagStorage: TestConsentFeatureFlagStorage): Auth0Config {
        return Auth0Config(
            platform = Platform.Play,
            environment = environment,
            audience = baseUrlProvider.audience,
            clientId = baseUrlProvider.loginClientId,
            forceTestConsents = testConsentFeatureFlagStorage.isTestConsentFeatureFlagEnabled())
    }

    /**
     * PlayApplication registers this proxy with Tv2Login in onCreate, which ties login tracking to
     * AdobeService.
     */
    @Provides
    @Singleton
    fun provideLoginTrackingProxy(adobeService: AdobeService): TrackingProxy = LoginTrackingProxy(adobeService)

    @Provides
    @Singleton
    fun provideTv2Login(application: Application, auth0Config: Auth0Config): Tv2Login {
        return Tv2LoginLibrary(application.applicationContext, auth0Config)
    }

    @Provides
    @Singleton
    fun provideLoginHelper(activityProvider: ActivityProvider, tv2Login: Tv2Login): LoginHelper {
        return LoginHelper(activityProvider, tv2Login)
    }

    @Provides
    @Singleton
    fun provideTv2PlayerDownloader(context: Context) = Tv2PlayerDownloader(context)

    @Provides
    @Singleton
    fun provideImageDownloader(context: Context) = ImageDownloader(context)

    /**
     * DownloadsValidator is built around the same singleton Tv2PlayerDownloader, so it validates
     * exactly the downloads that PlayDownloader manages. Note that the arguments are passed in a
     * different order than the parameters.
     */
    @Provides
    @Singleton
    fun providePlayDownloader(imageDownloader: ImageDownloader, downloader: Tv2PlayerDownloader) = PlayDownloader(downloader, imageDownloader, DownloadsValidator(downloader))

    @Provides
    @Singleton
    fun provideEnvironment(baseUrlProvider: BaseUrlProvider): Environment {
        // Only PRODUCTION maps to PRODUCTION; every other BaseUrlProvider environment value falls
        // through to STAGING.
        return if(baseUrlProvider.environment == BaseUrlProvider.Environment.PRODUCTION) Environment.PRODUCTION else Environment.STAGING
    }

    /**
     * This binding is unscoped, so each injection creates a new DeviceIdPrefsStorage, but Android
     * returns the same SharedPreferences instance for a given name within a process, so all copies
     * read and write one stored ID.
     */
    @Provides
    fun provideDeviceIdPersistentStorage(context: Context): DeviceIdPersistentStorage {
        val preferences: SharedPreferences = context.getSharedPreferences("app-instance", Context.MODE_PRIVATE)
        return DeviceIdPrefsStorage(
            sharedPreferences = preferences
        )
    }

    /**
     * This binding is also unscoped; each AndroidIdProvider wraps a fresh storage object backed by
     * the shared "app-instance" preferences.
     */
    @Provides
    fun provideAndroidIdProvider(deviceIdPersistentStorage: DeviceIdPersistentStorage): DeviceIdProvider {
        return AndroidIdProvider(deviceIdPersistentStorage)
    }

    /**
     * This binding is unscoped, so every injection site gets its own handler instance, although
     * the dependencies may be shared.
     */
    @Provides
    fun provideCloudMessagingHandler(
        storage: CloudMessagingStorage,
        deviceIdProvider: DeviceIdProvider,
        adobeCampaign: AdobeCampaignWrapper,
        adobeService: AdobeService
    ): CloudMessagingHandler {
        return CloudMessagingHandler(
            storage,
            deviceIdProvider,
            adobeCampaign,
            adobeService
        )
    }

    /**
     * Uses context.resources directly rather than the injected Resources binding; both resolve to
     * the application's resources.
     */
    @Provides
    @Singleton
    fun provideBroadcastPanelTitle(context: Context): BroadcastPanelTitleProvider {
        return BroadcastPanelTitleProvider(context.resources)
    }

    @Provides
    @Singleton
    fun provideBroadcastToPanelMapper(): BroadcastToPanelMapper {
        return BroadcastToPanelMapper()
    }

    @Provides
    @Singleton
    fun provideLiveTeaserDateFormatter() = LiveTeaserDateFormatter()

    /**
     * Passes application-level Resources along with the formatters, resolvers and feature flag
     * providers into a single shared mapper.
     */
    @Provides
    @Singleton
    fun providePanelListItemMapper(
        context: Context,
        liveTeaserDateFormatter: LiveTeaserDateFormatter,
        liveTeaserTimeFormatter: LiveTeaserTimeFormatter,
        epgTitleFormatter: EpgTitleFormatter,
        activeEpgResolver: ActiveEpgResolver,
        vignettesFeatureFlagProvider: VignettesFeatureFlagProvider,
        singleProgramFeatureFlagProvider: SingleProgramFeatureFlagProvider,
        teaserLabelFormatter: TeaserLabelFormatter,
        shortEpgMapper: ShortEpgMapper,
    ) = PanelListItemMapper(
        context.resources,
        liveTeaserDateFormatter,
        liveTeaserTimeFormatter,
        epgTitleFormatter,
        activeEpgResolver,
        vignettesFeatureFlagProvider,
        singleProgramFeatureFlagProvider,
        teaserLabelFormatter,
        shortEpgMapper,
    )

    /**
     * Adapts ProfileRepository to the player's ProfileTokenService type; PlayApplication registers
     * this instance with Tv2Player.
     */
    @Provides
    @Singleton
    fun provideProfileTokenService(profileRepository: ProfileRepository): ProfileTokenService {
        return PlayerProfileTokenService(profileRepository)
    }
}
