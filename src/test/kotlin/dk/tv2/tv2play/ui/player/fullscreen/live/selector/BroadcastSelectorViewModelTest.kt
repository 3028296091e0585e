/*
 * Drives the broadcast selector view model through a real LiveBroadcastsUseCase whose Apollo
 * client is a proxy that answers only getBroadcasts and getPageItems. Each test builds a view
 * model from a channel list and the guid that is playing. It then reads initializedModel, calls
 * the model's click handlers and, after idling the main looper, checks selectedBroadcast, dismiss
 * and closePlayer. The first test covers channel order and the channel handed back on a tap. The
 * second covers closing, which dismisses for a normal channel but closes the player at a pop-up
 * channel.
 */
package dk.tv2.tv2play.ui.player.fullscreen.live.selector

import dk.tv2.tv2play.adobeService
import dk.tv2.tv2play.errorProvider
import dk.tv2.tv2play.proxy
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import dk.tv2.play.adobe.provider.AdobePageProvider
import dk.tv2.play.client.ApolloClientWrapper
import dk.tv2.play.data.entity.Entity
import dk.tv2.play.data.entity.EntityCommon
import dk.tv2.play.data.entity.Epg
import dk.tv2.play.data.entity.TeaserEntityType
import dk.tv2.play.data.panel.Panel
import dk.tv2.tv2play.apollo.usecase.broadcast.BroadcastsTimeResolver
import dk.tv2.tv2play.apollo.usecase.broadcast.BroadcastsWithActiveEpgUseCase
import dk.tv2.tv2play.apollo.usecase.broadcast.LiveBroadcastsUseCase
import dk.tv2.tv2play.apollo.usecase.broadcast.NextProgramTimeResolver
import dk.tv2.tv2play.utils.RandomNumberProvider
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdFactory
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdInfoFactory
import dk.tv2.tv2play.utils.analytics.adobe.icid.IcIdMenuFactory
import dk.tv2.tv2play.utils.epg.ActiveEpgResolver
import dk.tv2.tv2play.utils.formatter.EpgTitleFormatter
import dk.tv2.tv2play.utils.mapper.EntityToBroadcastMapper
import dk.tv2.tv2play.utils.mapper.ShortEpgMapper
import dk.tv2.tv2play.utils.time.TimeProvider
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BroadcastSelectorViewModelTest {

    private val context = RuntimeEnvironment.getApplication()
    private val time = TimeProvider()
    private val now = time.timeSeconds

    /**
     * Each channel gets one programme running from ten minutes ago to ten minutes ahead, so it is
     * on air whenever the test runs. The default programme's guid and title are built from the
     * channel guid.
     */
    private fun channel(guid: String, programme: Epg = Epg.EMPTY.copy(guid = "$guid-nu", title = "Nu på $guid")) =
        Entity.Broadcast(
            EntityCommon.EMPTY.copy(guid = guid, type = TeaserEntityType.BROADCAST),
            "https://logo.example/$guid.svg",
            listOf(programme.copy(start = now - 600, stop = now + 600)),
            "",
        )

    /**
     * playingGuid and popup go into the SavedStateHandle under the keys the view model reads. In
     * the pop-up case the playing guid is a programme guid, not a channel guid.
     */
    private fun viewModel(channels: List<Entity.Broadcast>, playingGuid: String, popup: Boolean = false): BroadcastSelectorViewModel {
        // Any other client call throws with the method name, so the test fails if the view model
        // asks the backend for anything else.
        val client = proxy<ApolloClientWrapper> {
            when (it) {
                "getBroadcasts" -> Single.just(channels)
                "getPageItems" -> Single.just(emptyList<Panel>())
                else -> throw UnsupportedOperationException(it)
            }
        }
        val broadcasts = LiveBroadcastsUseCase(
            client,
            TestScheduler(),
            EntityToBroadcastMapper(),
            BroadcastsWithActiveEpgUseCase(time),
            time,
            NextProgramTimeResolver(time, RandomNumberProvider()),
            BroadcastsTimeResolver(time),
        )
        return BroadcastSelectorViewModel(
            SavedStateHandle(mapOf("key.current_guid" to playingGuid, "key.popup_content_provider" to popup)),
            errorProvider(context),
            adobeService(),
            broadcasts,
            IcIdFactory(IcIdMenuFactory()),
            IcIdInfoFactory(),
            AdobePageProvider(),
            ShortEpgMapper(EpgTitleFormatter(), ActiveEpgResolver(time), context.resources, time),
        )
    }

    /**
     * Runs the tasks posted to the main looper, after which the values posted by click handlers
     * can be read.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun `the channels open on the playing one, sport follows TV2FRI, and a tap hands the channel back`() {
        val vm = viewModel(
            listOf(channel("TV2"), channel("TV2SPORT"), channel("TV2FRI"), channel("TV2SPORTX"), channel("TV2ECHO")),
            playingGuid = "TV2FRI",
        )
        // The !! needs the model to be set by the end of construction, with no idling first.
        val model = vm.initializedModel.value!!
        // From the input order TV2, TV2SPORT, TV2FRI, TV2SPORTX, TV2ECHO, only TV2SPORT moves, to
        // just after TV2FRI. The others keep their relative order.
        assertEquals(listOf("TV2", "TV2FRI", "TV2SPORT", "TV2SPORTX", "TV2ECHO"), model.broadcastList.map { it.broadcastGuid })
        assertEquals("TV2FRI", model.selectedGuid)

        // 3 is TV2SPORTX's index in the reordered list.
        model.onBroadcastClicked("TV2SPORTX", 3)
        idle()
        assertEquals("TV2SPORTX", vm.selectedBroadcast.value)
        // Picking a channel hands it back through selectedBroadcast without also dismissing the
        // selector.
        assertNull(vm.dismiss.value)
    }

    @Test
    fun `closing dismisses the selector, but at a pop-up channel's end it closes the player and names the event`() {
        val normal = viewModel(listOf(channel("TV2")), playingGuid = "TV2")
        normal.initializedModel.value!!.onCloseClicked()
        idle()
        assertEquals(Unit, normal.dismiss.value)
        assertNull(normal.closePlayer.value)

        // The pop-up channel's programme has guid "kampen", and that guid, not "POPUP1", is passed
        // as the playing guid. popupTitle comes from this programme's title.
        val popupEvent = Epg.EMPTY.copy(guid = "kampen", title = "Kampen")
        val popup = viewModel(listOf(channel("TV2"), channel("POPUP1", popupEvent)), playingGuid = "kampen", popup = true)
        val model = popup.initializedModel.value!!
        assertEquals("Kampen", model.popupTitle)
        model.onCloseClicked()
        idle()
        assertEquals(Unit, popup.closePlayer.value)
        assertNull(popup.dismiss.value)
    }
}
