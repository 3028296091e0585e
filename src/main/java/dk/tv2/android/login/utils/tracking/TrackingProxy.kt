package dk.tv2.android.login.utils.tracking

/**
 * Lets the host app track what the user does with the commercial consent prompt.
 */
interface TrackingProxy {
    fun trackCommercialPromptAcceptAction(buttonTitle: String)

    fun trackCommercialPromptCloseAction()

    fun trackCommercialPromptDisplayed(title: String)

    fun trackCommercialPromptLinkAction()
}
