/*
 * Holds the player settings as an immutable value; every field has a default, so callers set only
 * what differs, and changes are made through copy.
 */
package dk.tv2.player.core

import androidx.annotation.ColorInt

data class PlayerConfig(
    val appVersion: String = "",
    val isDebug: Boolean = false,
    val platform: Platform = Platform.Play,
    val isAdsEnabled: Boolean = DEFAULT_IS_ADS_ENABLED,
    @ColorInt val accentColor: Int = DEFAULT_ACCENT_COLOR,
    @ColorInt val adColor: Int = DEFAULT_AD_COLOR,
    val playbackSkipDuration: Long = DEFAULT_PLAYER_SKIP_DURATION
) {
    companion object {
        /**
         * The hex literals exceed Int.MAX_VALUE and so are Long, which is why toInt() packs them
         * into the signed ARGB Int.
         */
        @ColorInt
        private const val DEFAULT_ACCENT_COLOR: Int = 0xFF1AACD6.toInt()

        @ColorInt
        private const val DEFAULT_AD_COLOR: Int = 0xFFF2C50E.toInt()
        private const val DEFAULT_PLAYER_SKIP_DURATION: Long = 15_000L
        private const val DEFAULT_IS_ADS_ENABLED: Boolean = true
    }
}
