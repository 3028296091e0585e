/*
 * Fetches consents for the platform's context from the service and applies the same term and
 * prompt filters before emitting them.
 */
package dk.tv2.android.login.consent

import dk.tv2.android.login.Platform
import io.reactivex.rxjava3.core.Single

class GetRealConsentsUseCase(private val platform: Platform) : GetConsentsUseCase {
    override fun getConsents(): Single<Consents> {
        // A new service is built per call, and errors from the request pass through unchanged.
        return ConsentsServiceFactory
            .create()
            .getConsents(platform.contextPlatform, platform.contextApplication)
            .map {
                Consents(
                    newVersion = it.filterTerms(),
                    prompts = it.filterPrompt(platform)
                )
            }
    }
}
