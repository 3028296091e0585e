/*
 * Hosts a fullscreen player and picks a live or an on-demand fragment from the extras of its
 * launching intent. Each of the two createIntent overloads fills one set of extras. The private
 * getters read those extras on every access and fall back to defaults when one is missing.
 * onCreate adds the chosen fragment only on first creation. playVodFromLive can later swap in an
 * on-demand fragment, and the system bars are hidden again whenever the window regains focus.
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
import dk.tv2.tv2play.ui.player.fullscreen.live.LivePlayerFragment
import dk.tv2.tv2play.ui.player.fullscreen.vod.VodPlayerFragment
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdData
import dk.tv2.tv2play.utils.extensions.replaceFragment
import dk.tv2.tv2play.utils.extensions.setPreferPortraitScreenOrientation

@AndroidEntryPoint
class PlayerActivity : Hilt_PlayerActivity<ActivityFullscreenPlayerBinding>() {
  companion object {

    private const val KEY_PLAYBACK_INFO  = "key.playback_info"
    private const val KEY_TRACKING_ENABLED = "key.tracking_enabled"

    private const val KEY_GUID = "key.guid"
    private const val KEY_INITIATION_TYPE = "key.player_initiation_type"
    private const val KEY_ICID = "key.icid"

    private const val DEFAULT_ID = "TV2"


    /**
     * Builds the on-demand intent. A PlaybackInfo with a non-empty guid is what makes onCreate
     * choose the VOD fragment.
     */
    fun createIntent(context: Context, playbackInfo: PlaybackInfo, trackingEnabled: Boolean): Intent =
      Intent(context, PlayerActivity::class.java)
        .putExtra(KEY_PLAYBACK_INFO, playbackInfo)
        .putExtra(KEY_TRACKING_ENABLED, trackingEnabled)

    /**
     * Builds the live intent. It sets no playback info, so onCreate reads PlaybackInfo.EMPTY and
     * takes the live branch only when that object's guid is empty.
     */
    fun createIntent(
      context: Context,
      guid: String,
      icIdData: IcIdData,
      initiationType: PlayerInitiationType = PlayerInitiationType.AUTO_PLAY
    ): Intent =
      Intent(context, PlayerActivity::class.java)
        .putExtra(KEY_GUID, guid)
        .putExtra(KEY_ICID, icIdData)
        .putExtra(KEY_INITIATION_TYPE, initiationType)
  }

  private val playbackInfo: PlaybackInfo
    get() = intent.getParcelableExtra<PlaybackInfo>(KEY_PLAYBACK_INFO) ?: PlaybackInfo.EMPTY

  /**
   * A live launch without a guid extra plays DEFAULT_ID.
   */
  private val guid
    get() = intent.getStringExtra(KEY_GUID) ?: DEFAULT_ID

  private val icIdData: IcIdData
    get() = intent.getParcelableExtra<IcIdData>(KEY_ICID) ?: IcIdData()


  /**
   * A missing flag counts as enabled, so tracking stays on unless an intent turns it off.
   */
  private val trackingEnabled
    get() = intent.getBooleanExtra(KEY_TRACKING_ENABLED, true)

  private val initiationType: PlayerInitiationType
    get() = (intent.getSerializableExtra(KEY_INITIATION_TYPE) as? PlayerInitiationType) ?: PlayerInitiationType.AUTO_PLAY

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // With saved state, the fragment manager restores the earlier fragment itself, and replacing
    // it here would discard that restored fragment.
    if (savedInstanceState == null) {
      // An empty playback guid selects the live fragment, which uses the separate guid extra;
      // otherwise the VOD fragment receives the whole playback info.
      if (playbackInfo.guid.isEmpty()) {
        replaceFragment(
          LivePlayerFragment.newInstance(guid, icIdData,initiationType),
          binding.playerContainer.id
        )
      } else {
        replaceFragment(
          VodPlayerFragment.newInstance(
            playbackInfo = playbackInfo,
            trackingEnabled = trackingEnabled
          ),
          binding.playerContainer.id
        )
      }
    }
  }

  override fun onDestroy() {
    // Requests the portrait preference whenever the player closes, whichever fragment it showed.
    setPreferPortraitScreenOrientation(true)
    super.onDestroy()
  }

  /**
   * Replaces whatever fragment is in the container, typically the live one, with VOD playback that
   * has tracking on and is flagged as coming from live.
   */
  fun playVodFromLive(playbackInfo: PlaybackInfo) =
    replaceFragment(VodPlayerFragment.newInstance(playbackInfo, true, isVodFromLive = true), binding.playerContainer.id)

  override fun getViewBinding(): ActivityFullscreenPlayerBinding = ActivityFullscreenPlayerBinding.inflate(layoutInflater)
  
  override fun onWindowFocusChanged(hasFocus: Boolean) {
    super.onWindowFocusChanged(hasFocus)
    // The bars are hidden again each time focus returns, for example after a dialog closes.
    if (hasFocus)
      hideSystemUI()
  }

  private fun hideSystemUI() {
    // Lets content draw behind the system bars, so hiding them leaves no empty inset area.
    WindowCompat.setDecorFitsSystemWindows(window, false)
    WindowInsetsControllerCompat(window, binding.playerContainer).let { controller ->
      controller.hide(WindowInsetsCompat.Type.systemBars())
      // A swipe shows the bars only briefly over the content, and no further call is needed to
      // hide them.
      controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }

  }
}
