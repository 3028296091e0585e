/*
 * Loads and refreshes the panels of the "/soeg" page for the search screen. Each load fetches the
 * page through the page use case and maps it using the current time. It then pushes both the
 * mapped items and the raw panels into the inherited panel model. Resume and favorite changes
 * reload with NORMAL_CACHE, while login and logout reload with NETWORK_ONLY. The model registers
 * itself as login listener in init and unregisters in onCleared, so the two must stay paired.
 */
package dk.tv2.tv2play.ui.explore

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.squareup.moshi.JsonAdapter
import dagger.hilt.android.lifecycle.HiltViewModel
import dk.tv2.android.login.LoginListener
import dk.tv2.android.login.Tv2Login
import dk.tv2.android.login.credentials.LoginCredentials
import dk.tv2.play.adobe.AdobeService
import dk.tv2.play.cache.PlayCachePolicy
import dk.tv2.tv2play.apollo.usecase.EntityExtendedByPathUseCase
import dk.tv2.tv2play.apollo.usecase.favorite.FavoriteChangeObserver
import dk.tv2.tv2play.apollo.usecase.page.GetPageInfoUseCase
import dk.tv2.tv2play.apollo.usecase.page.PageUseCase
import dk.tv2.tv2play.navigation.AppNavigator
import dk.tv2.tv2play.ui.teasers.mapper.PanelListItem
import dk.tv2.tv2play.ui.teasers.mapper.PanelListItemMapper
import dk.tv2.tv2play.utils.NavigationEncoder
import dk.tv2.tv2play.utils.UriPathProvider
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdData
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdFactory
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdInfoFactory
import dk.tv2.tv2play.utils.analytics.adobe.providers.PageTitleProvider
import dk.tv2.tv2play.utils.datastore.profile.ProfileManager
import dk.tv2.tv2play.utils.error.ErrorProvider
import dk.tv2.tv2play.utils.time.TimeProvider
import dk.tv2.tv2play.utils.viewmodel.BaseEntityListViewModel
import javax.inject.Inject

@HiltViewModel
class SearchViewModel @Inject constructor(
    private val pageUseCase: PageUseCase,
    private val adobeService: AdobeService,
    private val icIdFactory: IcIdFactory,
    private val tv2Login: Tv2Login,
    private val panelListItemMapper: PanelListItemMapper,
    private val timeProvider: TimeProvider,
    private val profileManager: ProfileManager,
    favoriteChangeObserver: FavoriteChangeObserver,
    errorProvider: ErrorProvider,
    icIdInfoFactory: IcIdInfoFactory,
    entityExtendedByPathUseCase: EntityExtendedByPathUseCase,
    getPageInfoUseCase: GetPageInfoUseCase,
    navigator: AppNavigator,
    pageTitleProvider: PageTitleProvider,
    uriPathProvider: UriPathProvider,
    encoder: NavigationEncoder,
    icIdAdapter: JsonAdapter<IcIdData>
) : BaseEntityListViewModel(
    errorProvider,
    entityExtendedByPathUseCase,
    getPageInfoUseCase,
    adobeService,
    icIdInfoFactory,
    navigator,
    encoder,
    pageTitleProvider,
    uriPathProvider,
    icIdAdapter
), LoginListener {

    /**
     * This is Compose state read by SearchScreen. It is seeded at construction and refreshed on
     * each resume, so switching profiles changes whether the panels are shown.
     */
    var isProfileRestricted: Boolean by mutableStateOf(profileManager.isCurrentProfileRestricted())

    init {
        tv2Login.setLoginListener(this)

        // Every favorite change event triggers a reload with NORMAL_CACHE, unlike the login and
        // logout callbacks, which use NETWORK_ONLY.
        favoriteChangeObserver.getEvents().onResult {
            loadData(PlayCachePolicy.NORMAL_CACHE)
        }
    }

    /**
     * Both login and logout force NETWORK_ONLY, so a page cached under the previous login state is
     * not reused.
     */
    override fun onLogin(loginCredentials: LoginCredentials) {
        loadData(PlayCachePolicy.NETWORK_ONLY)
    }

    override fun onLogout() {
        loadData(PlayCachePolicy.NETWORK_ONLY)
    }

    /**
     * Re-reads the restriction before anything else, so a profile switched while the screen was
     * away takes effect. A restricted profile skips loading, but the page view is still tracked.
     */
    override fun onViewResumed() {
        isProfileRestricted = profileManager.isCurrentProfileRestricted()

        if (!isProfileRestricted) {
            loadData(PlayCachePolicy.NORMAL_CACHE)
        }

        adobeService.trackPageByPath("/soeg", icIdFactory.getTabMenuIcId())
    }

    /**
     * The result arrives through onResult. The mapper gets the time read at arrival, and
     * createOrUpdateModel receives both the mapped items and the unmapped panels.
     */
    private fun loadData(cachePolicy: PlayCachePolicy) {
        pageUseCase.getPageByPath("/soeg", cachePolicy).onResult { panels ->
            val items: List<PanelListItem> = panelListItemMapper.map(panels, timeProvider.time)
            panelsInitializedModel.createOrUpdateModel(
                panels = items,
                oldTypePanels = panels
            )
        }
    }

    /**
     * Unregisters before the base cleanup, so Tv2Login no longer calls back into a cleared view
     * model.
     */
    override fun onCleared() {
        tv2Login.removeLoginListener(this)
        super.onCleared()
    }

    /**
     * Must stay equal to the path used for loading and tracking above.
     */
    override val path: String get() {
        return "/soeg"
    }
}
