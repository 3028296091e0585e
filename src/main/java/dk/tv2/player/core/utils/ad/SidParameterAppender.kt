/*
 * Adds a sid query parameter to ad urls when its feature flag is on, using a random UUID that this
 * instance keeps for six hours and replaces on the first call after that.
 */
package dk.tv2.player.core.utils.ad

import android.net.Uri

import dk.tv2.player.core.featureflag.SidParamFeatureFlagProvider

import java.util.UUID

import kotlin.time.DurationUnit
import kotlin.time.toDuration

class SidParameterAppender(private val provider: SidParamFeatureFlagProvider) {
    private var uuid: String? = null
    /**
     * Epoch milliseconds at which uuid was generated; zero until the first generation.
     */
    private var uuidDate: Long = 0

    /**
     * Appends additional parameter 'sid' to the ad url.
     */
    fun appendTo(url: String): String {
        return if (provider.isFeatureEnabled()) {
            val uuid = getValidUuid()

            Uri.parse(url).buildUpon().appendQueryParameter("sid", uuid)
                .build().toString()
        } else {
            url
        }
    }

    // Reuses the current UUID until it expires, then generates and stores a new one
    private fun getValidUuid() = if (uuid == null || !isCurrentUuidValid()) {
        getRandomUUID().also {
            uuid = it
            uuidDate = System.currentTimeMillis()
        }
    } else {
        uuid as String
    }

    private fun getRandomUUID() = UUID.randomUUID().toString()

    /**
     * True while fewer than six hours (21,600,000 ms) have passed since uuidDate; checking the
     * clock on each call means no timer is needed.
     */
    private fun isCurrentUuidValid() = (System.currentTimeMillis() - uuidDate) < UUID_EXPIRATION_TIME.inWholeMilliseconds

    private companion object {
        private val UUID_EXPIRATION_TIME = 6.toDuration(DurationUnit.HOURS)
    }
}
