/*
 * Implements the Adobe library's info interface by handing each query to an app component: device
 * and build data, profile state, the feature-flag test group, installed apps, cast state,
 * reminder-notification origin and favorites. Most methods are synchronous passthroughs. Only
 * getUserForTracking is reactive, combining the ad client info with the saved login credentials
 * into a TrackingAccount. No state is kept beyond the injected collaborators.
 */
package dk.tv2.tv2play.utils.analytics.adobe.providers

import android.os.Build

import dk.tv2.play.adobe.model.AdobePlatform
import dk.tv2.play.adobe.model.ApplicationInfo
import dk.tv2.play.adobe.model.TrackingAccount
import dk.tv2.play.adobe.provider.AdobeInfoProvider
import dk.tv2.play.featureflag.FeatureFlagProvider
import dk.tv2.tv2play.BuildConfig
import dk.tv2.tv2play.apollo.usecase.ad.AdClientProvider
import dk.tv2.tv2play.apollo.usecase.favorite.FavoriteUseCase
import dk.tv2.tv2play.apollo.usecase.login.GetSavedLoginCredentialsUseCase
import dk.tv2.tv2play.cast.CastStateHolder
import dk.tv2.tv2play.ui.epg.options.EpgReminderNotificationHelper
import dk.tv2.tv2play.utils.analytics.adobe.OtherAppsInfoProvider
import dk.tv2.tv2play.utils.datastore.profile.ProfileManager

import io.reactivex.rxjava3.core.Single

class PlayAdobeInfoProvider(
    private val profileManager: ProfileManager,
    private val adClientProvider: AdClientProvider,
    private val loginCredentialsUseCase: GetSavedLoginCredentialsUseCase,
    private val otherAppsInfoProvider: OtherAppsInfoProvider,
    private val castStateHolder: CastStateHolder,
    private val epgReminderNotificationHelper: EpgReminderNotificationHelper,
    private val favoriteUseCase: FavoriteUseCase
) : AdobeInfoProvider {
    override fun getApplicationInfo(): ApplicationInfo {
        return ApplicationInfo(
            deviceOS = "Android",
            deviceOSVersion = Build.VERSION.RELEASE,
            deviceBrand = Build.BRAND.ifBlank { Build.MANUFACTURER },
            deviceModel = Build.MODEL,
            applicationVersion = BuildConfig.VERSION_NAME,
            adobePlatform = AdobePlatform.MOBILE
        )
    }

    override fun getCurrentProfileId() = profileManager.getCurrentProfileId()

    override fun isCurrentProfileRestricted() =
        profileManager.isCurrentProfileRestricted()

    /**
     * The count is reported as a String, so a count of 3 becomes "3".
     */
    override fun getProfilesCount(): String = profileManager.getProfilesCount().toString()

    override fun getTestGroup() = FeatureFlagProvider.testGroup

    /**
     * Ad client info is fetched first, and its second element is the limit-ad-tracking flag.
     * Tracking is allowed only when the flag equals "0", so "1" or any other value turns it off.
     */
    override fun getUserForTracking(): Single<TrackingAccount> {
        return adClientProvider.getAdClientInfo()
            .flatMap { adClientInfo ->
                val limitAdTrackingFlag = adClientInfo.second
                loginCredentialsUseCase.getLoginCredentials().map {
                    TrackingAccount(
                        userId = it.profile.id,
                        adobeVid = it.profile.adobeVid,
                        isAdTrackingAllowed = limitAdTrackingFlag == "0"
                    )
                }.onErrorReturnItem(
                    TrackingAccount(
                        userId = null,
                        adobeVid = null,
                        isAdTrackingAllowed = limitAdTrackingFlag == "0"
                    )
                )
            }
    }

    override fun isAppInstalled(packageName: String) =
        otherAppsInfoProvider.isAppInstalled(packageName)

    override fun isCastConnected() = castStateHolder.wasConnected()

    override fun isFromNotification(): Boolean {
        return epgReminderNotificationHelper.isFromNotification()
    }

    override fun isFavorite(guid: String): Boolean {
        return favoriteUseCase.isFavorite(guid)
    }
}
