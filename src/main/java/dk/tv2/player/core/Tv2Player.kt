/*
 * Acts as the process-wide entry point of the player library: one singleton holds the shared
 * config, subtitle and volume state and wires the components together in init. The register
 * overloads hand plugins and services to PluginComponents and the provider factories, and init
 * calls create on those factories and passes the providers on to networking and plugins.
 * subtitlesManager and volumeStorage exist only after init has run. The advertising id is looked
 * up in the background, so adClientInfo may still hold its initial value when first read.
 */
package dk.tv2.player.core

import android.content.Context

import coil.Coil
import coil.ComponentRegistry
import coil.ImageLoader
import coil.decode.SvgDecoder

import com.branovex.android.PlayerSDK
import com.branovex.android.drm.SharedPreferencesKeyStore
import com.branovex.sdk.subtitles.SubtitlesPlugin
import com.branovex.sdk.thumbs.ThumbsPlugin
import com.google.android.gms.ads.identifier.AdvertisingIdClient

import dk.tv2.player.core.featureflag.AudienceSegmentationFeatureFlagProvider
import dk.tv2.player.core.featureflag.FeatureFlagProviderFactory
import dk.tv2.player.core.featureflag.FeatureFlagService
import dk.tv2.player.core.featureflag.SidParamFeatureFlagProvider
import dk.tv2.player.core.player.presto.drm.DrmAssetIdOverrider
import dk.tv2.player.core.plugin.PluginComponents
import dk.tv2.player.core.profile.ProfileTokenProviderFactory
import dk.tv2.player.core.profile.ProfileTokenService
import dk.tv2.player.core.stream.useragent.UserAgentRegister
import dk.tv2.player.core.subtitles.SubtitleStateEnforced
import dk.tv2.player.core.subtitles.SubtitleStatePrefs
import dk.tv2.player.core.subtitles.SubtitlesManager
import dk.tv2.player.core.token.UserCredentialsCoroutinesService
import dk.tv2.player.core.token.UserCredentialsProviderFactory
import dk.tv2.player.core.token.UserCredentialsService
import dk.tv2.player.core.utils.ad.AudienceSegmentationAppender
import dk.tv2.player.core.utils.ad.SidParameterAppender
import dk.tv2.player.core.utils.device.DeviceIdPersistentStorage
import dk.tv2.player.core.utils.network.NetworkComponents
import dk.tv2.player.core.utils.player.capabilities.MediaPlayerCapabilities
import dk.tv2.player.core.utils.player.capabilities.PlaybackCapabilities
import dk.tv2.player.core.utils.rx.onResult
import dk.tv2.player.core.volume.VolumeStorage

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

object Tv2Player {
    const val NAME = "Android Player"
    const val VERSION = "1.5.27"

    /**
     * Assigned only by init; as a lateinit property, reading it before init throws
     * UninitializedPropertyAccessException.
     */
    @JvmStatic
    lateinit var subtitlesManager: SubtitlesManager
        private set

    /**
     * Like subtitlesManager, set only by init, which builds a fresh instance on each call.
     */
    lateinit var volumeStorage: VolumeStorage
        private set

    /**
     * Publicly writable; the deprecated setters replace it with a copy, so code holding an earlier
     * instance does not see later changes.
     */
    @JvmStatic
    var playerConfig: PlayerConfig = PlayerConfig()

    /**
     * Replaced on the main thread by the callback in initAdvertisementClient, so its value depends
     * on when the background lookup has finished.
     */
    private var adClientInfo: AdvertisingIdClient.Info = AdvertisingIdClient.Info("", false)

    private val mediaPlayerCapabilities = MediaPlayerCapabilities()

    /**
     * Exposes the capabilities object only through its PlaybackCapabilities type; init gives it
     * the context first.
     */
    @JvmStatic
    val playbackCapabilities: PlaybackCapabilities
        get() = mediaPlayerCapabilities

    @JvmStatic
    fun init(context: Context, licenseKey: String, deviceIdStorage: DeviceIdPersistentStorage, graphQlBaseUrl: String = "https://play.tv2api.dk") {
        mediaPlayerCapabilities.init(context)
        // Returns at once; the advertising id lookup completes later on a background thread.
        initAdvertisementClient(context)
        initCoil(context)
        // The register overloads set services on these same factories, so a service registered
        // before init is in place when create runs here.
        val featureFlagProvider = FeatureFlagProviderFactory.create()
        val sidParameterAppender = SidParameterAppender(SidParamFeatureFlagProvider())
        val audienceSegmentationAppender = AudienceSegmentationAppender(AudienceSegmentationFeatureFlagProvider())
        val profileTokenProvider = ProfileTokenProviderFactory.create()
        UserAgentRegister.create(context).registerDevice()
        val iCredentialsProvider = UserCredentialsProviderFactory.create()
        // Networking receives the same credentials and profile token providers created above,
        // which is why they are built first.
        NetworkComponents.init(iCredentialsProvider, graphQlBaseUrl, profileTokenProvider)
        PluginComponents.apply {
            init(context, iCredentialsProvider, deviceIdStorage, featureFlagProvider, sidParameterAppender, audienceSegmentationAppender)
        }
        subtitlesManager = SubtitlesManager(SubtitleStatePrefs(context), SubtitleStateEnforced())
        volumeStorage = VolumeStorage()
        // The subtitle and thumbnail plugins are registered first, then each plugin from
        // PluginComponents, whose init ran above; all of this happens before PlayerSDK.init.
        PlayerSDK.register(SubtitlesPlugin())
        PlayerSDK.register(ThumbsPlugin(false))

        PluginComponents.getPrestoPlugins().forEach { plugin ->
            PlayerSDK.register(plugin)
        }

        PlayerSDK.ENABLE_CONNECTIVITY_CHECKS = true
        PlayerSDK.PLAYBACK_HD_CONTENT = 30
        // DRM keys go to a SharedPreferences-backed store; this and the flags above are set before
        // PlayerSDK.init, which runs last.
        PlayerSDK.DEFAULT_KEY_STORE = SharedPreferencesKeyStore(context)
        PlayerSDK.init(context, licenseKey)
    }

    /**
     * Runs the blocking getAdvertisingIdInfo on the io scheduler and delivers on the main thread;
     * onErrorReturn turns any failure into an Info with an empty id and limit-tracking false, so
     * the success callback stores a value in both cases.
     */
    private fun initAdvertisementClient(context: Context) {
        Single
            .fromCallable { AdvertisingIdClient.getAdvertisingIdInfo(context) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn { AdvertisingIdClient.Info("", false) }
            .onResult({ adClientInfo = it })
    }

    /**
     * Installs a global Coil ImageLoader on the application context with an SVG decoder added, so
     * images loaded through the Coil singleton can be SVG.
     */
    private fun initCoil(context: Context) {
        val imageLoader = ImageLoader.Builder(context.applicationContext)
            .components(
                ComponentRegistry.Builder()
                    .add(SvgDecoder.Factory())
                    .build()
            )
            .build()
        Coil.setImageLoader(imageLoader)
    }

    /**
     * Hands the plugin to PluginComponents; init registers with PlayerSDK only what
     * getPrestoPlugins returns.
     */
    @JvmStatic
    fun register(plugin: dk.tv2.player.core.plugin.Plugin) {
        PluginComponents.register(plugin)
    }

    /**
     * The two credential overloads take a callback-style or coroutine-style service and both go to
     * the same factory.
     */
    @JvmStatic
    fun register(service: UserCredentialsService) {
        UserCredentialsProviderFactory.setService(service)
    }

    @JvmStatic
    fun register(service: UserCredentialsCoroutinesService) {
        UserCredentialsProviderFactory.setService(service)
    }

    @JvmStatic
    fun register(service: FeatureFlagService) {
        FeatureFlagProviderFactory.setService(service)
    }

    @JvmStatic
    fun register(service: ProfileTokenService) {
        ProfileTokenProviderFactory.setService(service)
    }

    /**
     * Each deprecated accessor reads one field of playerConfig or replaces playerConfig with a
     * copy that changes only that field.
     */
    @Deprecated(message = "Please use getPlayerConfig()")
    @JvmStatic
    fun setDebug(isDebug: Boolean) {
        playerConfig = playerConfig.copy(isDebug = isDebug)
    }

    @Deprecated(message = "Please use getPlayerConfig()")
    @JvmStatic
    fun isDebug(): Boolean {
        return playerConfig.isDebug
    }

    @Deprecated(message = "Please use getPlayerConfig()")
    @JvmStatic
    fun getPlatform(): Platform {
        return playerConfig.platform
    }

    @Deprecated(message = "Please use getDeviceInfo()")
    @JvmStatic
    fun setPlatform(platform: Platform) {
        playerConfig = playerConfig.copy(platform = platform)
    }

    @Deprecated(message = "Please use getPlayerConfig()")
    @JvmStatic
    fun setAdsEnabled() {
        playerConfig = playerConfig.copy(isAdsEnabled = true)
    }

    @Deprecated(message = "Please use getPlayerConfig()")
    @JvmStatic
    fun setAdsDisabled() {
        playerConfig = playerConfig.copy(isAdsEnabled = false)
    }

    @Deprecated(message = "Please use getPlayerConfig()")
    @JvmStatic
    fun isAdsEnabled(): Boolean {
        return playerConfig.isAdsEnabled
    }

    @Deprecated(message = "Please use getPlayerConfig()")
    @JvmStatic
    fun setAppVersion(version: String) {
        playerConfig = playerConfig.copy(appVersion = version)
    }

    /**
     * Returns the lookup result once it has arrived; before that, or after a failed lookup, it is
     * an Info with an empty id and limit-tracking false.
     */
    @JvmStatic
    fun getAdvertisingClientInfo(): AdvertisingIdClient.Info {
        return adClientInfo
    }

    /**
     * Passes assetId, null included, straight to DrmAssetIdOverrider.
     */
    @JvmStatic
    fun overrideDamAssetId(assetId: String?) {
        DrmAssetIdOverrider.overrideAssetId(assetId)
    }
}
