/*
 * A debug menu screen built on BaseComposeFragment and created through newInstance.
 */
package dk.tv2.tv2play.utils.debug

import dk.tv2.tv2play.utils.base.BaseComposeFragment

class DebugMenuFragment : BaseComposeFragment() {

    companion object {
        fun newInstance() = DebugMenuFragment()
    }
}
