/*
 * Contract for picking the active backend environment and reading the GraphQL, recovery and login
 * settings that follow from it.
 */
package dk.tv2.play.network

interface BaseUrlProvider {
    var environment: Environment
    var featureFlagEnvironment: Environment
    val graphQlBaseUrl: String
    val loginClientId: String
    val audience: String
    val recoveryBroadcastUrl: String

    fun setCustomEnvironmentUrl(url: String)

    enum class Environment(val value: String) {
        PRODUCTION("Production"),
        STAGING("Staging"),
        CUSTOM("Custom")
    }
}
