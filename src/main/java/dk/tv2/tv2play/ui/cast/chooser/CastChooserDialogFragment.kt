/*
 * Shows a full-screen Compose dialog that lets the user pick a media route and selects it through
 * MediaRouter. In onStart the non-default routes are stored in devices, their names go to the view
 * model, and a scanning callback is registered that appends routes discovered later. The view
 * model answers with a list index through selectedRoute, which is mapped back to devices, or with
 * closeDialog. onPause unregisters the callback and dismisses.
 */
package dk.tv2.tv2play.ui.cast.chooser

import android.app.Dialog
import android.os.Bundle
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.mediarouter.media.MediaRouter
import dagger.hilt.android.AndroidEntryPoint
import dk.tv2.tv2play.R
import dk.tv2.tv2play.theme.PlayTheme

@AndroidEntryPoint
class CastChooserDialogFragment : Hilt_CastChooserDialogFragment() {
    private val viewModel: CastChooserViewModel by viewModels()

    private lateinit var mediaRouterInstance: MediaRouter
    /**
     * Entries are only appended, so each index matches the name list last sent to the view model.
     */
    private val devices = mutableListOf<MediaRouter.RouteInfo>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mediaRouterInstance = MediaRouter.getInstance(requireContext())
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.FullScreenDialog)
        val view = ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                PlayTheme {
                    CastChooserDialog(viewModel)
                }
            }
        }
        dialog.setContentView(view)
        dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        return dialog
    }

    override fun onStart() {
        super.onStart()

        // The default route is left out, so the list holds only routes the user can switch to.
        devices.addAll(
            mediaRouterInstance.routes.filterNot { it.isDefault }
        )

        viewModel.onStart(
            devices.map { it.name }
        )

        // Active scanning lets routes appear after the dialog opens; they arrive through callback.
        mediaRouterInstance.addCallback(
            getRouteSelector(),
            callback,
            MediaRouter.CALLBACK_FLAG_PERFORM_ACTIVE_SCAN
        )

        viewModel.closeDialog.observe(this) {
            dismiss()
        }

        // routeIndex is a position in the names list, so devices must keep the same order.
        viewModel.selectedRoute.observe(this) { routeIndex ->
            // Select the chosen route.
            mediaRouterInstance.selectRoute(
                devices[routeIndex]
            )
            dismiss()
        }
    }

    override fun onPause() {
        mediaRouterInstance.removeCallback(callback)
        // Leaving the foreground closes the chooser instead of keeping it alive.
        dismiss()
        super.onPause()
    }

    private val callback = object : MediaRouter.Callback() {
        override fun onRouteAdded(router: MediaRouter, route: MediaRouter.RouteInfo) {
            onRouteChanged(router, route)
        }

        override fun onRouteChanged(router: MediaRouter, route: MediaRouter.RouteInfo) {
            super.onRouteChanged(router, route)
            // The contains check keeps a route from being listed twice, and the default route
            // stays out.
            if (devices.contains(route).not() && route.isDefault.not()) {
                devices.add(route)
                viewModel.onRoutesChanged(
                    devices.map { it.name }
                )
            }
        }
    }
}
