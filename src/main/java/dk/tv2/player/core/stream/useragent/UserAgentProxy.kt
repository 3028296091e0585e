package dk.tv2.player.core.stream.useragent

import com.branovex.android.network.UserAgent

/**
 * Puts a key/value entry in front of the player SDK's version in the user agent header.
 */
class UserAgentProxy {

    fun prefix(key: String, value: String) {
        val userAgent = UserAgent()
        UserAgent.setPrefix(userAgent.encode(key, value) + userAgent.versionName())
    }
}
