/*
 * Request body for accepting a consent; contextPlatform defaults to "android" when it is omitted.
 */
package dk.tv2.android.login.consent

data class AcceptRequest(
    val id: Int,
    val conditionType: String,
    val consentText: String,
    val action: String,
    val contextApplication: String,
    val contextPlatform: String = "android"
)
