/*
 * Adapts the login module's TrackingProxy interface to AdobeService, forwarding each commercial
 * prompt event (displayed, accept, close, link) with its title argument where one exists.
 */
package dk.tv2.tv2play.utils.analytics.adobe

import dk.tv2.android.login.utils.tracking.TrackingProxy
import dk.tv2.play.adobe.AdobeService

/**
 * Holds no state; every override is a single pass-through call.
 */
class LoginTrackingProxy(private val adobeService: AdobeService) : TrackingProxy {
    override fun trackCommercialPromptAcceptAction(buttonTitle: String) {
        adobeService.trackCommercialPromptAcceptAction(buttonTitle)
    }

    override fun trackCommercialPromptCloseAction() {
        adobeService.trackCommercialPromptCloseAction()
    }

    override fun trackCommercialPromptDisplayed(title: String) {
        adobeService.trackCommercialPromptDisplayed(title)
    }

    override fun trackCommercialPromptLinkAction() {
        adobeService.trackCommercialPromptLinkAction()
    }

}
