package dk.tv2.android.login

/**
 * Backend environment of the login services. Anything other than PRODUCTION uses the stage hosts
 * in [BaseUrlProvider].
 */
enum class Environment {
    PRODUCTION,
    STAGING
}
