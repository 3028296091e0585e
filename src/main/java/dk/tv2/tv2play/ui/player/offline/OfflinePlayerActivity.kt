/*
 * Hosts full-screen playback of a saved download. createIntent packs the download into the intent
 * as a parcelable, and onCreate reads it back and places the offline player fragment in the player
 * container. The activity finishes at once if no download is found. The system bars are hidden
 * again each time the window gains focus.
 */
package dk.tv2.tv2play.ui.player.offline

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import dagger.hilt.android.AndroidEntryPoint
import dk.tv2.player.downloader.model.Tv2Download
import dk.tv2.tv2play.databinding.ActivityFullscreenPlayerBinding
import dk.tv2.tv2play.utils.extensions.replaceFragment

@AndroidEntryPoint
class OfflinePlayerActivity : Hilt_OfflinePlayerActivity<ActivityFullscreenPlayerBinding>() {

    companion object {
        private const val KEY_DOWNLOAD = "key.download"
        fun createIntent(context: Context, download: Tv2Download): Intent =
            Intent(context, OfflinePlayerActivity::class.java)
                .putExtra(KEY_DOWNLOAD, download)
    }

    override fun getViewBinding() = ActivityFullscreenPlayerBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewBinding = getViewBinding()
        setContentView(viewBinding.root)
        // The fragment is only added on first creation; after recreation the fragment manager
        // restores the existing one, so it is not rebuilt from the intent.
        if (savedInstanceState == null) {
            getDownload()?.let { download ->
                replaceFragment(
                    OfflinePlayerFragment.newInstance(download),
                    viewBinding.playerContainer.id
                )
            } ?: finish()
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Hiding again on every focus gain puts the bars away after a dialog or a swipe has
        // brought them back.
        if (hasFocus) {
            hideSystemUI()
        }
    }

    private fun hideSystemUI() {
        // Content draws behind the bars; bars revealed by a swipe show only briefly and hide again
        // by themselves.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        WindowInsetsControllerCompat(window, binding.playerContainer).let { controller ->
            controller.hide(WindowInsetsCompat.Type.systemBars())
            controller.systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    }

    private fun getDownload(): Tv2Download? = intent.getParcelableExtra(KEY_DOWNLOAD)
}
