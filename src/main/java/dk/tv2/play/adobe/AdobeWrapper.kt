/*
 * Thin wrapper over the static Adobe Mobile SDK APIs, keeping no state of its own. It hands the
 * application, notification icons and app id to MobileCore and registers the extension set. It
 * also forwards lifecycle, state and action tracking, syncs a visitor id, sets the push token and
 * reads the Experience Cloud id as an RxJava Single. The SDK expects setApplication to run before
 * extensions are registered and tracking calls are made.
 */
package dk.tv2.play.adobe

import android.app.Application
import android.util.Log

import com.adobe.marketing.mobile.Analytics
import com.adobe.marketing.mobile.Assurance
import com.adobe.marketing.mobile.CampaignClassic
import com.adobe.marketing.mobile.Edge
import com.adobe.marketing.mobile.Extension
import com.adobe.marketing.mobile.Identity
import com.adobe.marketing.mobile.Lifecycle
import com.adobe.marketing.mobile.LoggingMode
import com.adobe.marketing.mobile.Media
import com.adobe.marketing.mobile.Messaging
import com.adobe.marketing.mobile.MobileCore
import com.adobe.marketing.mobile.VisitorID
import com.adobe.marketing.mobile.edge.bridge.EdgeBridge
import com.adobe.marketing.mobile.edge.consent.Consent

import dk.tv2.play.adobe.model.AdobePlatform

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter

private const val TAG = "AdobeWrapper"
/**
 * Used as the identifier type when syncIdentifier ties adobeVid to the visitor.
 */
private const val TRACE_ID = "traceId"

class AdobeWrapper {


    fun setApplication(application: Application) {
        MobileCore.setApplication(application)
    }

    fun setLargeIconResourceID(resId: Int) {
        MobileCore.setLargeIconResourceID(resId)
    }

    fun setSmallIconResourceID(resId: Int) {
        MobileCore.setSmallIconResourceID(resId)
    }

    fun configureWithAppID(appId: String) {
        MobileCore.configureWithAppID(appId)
    }

    fun setDebugLogLevel() {
        MobileCore.setLogLevel(LoggingMode.DEBUG)
    }

    /**
     * Any exception thrown while starting registration is logged and swallowed, so setup carries
     * on. The callback only logs once the SDK reports that registration has finished.
     */
    fun registerExtensions(platform: AdobePlatform) {
        try {
            MobileCore.registerExtensions(getExtensionList(platform)) {
                Log.d(TAG, "Extensions registered")
            }
        } catch (e: Exception) {
            Log.e(TAG, "exception", e)
        }
    }

    /**
     * Mobile gets eleven extension classes and any other platform gets ten. Both Identity classes
     * are registered: the imported core Identity, and the Edge Identity, written fully qualified
     * because the names clash.
     */
    private fun getExtensionList(platform: AdobePlatform): List<Class<out Extension?>?> {
        val list = mutableListOf<Class<out Extension?>?>()
        list.add(Analytics.EXTENSION)
        list.add(Identity.EXTENSION)
        list.add(Lifecycle.EXTENSION)
        list.add(CampaignClassic.EXTENSION)
        list.add(Assurance.EXTENSION)
        list.add(Edge.EXTENSION)
        list.add(com.adobe.marketing.mobile.edge.identity.Identity.EXTENSION)
        list.add(Consent.EXTENSION)
        list.add(Media.EXTENSION)
        list.add(EdgeBridge.EXTENSION)
        // The messaging extension is only registered on mobile
        if (platform == AdobePlatform.MOBILE) {
            list.add(Messaging.EXTENSION)
        }
        // Returns a read-only copy, so callers cannot add to the mutable builder list.
        return list.toList()
    }

    fun lifecycleStart(data: Map<String, String>) {
        MobileCore.lifecycleStart(data)
    }

    fun lifecyclePause() {
        MobileCore.lifecyclePause()
    }

    fun trackState(pageName: String, data: Map<String, String>) {
        MobileCore.trackState(pageName, data)
    }

    fun trackAction(action: String, data: Map<String, String>) {
        MobileCore.trackAction(action, data)
    }

    /**
     * Always marks the id as AUTHENTICATED. adobeVid is nullable and is passed through unchanged.
     */
    fun syncIdentifier(adobeVid: String?) {
        Identity.syncIdentifier(
            TRACE_ID,
            adobeVid,
            VisitorID.AuthenticationState.AUTHENTICATED
        )
    }

    /**
     * Reads the id from Edge Identity, not the core Identity that syncIdentifier uses. The Single
     * emits only when the SDK invokes the callback, so it stays pending if the callback never
     * fires.
     */
    fun getMcvid(): Single<String> {
        return Single.create { emitter: SingleEmitter<String> ->
            com.adobe.marketing.mobile.edge.identity.Identity.getExperienceCloudId { experienceCloudId ->
                emitter.onSuccess(experienceCloudId)
            }
        }
    }

    fun setPushIdentifier(token: String) {
        MobileCore.setPushIdentifier(token)
    }
}
