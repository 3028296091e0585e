/*
 * Shows player content in a bottom sheet view. The sheet owns a PlayerSheetBehavior, which its
 * CoordinatorLayout parent picks up through getBehavior, and it swaps fragments into
 * playerContainer through the hosting activity's fragment manager. Radio, test fragments and VOD
 * info pages replace the tagged fragment and expand the sheet, while related info pages are added
 * on top of it. Playable VOD and live content open FullscreenPlayerActivity instead. Back goes
 * first to the tagged fragment, then pops stacked info pages or hides the sheet. Once the behavior
 * reports collapsed or hidden, the tagged fragment is closed and the optional close action runs.
 */
package dk.tv2.tv2play.ui.player

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.coordinatorlayout.widget.CoordinatorLayout.AttachedBehavior
import androidx.coordinatorlayout.widget.CoordinatorLayout.Behavior
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN

import dk.tv2.player.core.PlayerInitiationType
import dk.tv2.tv2play.R
import dk.tv2.tv2play.apollo.entity.entity.Entity
import dk.tv2.tv2play.apollo.entity.entity.PlaybackInfo
import dk.tv2.tv2play.databinding.FragmentPlayerSheetBinding
import dk.tv2.tv2play.ui.main.MainActivity
import dk.tv2.tv2play.ui.player.fullscreen.FullscreenPlayerActivity
import dk.tv2.tv2play.ui.player.radio.RadioPlayerFragment
import dk.tv2.tv2play.ui.player.vod.VodFragmentFactory
import dk.tv2.tv2play.ui.player.vod.movie.info.MovieInfoFragment
import dk.tv2.tv2play.ui.player.vod.program.series.SeriesInfoFragment
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdData
import dk.tv2.tv2play.utils.base.BaseFragment
import dk.tv2.tv2play.utils.base.FragmentHolder
import dk.tv2.tv2play.utils.base.HandlesBack
import dk.tv2.tv2play.utils.extensions.addFragment
import dk.tv2.tv2play.utils.extensions.replaceFragment
import dk.tv2.tv2play.utils.extensions.toPlaybackInfo

class PlayerSheet(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs),
    HandlesBack,
    AttachedBehavior {

    /**
     * Runs after the sheet collapses or hides. It is null until setOnSheetCloseAction is called
     * and again after clearOnSheetCloseAction.
     */
    private var onSheetCloseAction: (() -> Unit)? = null
    /**
     * Every expand and hide in this class goes through this object's state.
     */
    private val behavior = PlayerSheetBehavior()
    /**
     * Inflated with attach set to true, so the layout becomes this view's child during
     * construction.
     */
    private var binding: FragmentPlayerSheetBinding =
        FragmentPlayerSheetBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // callbacks is a getter that builds a new object on each read, so the instance read here
        // is the one that stays registered.
        behavior.setBottomSheetCallback(callbacks)
        // Being clickable lets the sheet consume touches itself, so they don't fall through to
        // views underneath it.
        isClickable = true
    }

    /**
     * Returns null when the context is not a FragmentActivity, and the activity calls below that
     * use ?. are then skipped.
     */
    private fun getActivity(): FragmentActivity? = context as? FragmentActivity

    fun playTestOnFragment(fragment: Fragment) {
        // Replacing under TAG makes this the fragment that getActiveFragment and closeFragment
        // later find.
        getActivity()?.replaceFragment(fragment, R.id.playerContainer, TAG)
        behavior.state = STATE_EXPANDED
    }

    /**
     * Live content never uses the sheet: this only starts FullscreenPlayerActivity and leaves the
     * behavior state untouched.
     */
    fun showLive(guid: String, icIdData: IcIdData, initiationType: PlayerInitiationType) {
        context.let {
            val intent = FullscreenPlayerActivity.createIntent(it, guid, icIdData, initiationType)
            getActivity()?.startActivity(intent)
        }
    }

    /**
     * Entity selector for VOD types.
     * Series -> info page
     * Movie -> played if autoplay, otherwise info page
     * Episode -> info page if not autoplay and meant for info, otherwise played
     * Event -> played if autoplay, otherwise nothing happens
     */
    fun showVod(entity: Entity, playbackInfo: PlaybackInfo, trackingEnabled: Boolean) {
        // The when has no else, so an entity that matches no branch is ignored.
        when {
            entity is Entity.Vod.Series -> {
                showEntityInfoFragment(entity, playbackInfo, trackingEnabled)
            }
            entity is Entity.Vod.Movie -> {
                if (playbackInfo.autoplay) {
                    playEntityFullScreen(playbackInfo, trackingEnabled)
                } else {
                    showEntityInfoFragment(entity, playbackInfo, trackingEnabled)
                }
            }
            entity is Entity.Vod.Episode -> {
                // Example: autoplay false with isForInfo true shows info, while autoplay true, or
                // isForInfo false, plays fullscreen.
                if (!playbackInfo.autoplay && playbackInfo.isForInfo) {
                    showEntityInfoFragment(entity, playbackInfo, trackingEnabled)
                } else {
                    playEntityFullScreen(playbackInfo, trackingEnabled)
                }
            }
            entity is Entity.Event && playbackInfo.autoplay -> {
                playEntityFullScreen(playbackInfo, trackingEnabled)
            }
        }
    }

    /**
     * Entity info page, replacing the current player content and expanding the sheet
     */
    private fun showEntityInfoFragment(entity: Entity.Vod, playbackInfo: PlaybackInfo, trackingEnabled: Boolean) {
        (getActivity() as? MainActivity)?.moveCastMiniControlsDown()
        // Under TAG this page replaces the main fragment, so closing the sheet later removes it.
        getActivity()?.let {
            it.replaceFragment(
                VodFragmentFactory.getVodFragmentByEntity(entity, playbackInfo, trackingEnabled),
                R.id.playerContainer, TAG
            )
        }
        // This is set outside the let, so the sheet expands even when no activity was found.
        behavior.state = STATE_EXPANDED
    }

    /**
     * Related series info page, added on top of the current player content
     */
    fun showRelatedSeries(entity: Entity, playbackInfo: PlaybackInfo, trackingEnabled: Boolean) {
        (getActivity() as? MainActivity)?.moveCastMiniControlsDown()
        getActivity()?.let {
            // This is added rather than replaced, under SeriesInfoFragment.TAG instead of TAG, so
            // the current page stays beneath it and closeSheet counts it as a series page. The
            // sheet state is not changed here.
            it.addFragment(
                SeriesInfoFragment.newInstance(
                    entity,
                    playbackInfo.icIdData,
                    trackingEnabled,
                    isRelated = true
                ),
                R.id.playerContainer,
                SeriesInfoFragment.TAG
            )
        }
    }

    /**
     * Related movie info page, added on top of the current player content
     */
    fun showRelatedMovie(entity: Entity, playbackInfo: PlaybackInfo) {
        (getActivity() as? MainActivity)?.moveCastMiniControlsDown()
        getActivity()?.let {
            // Like showRelatedSeries, but the movie page gets only the guid and the icIdData, with
            // no tracking flag.
            it.addFragment(
                MovieInfoFragment.newInstance(entity.common.guid, playbackInfo.icIdData, isRelated = true),
                R.id.playerContainer,
                MovieInfoFragment.TAG
            )
        }
    }

    fun showMovie(movie: Entity.Vod.Movie, icIdData: IcIdData, trackingEnabled: Boolean) {
        // PlaybackInfo is built from the movie itself, so this path always plays fullscreen and
        // never shows an info page.
        playEntityFullScreen(movie.toPlaybackInfo(icIdData = icIdData), trackingEnabled)
    }

    private fun playEntityFullScreen(
        playbackInfo: PlaybackInfo,
        trackingEnabled: Boolean
    ) {
        // The intent is built from the view's context but started by the activity, so nothing
        // starts when there is no FragmentActivity.
        getActivity()?.let {
            it.startActivity(
                FullscreenPlayerActivity.createIntent(
                    context,
                    playbackInfo,
                    trackingEnabled
                )
            )
        }
    }

    fun removeMargins() {
        // The cast requires playerContainer's parent to be a LinearLayout; other layout params
        // would throw ClassCastException.
        val params: ViewGroup.MarginLayoutParams = binding.playerContainer.layoutParams as LinearLayout.LayoutParams
        params.setMargins(0, 0, 0, 0)
        // Assigning layoutParams back makes the view request a layout, so the new margins take
        // effect.
        binding.playerContainer.layoutParams = params
    }

    fun showRadio(guid: String) {
        // Unlike VOD playback, radio plays inside the sheet, which then expands.
        getActivity()?.replaceFragment(RadioPlayerFragment.newInstance(guid), R.id.playerContainer, TAG)
        behavior.state = STATE_EXPANDED
    }

    override fun handleBack(): Boolean {
        // Example: if the tagged fragment consumes back, the sheet is left alone. Otherwise
        // closeSheet runs, and false comes back only when the sheet was not expanded, so the
        // caller handles back.
        return closeInternally() || closeSheet()
    }

    /**
     * CoordinatorLayout reads this through AttachedBehavior to attach the behavior to this view.
     */
    override fun getBehavior(): Behavior<*> = behavior

    /**
     * Only a fragment that implements HandlesBack and returns true counts as handled; a null or
     * other fragment gives false.
     */
    private fun closeInternally(): Boolean = getActiveFragment().let { it is HandlesBack && it.handleBack() }

    /**
     * This is reached from the state callback. The unchecked cast requires the host activity to
     * implement FragmentHolder.
     */
    private fun closeFragment() {
        (getActivity() as? MainActivity)?.moveCastMiniControlsUp()
        (getActivity() as FragmentHolder).closeFragmentByTag(TAG)
    }

    /**
     * The result is the expanded check, made before the state changes, so back counts as handled
     * whenever the sheet was open.
     */
    private fun closeSheet() =
        (behavior.state == STATE_EXPANDED).also {
            if (it) {
                // These lists count every fragment of each class in the activity's fragment
                // manager, not only those in playerContainer.
                val seriesFragmentsOnStack = getActivity()?.supportFragmentManager?.fragments?.filterIsInstance(SeriesInfoFragment::class.java) ?: emptyList()
                val moviesFragmentsOnStack = getActivity()?.supportFragmentManager?.fragments?.filterIsInstance(MovieInfoFragment::class.java) ?: emptyList()
                when {
                    // Example: an info page plus one related series page makes 2 series fragments,
                    // so back pops the back stack and the sheet stays open. With one or none, the
                    // sheet is hidden and the callback closes the fragment.
                    seriesFragmentsOnStack.size > 1 || moviesFragmentsOnStack.size > 1 -> getActivity()?.supportFragmentManager?.popBackStack()
                    else -> behavior.state = BottomSheetBehavior.STATE_HIDDEN
                }
            }
        }

    fun collapseSheet() {
        // STATE_HIDDEN is handled the same as collapsed: the callback closes the tagged fragment
        // and runs the close action.
        behavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    private val callbacks
        get() = object : BottomSheetCallback() {
            // Slide progress is ignored; only the end states matter.
            override fun onSlide(sheet: View, slideOffset: Float) {
            }

            override fun onStateChanged(sheet: View, newState: Int) {
                // The behavior is hideable and can settle in either state, so both close the sheet
                // alike.
                if (newState == STATE_COLLAPSED || newState == STATE_HIDDEN) {
                    // The fragment is removed before the close action runs.
                    closeFragment()
                    onSheetCloseAction?.invoke()
                }
            }
        }

    fun setOnSheetCloseAction(onSheetCloseAction: () -> Unit) {
        this.onSheetCloseAction = onSheetCloseAction
    }

    fun clearOnSheetCloseAction() {
        onSheetCloseAction = null
    }

    fun resumeFragment() {
        // The expanded check keeps a hidden sheet's fragment from being told it resumed.
        if (isExpanded()) {
            // This finds by container id rather than TAG, so it returns the fragment most recently
            // added there, which may be a related page.
            val fragment = getActivity()?.supportFragmentManager?.findFragmentById(R.id.playerContainer)
            if (fragment is BaseFragment<*>) {
                fragment.onViewResumed()
            }
        }
    }

    private fun isExpanded() = behavior.state == STATE_EXPANDED

    /**
     * Lookup is by TAG only, so related pages added under their own tags are never treated as the
     * active fragment.
     */
    private fun getActiveFragment(): Fragment? = getActivity()?.supportFragmentManager?.findFragmentByTag(TAG)

    fun adjustPlayerSheetMarginSize() {
        setMargins()
    }

    fun setMargins() {
        val params: ViewGroup.MarginLayoutParams = binding.playerContainer.layoutParams as LinearLayout.LayoutParams
        // The horizontal dimension sets the left and right margins and the vertical one sets top
        // and bottom; removeMargins sets all four back to zero.
        resources.getDimensionPixelSize(R.dimen.player_sheet_margin_horizontal).let { horizontal ->
            resources.getDimensionPixelSize(R.dimen.player_sheet_margin_vertical).let { vertical ->
                params.setMargins(horizontal, vertical, horizontal, vertical)
            }
        }
        binding.playerContainer.layoutParams = params
    }

    companion object {
        /**
         * replaceFragment, getActiveFragment and closeFragment all use this tag for the sheet's
         * main fragment.
         */
        private const val TAG = "player.tag"
    }
}
