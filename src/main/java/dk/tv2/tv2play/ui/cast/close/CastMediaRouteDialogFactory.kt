/*
 * Supplies the media router's dialogs: the controller dialog for a connected route is
 * CastCloseDialogFragment, and the chooser is CastChooserDialogFragment. Each call returns a new
 * fragment.
 */
package dk.tv2.tv2play.ui.cast.close

import androidx.mediarouter.app.MediaRouteChooserDialogFragment
import androidx.mediarouter.app.MediaRouteControllerDialogFragment
import androidx.mediarouter.app.MediaRouteDialogFactory
import dk.tv2.tv2play.ui.cast.chooser.CastChooserDialogFragment

class CastMediaRouteDialogFactory : MediaRouteDialogFactory() {

    override fun onCreateControllerDialogFragment(): MediaRouteControllerDialogFragment {
        return CastCloseDialogFragment()
    }

    override fun onCreateChooserDialogFragment(): MediaRouteChooserDialogFragment {
        return CastChooserDialogFragment()
    }
}
