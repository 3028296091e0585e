package dk.tv2.play.adobe.provider

import dk.tv2.play.adobe.model.ApplicationInfo
import dk.tv2.play.adobe.model.TrackingAccount
import io.reactivex.rxjava3.core.Single

/**
 * getUserForTracking gives a Single, so account data arrives asynchronously, while every other member
 * answers synchronously.
 */
interface AdobeInfoProvider {

    fun getApplicationInfo(): ApplicationInfo

    fun getTestGroup(): String

    /**
     * Get basic tracking account info for current account
     */
    fun getUserForTracking(): Single<TrackingAccount>

    /**
     * Check if a certain app is installed
     */
    fun isAppInstalled(packageName: String): Boolean

    fun isCastConnected(): Boolean

    fun isCurrentProfileRestricted(): Boolean

    fun getCurrentProfileId(): Int

    fun getProfilesCount(): String

    fun isFavorite(guid: String): Boolean

    fun isFromNotification(): Boolean
}
