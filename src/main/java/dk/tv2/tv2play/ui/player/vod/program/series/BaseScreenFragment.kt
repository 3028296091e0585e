package dk.tv2.tv2play.ui.player.vod.program.series

import androidx.lifecycle.LiveData
import dk.tv2.tv2play.utils.base.BaseComposeFragment

/**
 * Compose screen fragment that observes its view model's streams with onResult(liveData) { ... }.
 */
abstract class BaseScreenFragment : BaseComposeFragment() {

    fun <T> onResult(liveData: LiveData<T>, action: (T) -> Unit) = liveData.onResult(action)
}
