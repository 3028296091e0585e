/*
 * Bundles the parcelable login settings; string fields left at BaseUrlProvider.NOT_DEFINED are
 * filled in by BaseUrlProvider from the environment or platform instead.
 */
package dk.tv2.android.login

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Parameters used by Tv2Login to manage credentials
 */
@Parcelize
data class Auth0Config(
    val platform: Platform,
    val environment: Environment = Environment.PRODUCTION,
    val audience: String,
    val clientId: String,
    val scheme: String = BaseUrlProvider.NOT_DEFINED,
    val domain: String = BaseUrlProvider.NOT_DEFINED,
    val scope: String = BaseUrlProvider.NOT_DEFINED,
    val webLoginUrl: String = BaseUrlProvider.NOT_DEFINED,
    val keyLoginUrl: String = BaseUrlProvider.NOT_DEFINED,
    val graphQlUrl: String = BaseUrlProvider.NOT_DEFINED,
    val forceTestConsents: Boolean = false
): Parcelable {
    companion object {
        /**
         * Sets only the required fields, so the environment is production and BaseUrlProvider
         * resolves domain, scope, scheme and login URL to its defaults.
         */
        val EMPTY = Auth0Config(
            platform = Platform.Play,
            audience = "",
            clientId = ""
        )
    }
}
