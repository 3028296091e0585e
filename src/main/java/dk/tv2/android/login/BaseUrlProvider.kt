package dk.tv2.android.login

object BaseUrlProvider {

    private const val SCHEME = "dk.tv2.play"
    private const val DEFAULT_SCOPE = "openid profile email name offline_access"
    private const val DOMAIN_PROD = "auth.media-login.example"
    private const val KEY_LOGIN_URL_PROD = "https://auth.media-login.example"
    private const val WEB_LOGIN_URL_PROD = "https://weblogin.example"
    private const val DOMAIN_STAGE = "auth-stage.media-login.example"
    private const val KEY_LOGIN_URL_STAGE = "https://auth-stage.media-login.example"
    private const val WEB_LOGIN_URL_STAGE = "https://loginbackend.stage.media-net.example"
    private const val CONSENTS_URL_PROD = "https://terms-and-permissions.media-api.example"
    private const val CONSENTS_URL_STAGE = "https://terms-and-permissions.stage.media-net.example"
    /**
     * Sentinel matched by exact string equality. A caller that passes this same text gets the
     * fallback, never its own value.
     */
    const val NOT_DEFINED = "value not defined"

    /**
     * Get the corresponding domain name provided an [Auth0Config] object. If the config.domain is
     * not defined, (NOT_DEFINED as value) then the value will be chosen based on config.environment
     */
    fun getDomain(config: Auth0Config): String = if (config.domain == NOT_DEFINED){
        // Any environment other than PRODUCTION selects the stage domain.
        if (config.environment == Environment.PRODUCTION) DOMAIN_PROD else DOMAIN_STAGE
    } else {
        config.domain
    }

    /**
     * Get the corresponding scheme name provided an [Auth0Config] object. If the config.scheme is
     * not defined, (NOT_DEFINED as value) then the value will be 'dk.tv2.play'
     */
    fun getScheme(config: Auth0Config): String = if (config.scheme == NOT_DEFINED) SCHEME else config.scheme

    /**
     * Get the corresponding scope name provided an [Auth0Config] object. If the config.scope is
     * not defined, (NOT_DEFINED as value) then the value will be 'openid profile email name offline_access'
     */
    fun getScope(config: Auth0Config): String = if (config.scope == NOT_DEFINED) DEFAULT_SCOPE else config.scope

    /**
     * PlayTV uses the key login URL and every other platform uses the web login URL. Each falls
     * back by environment when not defined.
     */
    fun getLoginUrl(config: Auth0Config): String = if (config.platform == Platform.PlayTV)
        getKeyLoginUrl(config)
    else
        getWebLoginUrl(config)

    private fun getWebLoginUrl(config: Auth0Config): String = if (config.webLoginUrl == NOT_DEFINED)
        if (config.environment == Environment.PRODUCTION) WEB_LOGIN_URL_PROD else WEB_LOGIN_URL_STAGE
        else config.webLoginUrl

    private fun getKeyLoginUrl(config: Auth0Config): String = if (config.keyLoginUrl == NOT_DEFINED)
        if (config.environment == Environment.PRODUCTION) KEY_LOGIN_URL_PROD else KEY_LOGIN_URL_STAGE
        else config.keyLoginUrl

    /**
     * There is no override field for this URL, so only config.environment decides it. Any
     * non-PRODUCTION environment gets the stage URL.
     */
    fun getConsentsUrl(config: Auth0Config): String =
        if (config.environment == Environment.PRODUCTION) CONSENTS_URL_PROD else CONSENTS_URL_STAGE
}
