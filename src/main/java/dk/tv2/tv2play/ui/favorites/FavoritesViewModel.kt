package dk.tv2.tv2play.ui.favorites

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import com.squareup.moshi.JsonAdapter
import dagger.hilt.android.lifecycle.HiltViewModel
import dk.tv2.play.adobe.AdobeService
import dk.tv2.play.data.entity.Entity
import dk.tv2.tv2play.apollo.usecase.EntityExtendedByPathUseCase
import dk.tv2.tv2play.apollo.usecase.favorite.FavoriteChangeObserver
import dk.tv2.tv2play.apollo.usecase.favorite.FavoritesUseCase
import dk.tv2.tv2play.apollo.usecase.page.GetPageInfoUseCase
import dk.tv2.tv2play.navigation.AppNavigator
import dk.tv2.tv2play.utils.NavigationEncoder
import dk.tv2.tv2play.utils.UriPathProvider
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdData
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdInfoFactory
import dk.tv2.tv2play.utils.analytics.adobe.providers.PageTitleProvider
import dk.tv2.tv2play.utils.datastore.profile.ProfileManager
import dk.tv2.tv2play.utils.device.NetworkAvailabilityProvider
import dk.tv2.tv2play.utils.error.ErrorProvider
import dk.tv2.tv2play.utils.viewmodel.BaseNavigationViewModel
import javax.inject.Inject

/**
 * The favourites ("/min-liste") of the current profile. Each resume fetches the favourites panel
 * again and then shows the stored list; a favourite added or removed elsewhere refreshes it too.
 */
@HiltViewModel
class FavoritesViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val favoritesUseCase: FavoritesUseCase,
    private val profileManager: ProfileManager,
    favoritesObserver: FavoriteChangeObserver,
    private val adobeService: AdobeService,
    networkAvailabilityProvider: NetworkAvailabilityProvider,
    errorProvider: ErrorProvider,
    entityExtendedByPathUseCase: EntityExtendedByPathUseCase,
    getPageInfoUseCase: GetPageInfoUseCase,
    icIdInfoFactory: IcIdInfoFactory,
    navigator: AppNavigator,
    pageTitleProvider: PageTitleProvider,
    uriPathProvider: UriPathProvider,
    encoder: NavigationEncoder,
    private val icIdAdapter: JsonAdapter<IcIdData>
) : BaseNavigationViewModel(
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
) {

    /**
     * Null until the first load has finished, so the screen shows neither the grid nor the empty
     * state before then.
     */
    var entityItems: List<Entity>? by mutableStateOf(null)

    var isProfileRestricted: Boolean by mutableStateOf(profileManager.isCurrentProfileRestricted())

    /**
     * The explore button of the empty state leads to the search page, which needs the network.
     */
    var showExploreOption: Boolean by mutableStateOf(true)

    override val path: String
        get() = "/min-liste"

    /**
     * A missing "icid" argument falls back to a default IcIdData.
     */
    private val icIdData: IcIdData
        get() = savedStateHandle.get<String>("icid")?.let { icIdAdapter.fromJson(it) } ?: IcIdData()

    init {
        favoritesObserver.getEvents().onResult { loadFavorites() }
        networkAvailabilityProvider.observeNetworkAvailability().onResult { isAvailable ->
            showExploreOption = isAvailable
        }
    }

    override fun onViewResumed() {
        isProfileRestricted = profileManager.isCurrentProfileRestricted()
        adobeService.trackFavoritesPage()
        loadFavorites()
    }

    /**
     * getFavoritesPanel never fails: on an error the stored favourites stay as they were and are
     * shown as they are.
     */
    private fun loadFavorites() {
        favoritesUseCase.getFavoritesPanel().onResult(action = {
            entityItems = favoritesUseCase.getFavorites()
        })
    }

    fun onFavoriteClicked(entity: Entity, index: Int) {
        onTeaserClicked(
            entity,
            icIdData.copy(
                path = path,
                entityNumber = index,
                presentationTitle = entity.common.presentationTitle
            )
        )
    }

    fun onExploreClicked() {
        onNavigateTo("/soeg")
    }
}
