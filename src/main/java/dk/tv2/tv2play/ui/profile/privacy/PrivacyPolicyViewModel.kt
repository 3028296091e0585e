/*
 * Holds the loading-spinner state for the privacy policy page and records one analytics page view
 * when created. Two navigation flags choose which of four funnel names goes with that page view.
 * The WebView callbacks turn showProgress on at page start and off at finish or error, and errors
 * also go to the base class's handleError.
 */
package dk.tv2.tv2play.ui.profile.privacy

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import dk.tv2.play.adobe.AdobeService
import dk.tv2.tv2play.utils.error.ErrorProvider
import dk.tv2.tv2play.utils.viewmodel.BaseViewModel
import javax.inject.Inject

class PrivacyPolicyViewModel @Inject constructor(
    errorProvider: ErrorProvider,
    private val adobeService: AdobeService,
    savedStateHandle: SavedStateHandle
) : BaseViewModel(errorProvider, adobeService) {
    var showProgress by mutableStateOf(false)

    /**
     * A missing key reads as false, so with neither flag set the funnel is "create non-restricted
     * profile".
     */
    private val isRestricted = savedStateHandle.get<Boolean>("isRestricted") ?: false
    private val isEditable = savedStateHandle.get<Boolean>("isEditMode") ?: false

    /**
     * Runs once per view model instance, not on each recomposition.
     */
    init {
        trackPrivacyPolicyPage()
    }

    private fun trackPrivacyPolicyPage() {
        val pageName = "/privatlivspolitik"
        val funnelName = getFunnelName(isEditable, isRestricted)
        adobeService.trackProfilePage(pageName, funnelName)
    }

    /**
     * For example, isEditMode true and isRestricted false skips the first branch and matches the
     * second, giving "edit non-restricted profile".
     */
    private fun getFunnelName(isEditMode: Boolean, isRestricted: Boolean) = when {
        isEditMode && isRestricted -> "edit restricted profile"
        isEditMode && !isRestricted -> "edit non-restricted profile"
        !isEditMode && isRestricted -> "create restricted profile"
        else -> "create non-restricted profile"
    }

    fun onLoadingError(error: Throwable) {
        handleError(error)
        showProgress = false
    }

    fun onLoadingStarted() {
        showProgress = true
    }

    fun onLoadingFinished() {
        showProgress = false
    }
}
