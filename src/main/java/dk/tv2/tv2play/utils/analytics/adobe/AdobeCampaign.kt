/*
 * Forwards device registration and notification receive and click events to the Adobe Campaign
 * Classic SDK. Each method packs its arguments into a HashMap keyed by the companion constants and
 * returns whatever the SDK call returns.
 */
package dk.tv2.tv2play.utils.analytics.adobe

import com.adobe.marketing.mobile.CampaignClassic

class AdobeCampaign {

    fun registerDevice(token: String, userKey: String, deviceId: String) =
        CampaignClassic.registerDevice(token, userKey, hashMapOf(KEY_DEVICE_ID to deviceId))

    fun trackNotificationReceived(messageId: String, deliveryId: String) =
        CampaignClassic.trackNotificationReceive(
            hashMapOf(
                ADOBE_CAMPAIGN_MESSAGE_PAYLOAD_MESSAGE_ID to messageId,
                ADOBE_CAMPAIGN_MESSAGE_PAYLOAD_DELIVERY_ID to deliveryId
            )
        )

    fun trackNotificationClicked(messageId: String, deliveryId: String) =
        CampaignClassic.trackNotificationClick(
            hashMapOf(
                ADOBE_CAMPAIGN_MESSAGE_PAYLOAD_MESSAGE_ID to messageId,
                ADOBE_CAMPAIGN_MESSAGE_PAYLOAD_DELIVERY_ID to deliveryId
            )
        )

    companion object {
        private const val KEY_DEVICE_ID = "device_id"
        // These payload keys are public, unlike KEY_DEVICE_ID, so code outside the class can refer
        // to them.
        const val ADOBE_CAMPAIGN_MESSAGE_PAYLOAD_MESSAGE_ID = "_mId"
        const val ADOBE_CAMPAIGN_MESSAGE_PAYLOAD_DELIVERY_ID = "_dId"
    }
}
