/*
 * Hosts fullscreen playback by putting either a video-on-demand fragment or a live-channel
 * fragment into one container. The choice comes from intent extras written by the two createIntent
 * overloads. Those extras are read back through getters on every access, and each getter has a
 * default for a missing value. The activity keeps the system bars hidden whenever its window gains
 * focus, and it asks for portrait orientation again when it is destroyed.
 */
package dk.tv2.tv2play.ui.player.fullscreen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import dagger.hilt.android.AndroidEntryPoint
import dk.tv2.player.core.PlayerInitiationType
import dk.tv2.tv2play.apollo.entity.entity.PlaybackInfo
import dk.tv2.tv2play.databinding.ActivityFullscreenPlayerBinding
import dk.tv2.tv2play.ui.player.fullscreen.live.LiveFullscreenPlayerFragment
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdData
import dk.tv2.tv2play.utils.extensions.replaceFragment
import dk.tv2.tv2play.utils.extensions.setPreferPortraitScreenOrientation

@AndroidEntryPoint
class FullscreenPlayerActivity : Hilt_FullscreenPlayerActivity<ActivityFullscreenPlayerBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Fragments are only added on a fresh start, because after recreation the fragment manager
        // restores the existing player fragment, and replacing it would restart playback.
        if (savedInstanceState == null) {
            // An intent without playback info starts a live channel
            if (playbackInfo.guid.isEmpty()) {
                startLiveChannel()
            } else {
                startVod()
            }
        }
    }

    override fun onDestroy() {
        // Runs before super so that the portrait preference is restored as the fullscreen player
        // goes away.
        setPreferPortraitScreenOrientation(true)
        super.onDestroy()
    }

    /**
     * Lets a hosted fragment swap live playback for a video in the same container, with tracking
     * always on and the fragment told it came from live.
     */
    fun playVodFromLive(playbackInfo: PlaybackInfo) {
        replaceFragment(
            FullscreenPlayerFragment.newInstance(
                playbackInfo = playbackInfo,
                trackingEnabled = true,
                playVodFromLive = true,
            ),
            binding.playerContainer.id,
        )
    }

    private fun startVod() {
        replaceFragment(
            FullscreenPlayerFragment.newInstance(
                playbackInfo = playbackInfo,
                trackingEnabled = trackingEnabled,
            ),
            binding.playerContainer.id,
        )
    }

    private fun startLiveChannel() {
        replaceFragment(
            LiveFullscreenPlayerFragment.newInstance(
                channelId = guid,
                icIdData = icIdData,
                initiationType = initiationType,
            ),
            binding.playerContainer.id,
        )
    }

    /**
     * Falls back to PlaybackInfo.EMPTY when the intent came from the live-channel createIntent,
     * which never writes this key.
     */
    private val playbackInfo: PlaybackInfo
        get() = intent.getParcelableExtra(KEY_PLAYBACK_INFO) ?: PlaybackInfo.EMPTY

    /**
     * DEFAULT_ID is used when a live intent carries no guid.
     */
    private val guid: String
        get() = intent.getStringExtra(KEY_GUID) ?: DEFAULT_ID

    private val icIdData: IcIdData
        get() = intent.getParcelableExtra(KEY_ICID) ?: IcIdData()

    private val trackingEnabled: Boolean
        get() = intent.getBooleanExtra(KEY_TRACKING_ENABLED, true)

    /**
     * The safe cast gives AUTO_PLAY when the extra is missing or not a PlayerInitiationType.
     */
    private val initiationType: PlayerInitiationType
        get() = intent.getSerializableExtra(KEY_INITIATION_TYPE) as? PlayerInitiationType
            ?: PlayerInitiationType.AUTO_PLAY

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Immersive mode is applied again each time focus returns, for example after a dialog
        // closes, since the bars can reappear while focus is elsewhere.
        if (hasFocus) {
            hideSystemUI()
        }
    }

    private fun hideSystemUI() {
        // Lets the player draw behind the system bar areas so hiding them leaves no empty insets.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val insetsController = WindowInsetsControllerCompat(window, binding.playerContainer)
        insetsController.hide(WindowInsetsCompat.Type.systemBars())
        // A swipe shows the bars only briefly, after which they hide again by themselves.
        insetsController.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }

    companion object {
        private const val KEY_PLAYBACK_INFO = "key.playback_info"
        private const val KEY_GUID = "key.guid"
        private const val KEY_TRACKING_ENABLED = "key.tracking_enabled"
        private const val KEY_ICID = "key.icid"
        private const val KEY_INITIATION_TYPE = "key.player_initiation_type"
        private const val DEFAULT_ID = "TV2"

        /**
         * Video intent: it sets playback info and tracking, and leaves the live keys unset.
         */
        fun createIntent(
            context: Context,
            playbackInfo: PlaybackInfo,
            trackingEnabled: Boolean,
        ): Intent =
            Intent(context, FullscreenPlayerActivity::class.java).apply {
                putExtra(KEY_PLAYBACK_INFO, playbackInfo)
                putExtra(KEY_TRACKING_ENABLED, trackingEnabled)
            }

        /**
         * Live intent: it leaves playback info unset, so onCreate takes the live branch.
         */
        fun createIntent(
            context: Context,
            guid: String,
            icIdData: IcIdData,
            initiationType: PlayerInitiationType = PlayerInitiationType.AUTO_PLAY,
        ): Intent =
            Intent(context, FullscreenPlayerActivity::class.java).apply {
                putExtra(KEY_GUID, guid)
                putExtra(KEY_ICID, icIdData)
                putExtra(KEY_INITIATION_TYPE, initiationType)
            }
    }

    override fun getViewBinding() = ActivityFullscreenPlayerBinding.inflate(layoutInflater)
}
