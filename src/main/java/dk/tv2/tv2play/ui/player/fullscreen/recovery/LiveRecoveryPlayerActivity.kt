/*
 * Opens a fullscreen player for a live stream. Callers build the Intent with createIntent.
 * onCreate reads the three extras back and passes them to a LiveRecoveryPlayerFragment, which it
 * places in the binding's player container. The fragment is added only on first creation, so it is
 * not rebuilt when the activity is recreated.
 */
package dk.tv2.tv2play.ui.player.fullscreen.recovery

import android.content.Context
import android.content.Intent
import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import dk.tv2.tv2play.databinding.ActivityFullscreenPlayerBinding
import dk.tv2.tv2play.utils.extensions.replaceFragment

@AndroidEntryPoint
class LiveRecoveryPlayerActivity : Hilt_LiveRecoveryPlayerActivity<ActivityFullscreenPlayerBinding>() {
    override fun getViewBinding() = ActivityFullscreenPlayerBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null saved state means the system restored the existing fragment, so creating a
        // new one here is skipped.
        if (savedInstanceState == null) {
            // If no playback URL was passed, no fragment is added and the container stays empty.
            getPlaybackUrl()?.let { playbackUrl ->
                replaceFragment(
                    LiveRecoveryPlayerFragment.newInstance(
                        playbackUrl = playbackUrl,
                        drmToken = getDrmToken(),
                        licenseUrl = getLicenseUrl()
                    ),
                    binding.playerContainer.id
                )
            }
        }
    }

    private fun getPlaybackUrl(): String? = intent.getStringExtra(KEY_PLAYBACK_URL)
    private fun getDrmToken(): String? = intent.getStringExtra(KEY_DRM_TOKEN)
    private fun getLicenseUrl(): String? = intent.getStringExtra(KEY_LICENSE_URL)

    companion object {
        private const val KEY_PLAYBACK_URL = "playback_url"
        private const val KEY_DRM_TOKEN = "drm_token"
        private const val KEY_LICENSE_URL = "license_url"

        // The keys match the getters above. A null drmToken or licenseUrl is stored as a null
        // extra and read back as null.
        fun createIntent(context: Context, playbackUrl: String, drmToken: String? = null, licenseUrl: String? = null) =
            Intent(context, LiveRecoveryPlayerActivity::class.java)
                .putExtra(KEY_PLAYBACK_URL, playbackUrl)
                .putExtra(KEY_DRM_TOKEN, drmToken)
                .putExtra(KEY_LICENSE_URL, licenseUrl)
    }
}
