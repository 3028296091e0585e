/*
 * Forwards push-notification events to the Adobe Campaign Classic extension. It registers a
 * device's push token with a user key and a device id, and reports when a message is received or
 * clicked. Each call builds a fresh map, keyed by the constants below, for the SDK.
 */
package dk.tv2.play.adobe

import com.adobe.marketing.mobile.CampaignClassic

class AdobeCampaignWrapper {

    /**
     * The device id goes in the extra-parameters map under device_id, next to the token and user
     * key.
     */
    fun registerDevice(token: String, userKey: String, deviceId: String) {
        CampaignClassic.registerDevice(
            token,
            userKey,
            hashMapOf(KEY_DEVICE_ID to deviceId),
        )
    }

    fun trackNotificationReceived(messageId: String, deliveryId: String) {
        CampaignClassic.trackNotificationReceive(
            hashMapOf(
                ADOBE_CAMPAIGN_MESSAGE_PAYLOAD_MESSAGE_ID to messageId,
                ADOBE_CAMPAIGN_MESSAGE_PAYLOAD_DELIVERY_ID to deliveryId,
            )
        )
    }

    fun trackNotificationClicked(messageId: String, deliveryId: String) {
        CampaignClassic.trackNotificationClick(
            hashMapOf(
                ADOBE_CAMPAIGN_MESSAGE_PAYLOAD_MESSAGE_ID to messageId,
                ADOBE_CAMPAIGN_MESSAGE_PAYLOAD_DELIVERY_ID to deliveryId,
            )
        )
    }

    companion object {
        private const val KEY_DEVICE_ID = "device_id"
        /**
         * These two keys are public, while KEY_DEVICE_ID is private. The received and clicked
         * events both send their message and delivery ids under these same keys.
         */
        const val ADOBE_CAMPAIGN_MESSAGE_PAYLOAD_MESSAGE_ID = "_mId"
        const val ADOBE_CAMPAIGN_MESSAGE_PAYLOAD_DELIVERY_ID = "_dId"
    }
}
