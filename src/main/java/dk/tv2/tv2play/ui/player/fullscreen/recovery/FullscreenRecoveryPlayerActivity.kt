/*
 * Hosts the live recovery player full screen by placing a LiveFullscreenRecoveryPlayerFragment in
 * the binding's player container. Callers build the launching intent with createIntent, which
 * stores the playback URL, DRM token and license URL as string extras. onCreate reads them back
 * through the private getters, using the same keys.
 */
package dk.tv2.tv2play.ui.player.fullscreen.recovery

import android.content.Context
import android.content.Intent
import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import dk.tv2.tv2play.databinding.ActivityFullscreenPlayerBinding
import dk.tv2.tv2play.utils.base.BaseActivity
import dk.tv2.tv2play.utils.extensions.replaceFragment

@AndroidEntryPoint
class FullscreenRecoveryPlayerActivity : BaseActivity<ActivityFullscreenPlayerBinding>() {

    override fun getViewBinding() = ActivityFullscreenPlayerBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is added only on first creation; after recreation the saved state is
        // non-null and no second fragment is placed.
        if (savedInstanceState == null) {
            // Without a playback URL extra no fragment is added and the container stays empty.
            getPlaybackUrl()?.let { playbackUrl ->
                replaceFragment(
                    fragment = LiveFullscreenRecoveryPlayerFragment.newInstance(
                        playbackUrl = playbackUrl,
                        drmToken = getDrmToken(),
                        licenseUrl = getLicenseUrl()
                    ),
                    container = binding.playerContainer.id
                )
            }
        }
    }

    private fun getPlaybackUrl(): String? {
        return intent.getStringExtra(KEY_PLAYBACK_URL)
    }

    private fun getDrmToken(): String? {
        return intent.getStringExtra(KEY_DRM_TOKEN)
    }

    private fun getLicenseUrl(): String? {
        return intent.getStringExtra(KEY_LICENSE_URL)
    }

    companion object {
        private const val KEY_PLAYBACK_URL = "playback_url"
        private const val KEY_DRM_TOKEN = "drm_token"
        private const val KEY_LICENSE_URL = "license_url"

        fun createIntent(
            context: Context,
            playbackUrl: String,
            drmToken: String? = null,
            licenseUrl: String? = null
        ): Intent {
            // Null token or license URL are still written as extras, so the getters return null
            // for them.
            return Intent(
                context,
                FullscreenRecoveryPlayerActivity::class.java
            ).putExtra(KEY_PLAYBACK_URL, playbackUrl).putExtra(KEY_DRM_TOKEN, drmToken)
                .putExtra(KEY_LICENSE_URL, licenseUrl)
        }
    }
}
