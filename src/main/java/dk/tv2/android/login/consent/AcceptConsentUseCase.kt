/*
 * Sends one consent acceptance to the consents service and returns the service's Completable.
 */
package dk.tv2.android.login.consent

import dk.tv2.android.login.Platform
import io.reactivex.rxjava3.core.Completable

class AcceptConsentUseCase {

    fun acceptConsent(
        id: Int,
        conditionType: String,
        consentText: String,
        platform: Platform
    ): Completable {
        // A fresh service is built on every call.
        val service = ConsentsServiceFactory.create()

        val request = AcceptRequest(
            id = id,
            conditionType = conditionType,
            consentText = consentText,
            action = "ACCEPT",
            contextApplication = platform.contextApplication,
            contextPlatform = platform.contextPlatform
        )

        // The platform and application context go into the request body and are also passed as
        // separate call arguments.
        return service.acceptConsent(
            platform.contextPlatform,
            platform.contextApplication,
            request
        )
    }
}
