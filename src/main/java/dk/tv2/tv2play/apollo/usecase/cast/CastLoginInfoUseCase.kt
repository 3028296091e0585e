/*
 * Builds the custom data sent to a cast receiver when a session starts. Login credentials, the
 * subtitles setting and advertising client info are zipped into one Single. They are then combined
 * with device details and the initiation type into a TV2ReceiverCustomData. A failed credentials
 * lookup does not fail the result, because empty credentials are substituted.
 */
package dk.tv2.tv2play.apollo.usecase.cast

import dk.tv2.android.login.Tv2Login
import dk.tv2.android.login.credentials.LoginCredentials
import dk.tv2.android.login.credentials.emptyLoginCredentials
import dk.tv2.player.core.PlayerInitiationType
import dk.tv2.player.core.utils.device.DeviceIdProvider
import dk.tv2.tv2play.apollo.usecase.ad.AdClientProvider
import dk.tv2.tv2play.apollo.usecase.player.PlayerSubtitlesUseCase
import dk.tv2.tv2play.cast.ProfileCustomData
import dk.tv2.tv2play.cast.ProfileCustomDataProvider
import dk.tv2.tv2play.cast.TV2ReceiverCustomData
import dk.tv2.tv2play.utils.DeviceModelProvider

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function3

class CastLoginInfoUseCase(
    private val tv2Login: Tv2Login,
    private val subtitlesUseCase: PlayerSubtitlesUseCase,
    private val adClientProvider: AdClientProvider,
    private val deviceIdProvider: DeviceIdProvider,
    private val deviceModelProvider: DeviceModelProvider = DeviceModelProvider(),
    private val profileCustomDataProvider: ProfileCustomDataProvider
) {

    fun getCastLoginInfo(initiationType: PlayerInitiationType, castModelName: String): Single<TV2ReceiverCustomData> {
        // zip emits only once all three sources succeed, so an error from the subtitles or ad-info
        // source fails the whole Single.
        return Single.zip(
            tv2Login.getValidCredentials().onErrorReturnItem(emptyLoginCredentials()),
            subtitlesUseCase.subtitlesEnabled(),
            adClientProvider.getAdClientInfo(),
            Function3 { credentials, subtitles, (deviceIdentifier, limitAdTracking) ->
                createCustomLoginData(
                    credentials = credentials,
                    userId = credentials.profile.id,
                    traceId = credentials.profile.convivaId ?: "",
                    subtitlesEnabled = subtitles,
                    deviceIdentifier = deviceIdentifier,
                    limitAdTracking = limitAdTracking,
                    initiationType = initiationType,
                    castModelName = castModelName,
                    profile = profileCustomDataProvider.getProfileCustomData(credentials.profile.adobeVid ?: "")
                )
            }
        )
    }

    /**
     * Maps the zipped values to the receiver payload. Device model and source id are read from
     * their providers on every call, while app name, version and device type are fixed values.
     */
    private fun createCustomLoginData(
        credentials: LoginCredentials,
        userId: String,
        traceId: String,
        subtitlesEnabled: Boolean,
        deviceIdentifier: String,
        limitAdTracking: String,
        initiationType: PlayerInitiationType,
        castModelName: String,
        profile: ProfileCustomData
    ): TV2ReceiverCustomData = TV2ReceiverCustomData(
        accessToken = credentials.accessToken,
        castDeviceModel = deviceModelProvider.getDeviceModel(),
        sourceId = deviceIdProvider.getDeviceId(),
        traceId = traceId,
        userId = userId,
        appName = "play_android",
        version = "6.2.0",
        subtitles = subtitlesEnabled,
        initialCastModel = castModelName,
        deviceIdentifier = deviceIdentifier,
        limitAdTracking =  limitAdTracking,
        deviceType = DEVICE_TYPE,
        typeOfStart = initiationType.typeName,
        profile = profile
    )

    companion object {
        private const val DEVICE_TYPE = "adid"
    }
}
