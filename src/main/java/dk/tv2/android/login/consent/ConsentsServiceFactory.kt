/*
 * Builds a ConsentsService on each call from a new Retrofit copied from the shared consents
 * instance.
 */
package dk.tv2.android.login.consent

import dk.tv2.android.login.utils.network.NetworkComponents

object ConsentsServiceFactory {
    fun create(): ConsentsService {
        return NetworkComponents.consentsRetrofit.newBuilder().build()
            .create(ConsentsService::class.java)
    }

}
