/*
 * Builds KidsViewModel over a KidsPageUseCase whose PageUseCase combines panels, banners,
 * favourites, continue watching and a whole-day converter, all from the app's own use cases on the
 * backend from standInBackend(). onResume starts the page load, and
 * panelsInitializedModel.value.panelListState then holds the panels as PanelListItem values. The
 * test waits until the only panel title is "Børn". It then collects the guids of every hero
 * panel's entities and compares them as a set, so their order does not matter. The
 * continue-watching storages are created new, so that panel has nothing to show.
 */
package dk.tv2.tv2play.ui.kids

import dk.tv2.tv2play.apollo.converter.WholeDayEntityConverter
import dk.tv2.tv2play.apollo.usecase.banners.BannersUseCase
import dk.tv2.tv2play.apollo.usecase.favorite.FavoriteChangeObserver
import dk.tv2.tv2play.apollo.usecase.favorite.FavoritesUseCase
import dk.tv2.tv2play.apollo.usecase.page.KidsPageUseCase
import dk.tv2.tv2play.apollo.usecase.page.PageUseCase
import dk.tv2.tv2play.apollo.usecase.page.PanelUseCase
import dk.tv2.tv2play.apollo.usecase.page.PanelsUseCase
import dk.tv2.tv2play.apollo.usecase.user.ContinueWatchingStorage
import dk.tv2.tv2play.apollo.usecase.user.ContinueWatchingUseCase
import dk.tv2.tv2play.awaitEquals
import dk.tv2.tv2play.EntityListViewModelParts
import dk.tv2.tv2play.featureflag.SingleProgramFeatureFlagProvider
import dk.tv2.tv2play.panelListItemMapper
import dk.tv2.tv2play.profileManager
import dk.tv2.tv2play.profileRepository
import dk.tv2.tv2play.standInBackend
import dk.tv2.tv2play.ui.home.options.MarkAsWatchedUseCase
import dk.tv2.tv2play.ui.home.options.RemoveFromContinueWatchingUseCase
import dk.tv2.tv2play.ui.teasers.mapper.PanelListItem
import dk.tv2.tv2play.utils.storage.FavoritesStorage
import dk.tv2.tv2play.utils.time.EpochTimeProvider
import dk.tv2.tv2play.utils.time.LiveEpisodeTimer
import dk.tv2.tv2play.utils.time.TimeProvider
import io.reactivex.rxjava3.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class KidsViewModelTest {

    private val context = RuntimeEnvironment.getApplication()
    private val backend = standInBackend()
    private val client = backend.client
    /**
     * The profile manager is shared between the favourites use case and the view model.
     */
    private val profiles = profileManager(client, profileRepository(context))
    private val parts = EntityListViewModelParts(context, client)

    private val viewModel = KidsViewModel(
        KidsPageUseCase(
            PageUseCase(
                PanelsUseCase(client),
                BannersUseCase(client),
                FavoritesUseCase(PanelsUseCase(client), FavoritesStorage(), profiles, SingleProgramFeatureFlagProvider()),
                ContinueWatchingUseCase(PanelUseCase(client), ContinueWatchingStorage()),
                WholeDayEntityConverter(EpochTimeProvider),
            )
        ),
        LiveEpisodeTimer(TestScheduler()),
        parts.adobeService,
        panelListItemMapper(context.resources),
        TimeProvider(),
        profiles,
        parts.errorProvider,
        RemoveFromContinueWatchingUseCase(client),
        MarkAsWatchedUseCase(client),
        ContinueWatchingStorage(),
        parts.icIdInfoFactory,
        FavoriteChangeObserver,
        parts.entityExtendedByPathUseCase, parts.getPageInfoUseCase, parts.navigator,
        parts.pageTitleProvider, parts.uriPathProvider, parts.encoder, parts.icIdAdapter,
    )

    @After
    fun tearDown() = backend.stop()

    @Test
    fun `the kids home shows the children's titles, and not the continue-watching panel while it is empty`() {
        viewModel.onResume()

        // This stays null until the load has set the model, and awaitEquals polls until the list
        // of titles is exactly this one entry.
        awaitEquals(listOf("Børn")) { viewModel.panelsInitializedModel.value?.panelListState?.map { it.title } }
        // Only hero panels carry the entities checked here, so other panel types are filtered out
        // before the guids are flattened.
        val guids = viewModel.panelsInitializedModel.value!!.panelListState.filterIsInstance<PanelListItem.HeroPanel>()
            .flatMap { panel -> panel.entities.map { it.guid } }
        assertEquals(setOf("se-3", "mo-4"), guids.toSet())
    }
}
