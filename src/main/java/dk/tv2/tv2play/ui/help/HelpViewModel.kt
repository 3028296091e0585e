/*
 * Holds the Compose state behind HelpScreen: the help URL, a loading flag, a back-press counter
 * and whether web history can go back. The URL comes from the saved-state argument or, when that
 * is blank, from HelpUrlUseCase. WebView callbacks update loading and history, and back presses
 * become counter increments the screen reacts to.
 */
package dk.tv2.tv2play.ui.help

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.lifecycle.HiltViewModel
import dk.tv2.play.adobe.AdobeService
import dk.tv2.tv2play.apollo.usecase.help.HelpUrlUseCase
import dk.tv2.tv2play.utils.error.ErrorProvider
import dk.tv2.tv2play.utils.viewmodel.BaseViewModel
import javax.inject.Inject

@HiltViewModel
class HelpViewModel @Inject constructor(
    private val helpUrlUseCase: HelpUrlUseCase,
    private val savedStateHandle: SavedStateHandle,
    errorProvider: ErrorProvider,
    adobeService: AdobeService
) : BaseViewModel(errorProvider, adobeService) {
    /**
     * A missing argument becomes an empty string, which onViewResumed treats as blank and answers
     * with the use-case lookup.
     */
    private val url: String
        get() = savedStateHandle["supportUrl"] ?: ""

    var canWebBack: Boolean = false

    var urlState by mutableStateOf<String?>(null)

    var loadingState by mutableStateOf(false)

    /**
     * Starts at -1 so the screen's back effect stays idle until the first accepted press.
     */
    var shouldWebBackState by mutableIntStateOf(-1)

    override fun onViewResumed() {
        if (url.isBlank()) {
            helpUrlUseCase.getHelpUrl().onResult { urlState = it }
        } else {
            urlState = url
        }
    }

    fun onLoadingError(error: Throwable) {
        // Loading is cleared after the error is handled so the spinner is hidden.
        handleError(error)
        loadingState = false
    }

    /**
     * Called when WebView has started loading content.
     */
    fun onLoadingStarted(canWebBack: Boolean) {
        loadingState = true
        this.canWebBack = canWebBack
    }

    /**
     * Called when WebView has finished loading content.
     */
    fun onLoadingFinished() {
        loadingState = false
    }

    /**
     * The counter is bumped only when history can go back, and the return value reports whether
     * the press was consumed.
     */
    fun onBackPressed(): Boolean {
        if (canWebBack) {
            shouldWebBackState++
        }
        return canWebBack
    }
}
