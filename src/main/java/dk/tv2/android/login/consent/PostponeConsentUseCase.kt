package dk.tv2.android.login.consent

import dk.tv2.android.login.Platform
import io.reactivex.rxjava3.core.Completable

class PostponeConsentUseCase {

    /**
     * Tells the consents service that the user put the consent off; like an accept, but with the
     * action "POSTPONE".
     */
    fun postponeConsent(
        id: Int,
        conditionType: String,
        consentText: String,
        platform: Platform
    ): Completable {
        val service = ConsentsServiceFactory.create()

        val request = AcceptRequest(
            id = id,
            conditionType = conditionType,
            consentText = consentText,
            action = "POSTPONE",
            contextApplication = platform.contextApplication,
            contextPlatform = platform.contextPlatform
        )

        return service.postponeConsent(
            platform.contextPlatform,
            platform.contextApplication,
            request
        )
    }
}
