/*
 * Base fragment that, once its view is created, hands its toolbar config to the host activity and
 * calls onViewResumed if the fragment is marked visible. Later visibility changes also call
 * onViewResumed. The playback and related-content methods hide the keyboard, then forward to the
 * activity only when it implements PlayerHolder, and otherwise do nothing further. showError sends
 * OFFLINE errors to an OfflineDialogFragment and every other error to ErrorDialog.
 */
package dk.tv2.tv2play.utils.base

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dk.tv2.play.data.entity.Entity
import dk.tv2.tv2play.apollo.entity.entity.PlaybackInfo
import dk.tv2.tv2play.ui.offline.OfflineDialogFragment
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdData
import dk.tv2.tv2play.utils.error.ErrorDialog
import dk.tv2.tv2play.utils.error.entity.ErrorType
import dk.tv2.tv2play.utils.error.entity.TvPlayError
import dk.tv2.tv2play.utils.extensions.hideKeyboard
import dk.tv2.tv2play.utils.login.LoginHelper
import dk.tv2.tv2play.utils.toolbar.ToolbarConfig
import javax.inject.Inject

open class BaseComposeFragment : Fragment(), HandlesBack {

    @Inject
    lateinit var loginHelper: LoginHelper

    open fun getToolbarConfig(): ToolbarConfig? = null
    open fun onViewResumed() = Unit
    open fun onViewPaused() = Unit
    override fun handleBack() = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null config, or a host that is not a ToolbarViewHolder, means no toolbar change.
        getToolbarConfig()?.let(::applyToolbarConfig)
        // This handles a fragment that was already marked visible before its view existed.
        if (userVisibleHint) onViewResumed()
    }

    // Becoming visible to the user is treated as a resume of the view
    @Deprecated("")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // onViewResumed runs only when the hint turns true while the fragment is added and not
        // detached.
        if (isVisibleToUser && !isDetached && isAdded) onViewResumed()
    }

    private fun applyToolbarConfig(config: ToolbarConfig) {
        (requireActivity() as? ToolbarViewHolder)?.applyToolbarConfig(config)
    }

    fun <T> LiveData<T>.onResult(action: (T) -> Unit) {
        observe(viewLifecycleOwner) { it?.let { action(it) } }
    }

    // Both forms would share one JVM signature, so this one takes another JVM name.
    @JvmName("onLiveDataResult")
    fun <T> onResult(liveData: LiveData<T>, action: (T) -> Unit) = liveData.onResult(action)

    fun playLive(entity: Pair<String, IcIdData>) {
        // requireActivity throws if the fragment is not attached, before the PlayerHolder check is
        // reached.
        requireActivity().hideKeyboard()
        (activity as? PlayerHolder)?.playLive(entity.first, entity.second)
    }

    fun playVod(entity: Pair<Entity, PlaybackInfo>) {
        // The third argument is always false here.
        requireActivity().hideKeyboard()
        (activity as? PlayerHolder)?.playVod(entity.first, entity.second, false)
    }

    fun showRelatedSeries(seriesGuid: String, playbackInfo: PlaybackInfo) {
        requireActivity().hideKeyboard()
        (activity as? PlayerHolder)?.showRelatedSeries(seriesGuid, playbackInfo)
    }

    fun showError(tvPlayError: TvPlayError) {
        if (tvPlayError.errorMessage.type == ErrorType.OFFLINE) {
            // The dialog is shown on the parent fragment manager under a fixed tag.
            OfflineDialogFragment().show(parentFragmentManager, "offline-error-dialog")
        } else {
            ErrorDialog.showError(tvPlayError, requireActivity())
        }
    }

    fun playMovie(entity: Pair<Entity.Vod.Movie, IcIdData>, trackingEnabled: Boolean) {
        requireActivity().hideKeyboard()
        (activity as? PlayerHolder)?.playMovie(entity.first, entity.second, trackingEnabled)
    }

    fun playProgram(entity: Pair<Entity.Vod.Program, IcIdData>, trackingEnabled: Boolean) {
        requireActivity().hideKeyboard()
        (activity as? PlayerHolder)?.playProgram(entity.first, entity.second, trackingEnabled)
    }

    fun showRelatedVod(entity: Entity, playbackInfo: PlaybackInfo) {
        requireActivity().hideKeyboard()
        (activity as? PlayerHolder)?.showRelatedVod(entity, playbackInfo)
    }

    fun BottomSheetDialogFragment.show() {
        // The tag is the dialog's simple class name, so all dialogs of one class share a tag.
        show(this@BaseComposeFragment.parentFragmentManager, this::class.java.simpleName)
    }

    /**
     * startActivity throws ActivityNotFoundException when no app handles the parsed URI.
     */
    fun openLink(url: String) {
        Intent(Intent.ACTION_VIEW)
            .apply { data = Uri.parse(url) }
            .also { startActivity(it) }
    }
}
