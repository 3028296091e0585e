/*
 * Loads recovery broadcasts into Compose-observable state each time the view resumes, and resolves
 * a chosen broadcast to its preferred stream for full-screen playback.
 */
package dk.tv2.tv2play.ui.recovery

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import dk.tv2.play.adobe.AdobeService
import dk.tv2.tv2play.apollo.usecase.recovery.GetPreferredRecoveryStreamUseCase
import dk.tv2.tv2play.apollo.usecase.recovery.RecoveryBroadcast
import dk.tv2.tv2play.apollo.usecase.recovery.RecoveryBroadcastUseCase
import dk.tv2.tv2play.navigation.AppNavigator
import dk.tv2.tv2play.ui.main.MainScreen
import dk.tv2.tv2play.utils.error.ErrorProvider
import dk.tv2.tv2play.utils.viewmodel.BaseViewModel
import javax.inject.Inject

class RecoveryBroadcastViewModel @Inject constructor(
    errorProvider: ErrorProvider,
    adobeService: AdobeService,
    private val recoveryBroadcastUseCase: RecoveryBroadcastUseCase,
    private val getPreferredRecoveryStreamUseCase: GetPreferredRecoveryStreamUseCase,
    private val navigator: AppNavigator
) : BaseViewModel(errorProvider, adobeService) {

    /**
     * Starts empty, so the UI shows no broadcasts until the first result arrives; each result
     * replaces the whole list.
     */
    var recoveryBroadcastList: List<RecoveryBroadcast> by mutableStateOf(listOf())

    override fun onViewResumed() {
        // Runs on every resume, so returning to the screen refetches the list.
        getRecoverBroadcasts()
    }

    private fun getRecoverBroadcasts() {
        // The lambda parameter shadows the property, so the assignment needs the "this."
        // qualifier.
        onResult(recoveryBroadcastUseCase.getRecoveryBroadcasts()) { recoveryBroadcastList ->
            this.recoveryBroadcastList = recoveryBroadcastList
        }
    }

    fun onRecoveryBroadcastClicked(broadcast: RecoveryBroadcast) {
        // A null preferred stream makes the click do nothing.
        getPreferredRecoveryStreamUseCase.getPreferredStream(broadcast)?.let { stream ->
            navigator.playRecoveryFullScreen(stream)
        }
    }

    /**
     * Performs the same lookup as a click but without navigating, and may return null.
     */
    fun getStreamFromBroadcast(broadcast: RecoveryBroadcast) = getPreferredRecoveryStreamUseCase.getPreferredStream(broadcast)

    fun onDebugClicked() {
        navigator.navigateTo(MainScreen.Debug.route)
    }
}
