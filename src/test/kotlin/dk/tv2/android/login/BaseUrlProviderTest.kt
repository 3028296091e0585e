/*
 * Checks the host, scheme and scope that BaseUrlProvider derives from an Auth0Config. The
 * environment (left at its default or set to STAGING) chooses between two host sets, and the
 * platform decides which login host getLoginUrl returns. Any of domain, scheme, scope, webLoginUrl
 * and keyLoginUrl set in the config is returned unchanged.
 */
package dk.tv2.android.login

import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The login library's hosts: production or stage by environment, unless the config names its own.
 */
class BaseUrlProviderTest {

    /**
     * Only platform, audience and clientId are given, so every other setting keeps its default;
     * staging differs by environment alone.
     */
    private val production = Auth0Config(platform = Platform.Play, audience = "a", clientId = "c")
    private val staging = production.copy(environment = Environment.STAGING)

    @Test
    fun environmentChoosesTheHosts() {
        assertEquals("auth.media-login.example", BaseUrlProvider.getDomain(production))
        assertEquals("auth-stage.media-login.example", BaseUrlProvider.getDomain(staging))
        assertEquals("https://weblogin.example", BaseUrlProvider.getLoginUrl(production))
        assertEquals("https://loginbackend.stage.media-net.example", BaseUrlProvider.getLoginUrl(staging))
        assertEquals("https://terms-and-permissions.media-api.example", BaseUrlProvider.getConsentsUrl(production))
        assertEquals("https://terms-and-permissions.stage.media-net.example", BaseUrlProvider.getConsentsUrl(staging))
    }

    @Test
    fun tvLogsInWithTheKeyLoginHost() {
        assertEquals("https://auth.media-login.example", BaseUrlProvider.getLoginUrl(production.copy(platform = Platform.PlayTV)))
        assertEquals("https://auth-stage.media-login.example", BaseUrlProvider.getLoginUrl(staging.copy(platform = Platform.PlayTV)))
    }

    @Test
    fun valuesGivenInTheConfigWinOverTheDefaults() {
        // The overrides are applied on top of staging to show that they win over
        // environment-specific defaults too.
        val own = staging.copy(
            domain = "login.local",
            scheme = "demo",
            scope = "openid",
            webLoginUrl = "http://web.local",
            keyLoginUrl = "http://key.local"
        )

        assertEquals("login.local", BaseUrlProvider.getDomain(own))
        assertEquals("demo", BaseUrlProvider.getScheme(own))
        assertEquals("openid", BaseUrlProvider.getScope(own))
        assertEquals("http://web.local", BaseUrlProvider.getLoginUrl(own))
        // keyLoginUrl is used only for PlayTV; the same config on Play gets webLoginUrl.
        assertEquals("http://key.local", BaseUrlProvider.getLoginUrl(own.copy(platform = Platform.PlayTV)))
        // Without overrides, the scheme and scope fall back to these defaults.
        assertEquals("dk.tv2.play", BaseUrlProvider.getScheme(production))
        assertEquals("openid profile email name offline_access", BaseUrlProvider.getScope(production))
    }
}
