/*
 * Builds the object graph behind the player's OVP features from a few Android and player
 * dependencies and exposes use cases for content, video, ads, radio, EPG, connectivity, token
 * refresh and concurrency. Apart from the two schedulers, every collaborator is a lazy property.
 * Nothing is built until a public use case is first read, and that read builds only the chain it
 * needs. Shared pieces such as the Apollo wrapper, the media data source and the token-refresh use
 * case are built once per injector and reused by every use case that refers to them. The
 * companion's default() collects the Android services and configuration needed to construct one.
 */
package dk.tv2.player.ovp.injector

import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dk.tv2.player.core.Platform
import dk.tv2.player.core.Tv2Player
import dk.tv2.player.core.apollo.ApolloClientWrapper
import dk.tv2.player.core.token.IUserCredentialsProvider
import dk.tv2.player.core.utils.device.AndroidIdProvider
import dk.tv2.player.core.utils.device.DeviceIdPersistentStorage
import dk.tv2.player.core.utils.device.DeviceIdProvider
import dk.tv2.player.core.utils.network.NetworkComponents
import dk.tv2.player.core.utils.time.TimeProvider
import dk.tv2.player.ovp.ad.MediaAdUseCase
import dk.tv2.player.ovp.concurrency.ConcurrencyApi
import dk.tv2.player.ovp.concurrency.ConcurrencyDataSource
import dk.tv2.player.ovp.concurrency.ConcurrencyPersistentStorage
import dk.tv2.player.ovp.concurrency.ConcurrencyPrefsStorage
import dk.tv2.player.ovp.concurrency.ConcurrencyUseCase
import dk.tv2.player.ovp.concurrency.DefaultConcurrencyDataSource
import dk.tv2.player.ovp.concurrency.NetworkConcurrencyRepository
import dk.tv2.player.ovp.connectivity.ConnectivityStatusProvider
import dk.tv2.player.ovp.connectivity.ConnectivityUseCase
import dk.tv2.player.ovp.contentinfo.ContentInfoUseCase
import dk.tv2.player.ovp.contentinfo.LiveBroadcastUseCase
import dk.tv2.player.ovp.device.DeviceInfo
import dk.tv2.player.ovp.device.DeviceInfoProvider
import dk.tv2.player.ovp.device.DeviceInfoRepository
import dk.tv2.player.ovp.device.LocalDeviceRepository
import dk.tv2.player.ovp.epg.ActiveEpgInfoUseCase
import dk.tv2.player.ovp.playback.DefaultMediaDataSource
import dk.tv2.player.ovp.playback.MediaDataSource
import dk.tv2.player.ovp.radio.RadioUseCase
import dk.tv2.player.ovp.token.RefreshTokenUseCase
import dk.tv2.player.ovp.video.VideoUseCase
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * As a data class, its equality, hashCode and copy() consider only the five constructor values. A
 * copy gets its own fresh set of unbuilt lazy properties instead of sharing the original's
 * instances.
 */
data class OvpInjector(
    private val sharedPreferences: SharedPreferences,
    private val platform: Platform,
    private val deviceIdStorage: DeviceIdPersistentStorage,
    private val connectivityManager: ConnectivityManager?,
    private val userCredentialsProvider: IUserCredentialsProvider
) {

    /**
     * Wraps the shared NetworkComponents Apollo client once, so media, radio, live broadcast and
     * EPG lookups all go through this single wrapper.
     */
    private val apolloClient by lazy { ApolloClientWrapper(NetworkComponents.apolloClient) }

    val contentUseCase by lazy { ContentInfoUseCase(mediaDataSource) }

    /**
     * The video and ad use cases share the same refreshTokensUseCase and mediaDataSource
     * instances, so reading either one builds those dependencies a single time for both.
     */
    val videoUseCase by lazy { VideoUseCase(refreshTokensUseCase, mediaDataSource, userCredentialsProvider) }

    val connectivityUseCase by lazy { ConnectivityUseCase(connectivityStatusProvider) }

    private val connectivityStatusProvider by lazy { ConnectivityStatusProvider(connectivityManager) }

    val mediaAdUseCase by lazy { MediaAdUseCase(mediaDataSource, refreshTokensUseCase, userCredentialsProvider) }

    val radioUseCase by lazy { RadioUseCase(apolloClient) }

    val refreshTokensUseCase by lazy { RefreshTokenUseCase(userCredentialsProvider) }

    private val liveBroadcastUseCase by lazy { LiveBroadcastUseCase(apolloClient, timeProvider, scheduler) }

    /**
     * Tv2Player.playbackCapabilities is read when this property is first accessed, not when the
     * injector is constructed, so the value in effect at first use is the one passed in.
     */
    private val mediaDataSource: MediaDataSource by lazy { DefaultMediaDataSource(apolloClient, deviceIdProvider, Tv2Player.playbackCapabilities) }

    /**
     * Concurrency data combines the preferences-backed storage with the network repository, and
     * its work is scheduled on RxJava's computation scheduler.
     */
    private val concurrencyDataSource: ConcurrencyDataSource by lazy { DefaultConcurrencyDataSource(concurrencyStorage, concurrencyRepository, computationScheduler) }

    /**
     * Unlike the lazy properties, these two are assigned during construction. The lazy
     * initializers that read them run only after construction finishes, so declaring them below
     * those properties does no harm.
     */
    private val scheduler: Scheduler = Schedulers.io()
    private val computationScheduler: Scheduler = Schedulers.computation()

    /**
     * Derives a builder from the shared concurrency Retrofit instance, so its existing settings
     * carry over and the shared instance itself is left unchanged. It then adds a Moshi converter
     * whose KotlinJsonAdapterFactory maps JSON to Kotlin classes by reflection.
     */
    private val concurrencyApi: ConcurrencyApi by lazy {
        NetworkComponents.concurrencyRetrofit
            .newBuilder()
            .addConverterFactory(
                MoshiConverterFactory.create(
                    Moshi
                        .Builder()
                        .add(KotlinJsonAdapterFactory())
                        .build()
                )
            ).build().create(ConcurrencyApi::class.java)
    }

    private val concurrencyRepository by lazy { NetworkConcurrencyRepository(concurrencyApi) }

    /**
     * Device identity comes from the caller-supplied deviceIdStorage, and the device-info provider
     * below reuses this same provider.
     */
    private val deviceIdProvider: DeviceIdProvider by lazy { AndroidIdProvider(deviceIdStorage) }

    private val deviceInfo: DeviceInfo by lazy { deviceInfoRepository.getDeviceInfo() }

    /**
     * The concurrency storage and the local device repository are both backed by the one
     * SharedPreferences instance passed in, which default() opens under a fixed name.
     */
    private val concurrencyStorage: ConcurrencyPersistentStorage by lazy { ConcurrencyPrefsStorage(sharedPreferences) }

    private val deviceInfoRepository: DeviceInfoRepository by lazy { DeviceInfoProvider(deviceIdProvider, deviceLocalRepository) }

    private val deviceLocalRepository by lazy { LocalDeviceRepository(sharedPreferences) }

    val timeProvider by lazy { TimeProvider() }

    val activeEpgInfoUseCase by lazy { ActiveEpgInfoUseCase(apolloClient, timeProvider) }

    val concurrencyUseCase by lazy { ConcurrencyUseCase(concurrencyDataSource) }

    companion object {
        /**
         * Creates an injector from an Android Context by opening the private preferences file used
         * by the concurrency and device stores and reading the platform from
         * Tv2Player.playerConfig at call time.
         */
        fun default(
            context: Context,
            userCredentialsProvider: IUserCredentialsProvider,
            deviceIdStorage: DeviceIdPersistentStorage,
        ): OvpInjector {
            val sharedPreferences = context.getSharedPreferences("dk.tv2.player.core", Context.MODE_PRIVATE)
            val platform = Tv2Player.playerConfig.platform
            // The as? cast yields null instead of throwing when the service is absent or of
            // another type. The constructor accepts a nullable manager and hands it to
            // ConnectivityStatusProvider.
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            return OvpInjector(
                sharedPreferences = sharedPreferences,
                platform = platform,
                deviceIdStorage = deviceIdStorage,
                connectivityManager = connectivityManager,
                userCredentialsProvider = userCredentialsProvider
            )
        }
    }
}
