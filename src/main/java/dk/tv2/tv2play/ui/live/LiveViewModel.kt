/*
 * Holds the live screen's onboarding flag and page tracking. On each resume it reads whether live
 * onboarding was seen and reports a page view whose path depends on the last selected tab.
 */
package dk.tv2.tv2play.ui.live

import androidx.lifecycle.LiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import dk.tv2.play.adobe.AdobeService
import dk.tv2.tv2play.apollo.usecase.onboarding.OnboardingUseCase
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdFactory
import dk.tv2.tv2play.utils.error.ErrorProvider
import dk.tv2.tv2play.utils.livedata.SingleLiveData
import dk.tv2.tv2play.utils.viewmodel.BaseViewModel
import javax.inject.Inject

@HiltViewModel
class LiveViewModel @Inject constructor(
    errorProvider: ErrorProvider,
    private val onboardingUseCase: OnboardingUseCase,
    private val adobeService: AdobeService,
    private val icIdFactory: IcIdFactory,
) : BaseViewModel(errorProvider, adobeService) {

    private val _onboardingLive = SingleLiveData<Boolean>()
    val onboardingLive: LiveData<Boolean> = _onboardingLive

    override fun onViewResumed() {
        checkOnboarding()
        trackPageShown()
    }

    /**
     * Stays 0 until onTabIndex is called, so resumes before that are tracked as the live page.
     */
    private var contentTabIndex = 0

    fun onTabIndex(tabIndex: Int) {
        contentTabIndex = tabIndex
    }

    private fun checkOnboarding() {
        // Posts true when onboarding has not been seen, which asks the screen to show it.
        onboardingUseCase.isLiveSeen().onResult { liveSeen ->
            _onboardingLive.postValue(liveSeen.not())
        }
    }

    fun onOnboardingLiveDismissed() {
        // Hides onboarding at once, before the seen flag is stored.
        _onboardingLive.postValue(false)

        onboardingUseCase.setLiveSeen(true).onComplete()
    }

    private fun trackPageShown() {
        val icId = icIdFactory.getTabMenuIcId()
        // Index 0 maps to /live; any other index, such as 1, maps to /tv-guide.
        val pagePath = if (contentTabIndex == 0) "/live" else "/tv-guide"
        adobeService.trackPageByPath(pagePath, icId)
    }
}
