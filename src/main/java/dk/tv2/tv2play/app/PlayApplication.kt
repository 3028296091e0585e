/*
 * Starts app-wide services once per process. Hilt injects the fields during super.onCreate().
 * After that, crash reporting, the shared Cast context, Tv2Player and the login tracking proxy are
 * set up in that order. Player setup assigns the config, registers plugins and the profile token
 * service, then calls Tv2Player.init with the device ID storage and GraphQL base URL. After init,
 * the downloader is bound and a delayed check of saved downloads is scheduled.
 */
package dk.tv2.tv2play.app

import android.annotation.SuppressLint
import android.content.Context

import com.bugsnag.android.Bugsnag
import com.google.android.gms.cast.framework.CastContext

import dagger.hilt.android.HiltAndroidApp

import dk.tv2.android.login.Tv2Login
import dk.tv2.android.login.utils.tracking.TrackingProxy
import dk.tv2.play.adobe.AdobeService
import dk.tv2.play.network.BaseUrlProvider
import dk.tv2.player.adobe.heartbeat.HeartbeatsPlugin
import dk.tv2.player.conviva.ConvivaPlugin
import dk.tv2.player.core.Platform
import dk.tv2.player.core.PlayerConfig
import dk.tv2.player.core.Tv2Player
import dk.tv2.player.core.profile.ProfileTokenService
import dk.tv2.player.core.utils.device.DeviceIdPersistentStorage
import dk.tv2.player.downloader.Tv2DownloaderPlugin
import dk.tv2.player.nielsen.NielsenPlugin
import dk.tv2.player.ovp.OvpPlugin
import dk.tv2.tv2play.apollo.usecase.user.PlayTokenService
import dk.tv2.tv2play.featureflag.PlayerFeatureFlagService
import dk.tv2.tv2play.utils.download.PlayDownloader

import io.reactivex.rxjava3.core.Completable

import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

import javax.inject.Inject

@HiltAndroidApp
open class PlayApplication : Hilt_PlayApplication() {

    companion object {
        const val NIELSEN_APP_ID = "NIELSEN_APP_ID_PLACEHOLDER"
    }

    @Inject
    lateinit var deviceIdStorage: DeviceIdPersistentStorage

    @Inject
    lateinit var urlProvider: BaseUrlProvider

    @Inject
    lateinit var playDownloader: PlayDownloader

    @Inject
    lateinit var tv2Login: Tv2Login

    @Inject
    lateinit var trackingProxy: TrackingProxy

    @Inject
    lateinit var adobeService: AdobeService

    @Inject
    lateinit var profileTokenService: ProfileTokenService

    override fun onCreate() {
        super.onCreate()

        // Started before the remaining setup, so crashes during player or login initialisation can
        // be reported.
        Bugsnag.start(this)

        // Initialize Cast
        CastContext.getSharedInstance(this, Executors.newSingleThreadExecutor())

        initPlayer(applicationContext)
        // Connects login events to the LoginTrackingProxy that AppModule builds on AdobeService.
        tv2Login.registerTrackingProxy(trackingProxy)
    }

    /**
     * The subscription returned in initDownloadPlugin is intentionally discarded, which is the
     * lint result this suppresses.
     */
    @SuppressLint("CheckResult")
    private fun initPlayer(applicationContext: Context) {
        // The config is assigned before any register or init call runs.
        Tv2Player.playerConfig =
            PlayerConfig(
                appVersion = "6.2.0",
                platform = Platform.Play
            )
        Tv2Player.register(PlayerFeatureFlagService())
        Tv2Player.register(OvpPlugin())
        Tv2Player.register(PlayTokenService(tv2Login))
        Tv2Player.register(ConvivaPlugin())
        Tv2Player.register(HeartbeatsPlugin(adobeService))
        Tv2Player.register(NielsenPlugin(NIELSEN_APP_ID))
        Tv2Player.register(Tv2DownloaderPlugin())
        Tv2Player.register(profileTokenService)
        // Receives the injected device ID storage, backed by the "app-instance" preferences, and
        // the environment's GraphQL base URL.
        Tv2Player.init(applicationContext, "PLAYER_LICENSE_TOKEN_PLACEHOLDER", deviceIdStorage, urlProvider.graphQlBaseUrl)

        initDownloadPlugin()
    }

    private fun initDownloadPlugin() {
        // Binding happens immediately, while validation waits 3 seconds.
        playDownloader.bindDownloader(deviceIdStorage)

        // Rx delay runs on the computation scheduler by default, so validateDownloads executes off
        // the main thread about 3 seconds after startup.
        Completable.complete()
            .delay(3, TimeUnit.SECONDS)
            .doOnComplete {
                playDownloader.validateDownloads()
            }
            .subscribe()
    }
}
