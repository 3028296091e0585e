package dk.tv2.tv2play.ui.favorites

import android.net.ConnectivityManager
import androidx.lifecycle.SavedStateHandle
import dk.tv2.play.data.entity.Entity
import dk.tv2.play.data.entity.EntityCommon
import dk.tv2.play.data.entity.TeaserEntityType
import dk.tv2.tv2play.adobeService
import dk.tv2.tv2play.awaitEquals
import dk.tv2.tv2play.apollo.usecase.EntityExtendedByPathUseCase
import dk.tv2.tv2play.apollo.usecase.favorite.FavoriteChangeObserver
import dk.tv2.tv2play.apollo.usecase.favorite.FavoriteUseCase
import dk.tv2.tv2play.apollo.usecase.favorite.FavoritesUseCase
import dk.tv2.tv2play.apollo.usecase.page.GetPageInfoUseCase
import dk.tv2.tv2play.apollo.usecase.page.PanelsUseCase
import dk.tv2.tv2play.apollo.usecase.user.ContinueWatchingStorage
import dk.tv2.tv2play.errorProvider
import dk.tv2.tv2play.featureflag.SingleProgramFeatureFlagProvider
import dk.tv2.tv2play.navigation.AppNavigator
import dk.tv2.tv2play.standInBackend
import dk.tv2.tv2play.utils.NavigationEncoder
import dk.tv2.tv2play.utils.UriPathProvider
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdData
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdInfoFactory
import dk.tv2.tv2play.utils.analytics.adobe.providers.PageTitleProvider
import dk.tv2.tv2play.utils.datastore.profile.DataStoreModule
import dk.tv2.tv2play.utils.datastore.profile.ProfileManager
import dk.tv2.tv2play.utils.datastore.profile.ProfileRepository
import dk.tv2.tv2play.utils.device.NetworkAvailabilityProvider
import dk.tv2.tv2play.utils.storage.FavoritesStorage
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FavoritesViewModelTest {

    private val context = RuntimeEnvironment.getApplication()
    private val backend = standInBackend()
    private val client = backend.client

    // One storage and one profile manager, as the app's singletons: the detail screens add and
    // remove through FavoriteUseCase, the favourites screen reads through FavoritesUseCase.
    private val storage = FavoritesStorage()
    private val profiles = ProfileManager(
        client, ProfileRepository(DataStoreModule.provideProtoRxDataStore(context)), ContinueWatchingStorage()
    )
    private val favorite = FavoriteUseCase(client, storage, profiles)

    private val viewModel = FavoritesViewModel(
        SavedStateHandle(),
        FavoritesUseCase(PanelsUseCase(client), storage, profiles, SingleProgramFeatureFlagProvider()),
        profiles,
        FavoriteChangeObserver,
        adobeService(),
        NetworkAvailabilityProvider(context.getSystemService(ConnectivityManager::class.java)!!),
        errorProvider(context),
        EntityExtendedByPathUseCase(client),
        GetPageInfoUseCase(client),
        IcIdInfoFactory(),
        AppNavigator(),
        PageTitleProvider(context.resources),
        UriPathProvider(),
        NavigationEncoder(),
        Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(IcIdData::class.java),
    )

    @After
    fun tearDown() = backend.stop()

    private fun movie(guid: String) = Entity.Vod.Movie.EMPTY.copy(
        common = EntityCommon.EMPTY.copy(id = guid, guid = guid, type = TeaserEntityType.MOVIE)
    )

    private fun shown() = viewModel.entityItems?.map { it.common.guid }

    @Test
    fun `a favourite added or removed on another screen refreshes the list`() {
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
