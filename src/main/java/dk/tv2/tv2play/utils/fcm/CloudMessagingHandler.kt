/*
 * Links the Firebase push token and push payloads to Adobe Campaign. getToken fetches the current
 * token asynchronously. registerToken stores it in CloudMessagingStorage and reports it to both
 * Adobe clients, but only when it differs from the stored token. unregisterToken clears only the
 * stored copy, so the next registerToken call reports again. The two tracking methods read the
 * same two ids, one from a data map and the other from an intent Bundle.
 */
package dk.tv2.tv2play.utils.fcm

import android.os.Bundle
import com.google.firebase.messaging.FirebaseMessaging
import dk.tv2.play.adobe.AdobeCampaignWrapper
import dk.tv2.play.adobe.AdobeService
import dk.tv2.player.core.utils.device.DeviceIdProvider
import dk.tv2.tv2play.utils.storage.CloudMessagingStorage
import javax.inject.Inject

class CloudMessagingHandler @Inject constructor(
    private val storage: CloudMessagingStorage,
    private val deviceIdProvider: DeviceIdProvider,
    private val adobeCampaign: AdobeCampaignWrapper,
    private val adobeService: AdobeService
) {

    fun getToken(callback: (String?) -> Unit) {
        // The callback runs later, when the task completes; it gets the token on success and null
        // on any failure.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                callback(task.result)
            } else {
                callback(null)
            }
        }
    }

    fun registerToken(token: String, userId: String) {
        val savedToken = storage.getToken()
        // Only a missing or different stored token leads to saving and reporting, so repeated
        // calls with the same token do nothing.
        if (savedToken.isNullOrEmpty() || savedToken != token) {
            storage.saveToken(token)
            adobeCampaign.registerDevice(token, userId, deviceIdProvider.getDeviceId())
            adobeService.setPushIdentifier(token)
        }
    }

    fun unregisterToken() {
        storage.clearToken()
    }

    fun trackNotificationReceived(remoteMessagePayload: Map<String, String>) {
        val adobeCampaignMId = remoteMessagePayload["_mId"]
        val adobeCampaignDId = remoteMessagePayload["_dId"]
        // Both ids must be present; a payload missing either one is not tracked.
        if (adobeCampaignMId != null && adobeCampaignDId != null) {
            adobeCampaign.trackNotificationReceived(adobeCampaignMId, adobeCampaignDId)
        }
    }

    fun trackNotificationClicked(extras: Bundle) {
        val adobeCampaignMId = extras.getString("_mId")
        val adobeCampaignDId = extras.getString("_dId")
        if (adobeCampaignMId != null && adobeCampaignDId != null) {
            adobeCampaign.trackNotificationClicked(adobeCampaignMId, adobeCampaignDId)
        }
    }
}
