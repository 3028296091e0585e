/*
 * Builds FavoritesViewModel from the app's own use cases over the backend from standInBackend(),
 * and checks that a favourite changed elsewhere reaches its list. A separate FavoriteUseCase
 * shares the view model's FavoritesStorage and profile manager, the way a detail screen would. The
 * flow is: the test changes a favourite through FavoriteUseCase, announces it on the
 * FavoriteChangeObserver object, and the view model reloads through FavoritesUseCase. awaitEquals
 * then polls entityItems until the new list shows, because that reload does not finish within the
 * notifyEvent call. tearDown clears the view model, stops the backend and then calls
 * deliverComposeState, in that order.
 */
package dk.tv2.tv2play.ui.favorites

import dk.tv2.tv2play.deliverComposeState
import android.net.ConnectivityManager
import androidx.lifecycle.SavedStateHandle
import dk.tv2.play.data.entity.Entity
import dk.tv2.play.data.entity.EntityCommon
import dk.tv2.play.data.entity.TeaserEntityType
import dk.tv2.tv2play.awaitEquals
import dk.tv2.tv2play.apollo.usecase.favorite.FavoriteChangeObserver
import dk.tv2.tv2play.apollo.usecase.favorite.FavoriteUseCase
import dk.tv2.tv2play.apollo.usecase.favorite.FavoritesUseCase
import dk.tv2.tv2play.apollo.usecase.page.PanelsUseCase
import dk.tv2.tv2play.EntityListViewModelParts
import dk.tv2.tv2play.featureflag.SingleProgramFeatureFlagProvider
import dk.tv2.tv2play.profileManager
import dk.tv2.tv2play.profileRepository
import dk.tv2.tv2play.standInBackend
import dk.tv2.tv2play.utils.device.NetworkAvailabilityProvider
import dk.tv2.tv2play.utils.storage.FavoritesStorage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FavoritesViewModelTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * A backend is started for each test instance and stopped in tearDown. The client every use
     * case here talks to comes from it.
     */
    private val backend = standInBackend()
    private val client = backend.client

    // One storage and one profile manager, as the app's singletons: the detail screens add and
    // remove through FavoriteUseCase, the favourites screen reads through FavoritesUseCase.
    private val storage = FavoritesStorage()
    private val profiles = profileManager(client, profileRepository(context))
    private val favorite = FavoriteUseCase(client, storage, profiles)
    /**
     * The shared dependencies that every entity-list view model takes. Their members are passed
     * through unchanged as the trailing constructor arguments.
     */
    private val parts = EntityListViewModelParts(context, client)

    /**
     * The view model gets FavoriteChangeObserver itself, an object, so notifyEvent calls from the
     * test reach the view model's subscription.
     */
    private val viewModel = FavoritesViewModel(
        SavedStateHandle(),
        FavoritesUseCase(PanelsUseCase(client), storage, profiles, SingleProgramFeatureFlagProvider()),
        profiles,
        FavoriteChangeObserver,
        parts.adobeService,
        NetworkAvailabilityProvider(context.getSystemService(ConnectivityManager::class.java)!!),
        parts.errorProvider, parts.entityExtendedByPathUseCase, parts.getPageInfoUseCase, parts.icIdInfoFactory,
        parts.navigator, parts.pageTitleProvider, parts.uriPathProvider, parts.encoder, parts.icIdAdapter,
    )

    @After
    fun tearDown() {
        viewModel.onCleared()
        backend.stop()
        deliverComposeState()
    }

    /**
     * A movie whose id and guid are both the given string, so the list can be checked by guid.
     */
    private fun movie(guid: String) = Entity.Vod.Movie.EMPTY.copy(
        common = EntityCommon.EMPTY.copy(id = guid, guid = guid, type = TeaserEntityType.MOVIE)
    )

    /**
     * This is null until the first load has set entityItems, and awaitEquals keeps polling while
     * it is null.
     */
    private fun shown() = viewModel.entityItems?.map { it.common.guid }

    @Test
    fun `a favourite added or removed on another screen refreshes the list`() {
        // Resuming starts the first load. The empty list that follows shows that no favourite is
        // stored at the start.
        viewModel.onViewResumed()
        awaitEquals(emptyList<String>()) { shown() }

        // as the movie's info screen does it: change the favourite, then tell the observers
        assertEquals(true, favorite.modifyFavorite(movie("mo-2")).blockingGet())
        FavoriteChangeObserver.notifyEvent()
        awaitEquals(listOf("mo-2")) { shown() }

        assertEquals(false, favorite.modifyFavorite(movie("mo-2")).blockingGet())
        FavoriteChangeObserver.notifyEvent()
        awaitEquals(emptyList<String>()) { shown() }
    }
}
