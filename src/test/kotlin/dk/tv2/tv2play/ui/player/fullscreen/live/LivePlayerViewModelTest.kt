/*
 * Robolectric tests of the live player view model over a scripted GraphQL client. They cover
 * channel choice and the channel selector, events played on their pop-up channel, and the
 * start-over button, which depends on the programme on air. viewModel() first sets the current
 * profile's restricted flag in a repository over the context. It then builds the model from the
 * shared PlayerViewModelParts and from use cases over that same client. Every model made in a test
 * is cleared afterwards.
 */
package dk.tv2.tv2play.ui.player.fullscreen.live

import dk.tv2.tv2play.deliverComposeState
import dk.tv2.tv2play.profileManager
import dk.tv2.tv2play.profileRepository
import dk.tv2.tv2play.unusedLogin
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import dk.tv2.play.data.entity.Entity
import dk.tv2.play.data.entity.EntityCommon
import dk.tv2.play.data.entity.Epg
import dk.tv2.play.data.entity.Referred
import dk.tv2.play.data.entity.TeaserEntityType
import dk.tv2.play.data.profile.Profile
import dk.tv2.player.core.PlayerInitiationType
import dk.tv2.tv2play.apollo.usecase.entity.EntityUseCase
import dk.tv2.tv2play.apollo.usecase.epg.CurrentlyPlayingEpgUseCase
import dk.tv2.tv2play.apollo.usecase.popup.PopupChannelUseCase
import dk.tv2.tv2play.ui.epg.IcIdDateFormatter
import dk.tv2.tv2play.ui.player.fullscreen.PlayerViewModelParts
import dk.tv2.tv2play.ui.player.fullscreen.client
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdData
import dk.tv2.tv2play.utils.time.LivePlaybackTimeFormatter
import dk.tv2.tv2play.utils.time.TimeProvider
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import dk.tv2.player.core.apollo.data.Epg as PlayerEpg

@RunWith(RobolectricTestRunner::class)
class LivePlayerViewModelTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * One TimeProvider dates the match's end and the test's guide entries, and is handed to the
     * view model and the pop-up use case as well.
     */
    private val time = TimeProvider()
    /**
     * Every model built is kept here so that clear() can call onCleared on it after the test.
     */
    private val models = mutableListOf<LivePlayerViewModel>()

    /**
     * The id and guid are the same string, and the title defaults to it.
     */
    private fun common(guid: String, type: TeaserEntityType, title: String = guid) =
        EntityCommon.EMPTY.copy(id = guid, guid = guid, type = type, presentationTitle = title)

    /**
     * A channel whose guid is also its id, with a logo value built from the guid and an empty
     * guide list.
     */
    private fun channel(guid: String) =
        Entity.Broadcast(common(guid, TeaserEntityType.BROADCAST), "https://logo.example/$guid.svg", emptyList(), "")

    // A football match on a pop-up channel that ends in half a minute.
    private val match = Entity.Event(
        common("kampen", TeaserEntityType.EVENT, "Kampen").copy(
            referred = Referred("POPUP1", TeaserEntityType.BROADCAST, 0, (time.timeSeconds + 30) * 1000L, "")
        ),
        channel("POPUP1"),
    )
    /**
     * The programme whose VOD the start-over button plays. TV2's guide entry carries its common
     * data.
     */
    private val show = Entity.Vod.Program.EMPTY.copy(common = common("aftenshowet", TeaserEntityType.PROGRAM, "Aftenshowet"))

    // On TV2 the programme on air has a VOD, on TV2NEWS it has none, and TV2FEJL's guide fails.
    private val client = client { method, guid ->
        when (method) {
            "getEntity" -> Single.just(
                when (guid) {
                    "kampen" -> match
                    "aftenshowet" -> show
                    else -> channel(guid as String)
                }
            )
            "getBroadcastWithSingleEpg" -> when (guid) {
                "TV2" -> Single.just(listOf(channel("TV2").copy(epgs = listOf(Epg.EMPTY.copy(entityCommon = show.common)))))
                "TV2FEJL" -> Single.error(IllegalStateException("no guide"))
                else -> Single.just(listOf(channel(guid as String).copy(epgs = listOf(Epg.EMPTY))))
            }
            else -> throw UnsupportedOperationException(method)
        }
    }
    /**
     * The parts are built over the same scripted client, so their use cases get its answers too.
     * getEntity returns a bare channel for any guid other than kampen or aftenshowet. Any method
     * other than the two answered throws UnsupportedOperationException with its name as the
     * message.
     */
    private val parts = PlayerViewModelParts(context, client)

    /**
     * The restricted flag goes on the current profile before construction, so the model sees it
     * from the start.
     */
    private fun viewModel(guid: String, restricted: Boolean = false): LivePlayerViewModel {
        val profiles = profileRepository(context)
        profiles.currentProfile = Profile.EMPTY.copy(restricted = restricted)
        // The saved state holds the guid to open, empty icid data and a manual start.
        // PopupChannelUseCase gets its own TestScheduler, which no test advances.
        return LivePlayerViewModel(
            SavedStateHandle(
                mapOf(
                    "key.guid" to guid,
                    "key.icid" to IcIdData(),
                    "key.live_player_initiation_type" to PlayerInitiationType.MANUAL,
                )
            ),
            parts.adobeService,
            CurrentlyPlayingEpgUseCase(client),
            EntityUseCase(client),
            PopupChannelUseCase(client, time, TestScheduler()),
            parts.castManager, parts.storage, parts.ratingPlaybackTime, parts.ratingUseCase,
            time,
            parts.timer,
            LivePlaybackTimeFormatter(),
            IcIdDateFormatter(),
            parts.icIdFactory,
            profileManager(client, profiles),
            unusedLogin(context),
            parts.featureFlagUseCase, parts.volumeSettingsSetter, parts.promoter, parts.subtitlesStateHolder,
            parts.errorProvider, parts.entityExtendedByPathUseCase, parts.getPageInfoUseCase, parts.icIdInfoFactory,
            parts.navigator, parts.encoder, parts.pageTitleProvider, parts.uriPathProvider, parts.icIdAdapter,
        ).also { models += it }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @After
    fun clear() {
        models.forEach { it.onCleared() }
        deliverComposeState()
    }

    @Test
    fun `a chosen channel is played and the selector reopens on it, and choosing the playing channel keeps its stream`() {
        // TV2NEWS opens with the selector shown and a stream request for that guid.
        val vm = viewModel("TV2NEWS")
        assertTrue(vm.uiState.isBroadcastSelectorShown)
        assertEquals("TV2NEWS", vm.request!!.id)

        // Choosing TV2 makes a new request for it and records TV2 as the item currently playing.
        vm.onBroadcastSelected("TV2")
        assertEquals("TV2", vm.request!!.id)
        assertEquals("TV2", parts.storage.current.guid)
        val request = vm.request
        // Choosing the channel already playing keeps the very same request object, so the stream
        // is kept.
        vm.onBroadcastSelected("TV2")
        assertSame(request, vm.request)

        // Reopening the selector names the playing channel with false as the second value. The
        // pop-up case below gets true, where the selector opens by itself.
        vm.onBroadcastSelectorClicked()
        idle()
        assertEquals("TV2" to false, vm.selectBroadcast.value)

        // A restricted profile gets no channel selector.
        assertFalse(viewModel("TV2", restricted = true).uiState.isBroadcastSelectorShown)
    }

    @Test
    fun `an event plays its channel under its own title, and at a pop-up channel's end the selector opens by itself`() {
        // An event is played on the channel it refers to, POPUP1.
        val vm = viewModel("kampen")
        assertEquals("POPUP1", vm.request!!.id)
        // The guide runs from 60 s ago to 30 s ahead, yet the title shown stays the event's own,
        // Kampen, not the guide's.
        vm.onEpgInfoLoaded(PlayerEpg.EMPTY.copy(title = "Fodbold", start = time.timeSeconds - 60, stop = time.timeSeconds + 30))
        assertEquals("Kampen", vm.uiState.title)
        // Once the looper runs, the selector opens for the event's guid with true, and the pop-up
        // end animation shows.
        idle()
        assertEquals("kampen" to true, vm.selectBroadcast.value)
        assertTrue(vm.uiState.isPopupChannelEndAnimationShown)

        // Switching to an ordinary channel hides the animation, and that channel's title then
        // comes from its guide.
        vm.onBroadcastSelected("TV2NEWS")
        assertFalse(vm.uiState.isPopupChannelEndAnimationShown)
        vm.onEpgInfoLoaded(PlayerEpg.EMPTY.copy(title = "Nyhederne", start = time.timeSeconds - 60, stop = time.timeSeconds + 600))
        assertEquals("Nyhederne", vm.uiState.title)
    }

    @Test
    fun `start-over shows while the programme on air has a VOD and plays that VOD on its own`() {
        // TV2's guide entry carries the show's data, which gives a start-over button once the
        // looper runs.
        val vm = viewModel("TV2")
        idle()
        assertTrue(vm.uiState.isPlayFromBeginningButtonShown)
        // The click plays the show's VOD with autoplay. Its icid data carries the show's title and
        // the teaser type as the enum's name, PROGRAM.
        vm.onVodButtonClicked()
        idle()
        val vod = vm.playFromBeginning.value!!
        assertEquals("aftenshowet", vod.guid)
        assertTrue(vod.autoplay)
        assertEquals("Aftenshowet", vod.icIdData.presentationTitle)
        assertEquals("PROGRAM", vod.icIdData.teaserType)

        // TV2NEWS's guide entry is empty, so the button goes away.
        vm.onBroadcastSelected("TV2NEWS")
        idle()
        assertFalse(vm.uiState.isPlayFromBeginningButtonShown)

        // A guide that fails to load hides the button as well.
        val failing = viewModel("TV2")
        idle()
        // A guide lookup that errors hides the button and does not become a playback error.
        failing.onBroadcastSelected("TV2FEJL")
        idle()
        assertFalse(failing.uiState.isPlayFromBeginningButtonShown)
        assertNull(failing.playError)
    }
}
