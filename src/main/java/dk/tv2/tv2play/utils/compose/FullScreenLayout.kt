/*
 * Shows composable content in a separate panel window over the caller's window. The caller must
 * call setContent with its composition context before show, which adds the view to the window
 * manager; dismiss detaches the owners, disposes the composition and removes the view. The view
 * borrows composeView's lifecycle, view model store and saved-state owners, so its content runs as
 * part of the caller's screen.
 */
package dk.tv2.tv2play.utils.compose

import android.annotation.SuppressLint
import android.graphics.PixelFormat
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import java.util.UUID

/**
 * The window behind FullscreenComposeView: a compose view laid over the whole window of
 * composeView, as a panel of that window, that composes its content within the caller's
 * composition. Back closes it through onDismiss.
 */
@SuppressLint("ViewConstructor")
internal class FullScreenLayout(
    private val composeView: View,
    private val onDismiss: () -> Unit,
    uniqueId: UUID
) : AbstractComposeView(composeView.context) {

    /**
     * requireNotNull throws during construction if the context gives no WindowManager.
     */
    private val windowManager = requireNotNull(composeView.context.getSystemService(WindowManager::class.java))

    /**
     * Kept in snapshot state, so a new lambda from setContent recomposes Content; the empty
     * default keeps Content harmless before that.
     */
    private var content: @Composable () -> Unit by mutableStateOf({})

    /**
     * False at first, so attaching to a window before setContent does not compose without the
     * parent context.
     */
    override var shouldCreateCompositionOnAttachedToWindow: Boolean = false
        private set

    init {
        id = android.R.id.content
        // A view added straight to the window manager has no parent chain to composeView, so
        // Compose could not find these owners without copying them here.
        setViewTreeLifecycleOwner(composeView.findViewTreeLifecycleOwner())
        setViewTreeViewModelStoreOwner(composeView.findViewTreeViewModelStoreOwner())
        setViewTreeSavedStateRegistryOwner(composeView.findViewTreeSavedStateRegistryOwner())
        // Lets rememberSaveable inside the layout keep its state apart from other such layouts.
        setTag(androidx.compose.ui.R.id.compose_view_saveable_id_tag, "FullScreenLayout:$uniqueId")
    }

    /**
     * The parent context is set before the flag turns on, so the composition that show triggers on
     * attach joins the caller's composition.
     */
    fun setContent(parent: CompositionContext, content: @Composable () -> Unit) {
        setParentCompositionContext(parent)
        this.content = content
        shouldCreateCompositionOnAttachedToWindow = true
    }

    @Composable
    override fun Content() {
        content()
    }

    fun show() {
        windowManager.addView(this, createLayoutParams())
    }

    fun dismiss() {
        // The owners are cleared and the composition disposed before removal, so the removed view
        // keeps no hold on the caller's lifecycle or saved state.
        setViewTreeLifecycleOwner(null)
        setViewTreeSavedStateRegistryOwner(null)
        disposeComposition()
        windowManager.removeViewImmediate(this)
    }

    /**
     * Back is consumed only on ACTION_UP; its ACTION_DOWN and every other key go on to super.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            onDismiss()
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    /**
     * The panel type plus composeView's applicationWindowToken ties this window to the caller's,
     * so composeView must be attached when show runs. MATCH_PARENT and FLAG_LAYOUT_IN_SCREEN cover
     * the screen, and TRANSLUCENT lets see-through content show the window beneath.
     */
    private fun createLayoutParams() = WindowManager.LayoutParams().apply {
        type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL
        token = composeView.applicationWindowToken
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
        format = PixelFormat.TRANSLUCENT
        flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
    }
}
