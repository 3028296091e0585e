/*
 * Covers the radio player view model: starting playback with the programme on air, the play
 * button, going idle, device volume and mute, onboarding, and close. Most tests use a proxy client
 * that answers getEntity and getBroadcast with one fixed channel. One test instead points the view
 * model at the standInBackend helper and compares against what that backend reports for today in
 * Copenhagen. The notifier and onboarding use case are fields shared by every view model built
 * within a test, so the onboarding test can see a dismissal carry over to a second view model.
 */
package dk.tv2.tv2play.ui.player.radio

import dk.tv2.tv2play.deliverComposeState
import dk.tv2.tv2play.adobeService
import dk.tv2.tv2play.emptyPreferences
import dk.tv2.tv2play.epgViewDataMapper
import dk.tv2.tv2play.errorProvider
import dk.tv2.tv2play.playerSubtitlesManager
import dk.tv2.tv2play.proxy
import dk.tv2.tv2play.awaitEquals
import dk.tv2.tv2play.standInBackend
import dk.tv2.tv2play.apollo.Constants
import java.time.LocalDate
import java.time.ZoneId
import android.content.Context
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import dk.tv2.play.client.ApolloClientWrapper
import dk.tv2.play.data.entity.Entity
import dk.tv2.play.data.entity.EntityCommon
import dk.tv2.play.data.entity.Epg
import dk.tv2.play.data.entity.TeaserEntityType
import dk.tv2.player.compose.radio.Radio
import dk.tv2.player.core.volume.VolumeSettingsSetter
import dk.tv2.tv2play.apollo.usecase.entity.EntityUseCase
import dk.tv2.tv2play.apollo.usecase.epg.BroadcastTodayEpgUseCase
import dk.tv2.tv2play.apollo.usecase.epg.GetBroadcastUseCase
import dk.tv2.tv2play.apollo.usecase.onboarding.OnboardingUseCase
import dk.tv2.tv2play.apollo.usecase.progress.ProgressUpdateUseCase
import dk.tv2.tv2play.ui.epg.options.EpgReminderStorage
import dk.tv2.tv2play.utils.storage.OnboardingStorage
import dk.tv2.tv2play.utils.time.TimeProvider
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RadioPlayerViewModelTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Whole seconds as an Int, the same scale as Epg start and stop.
     */
    private val now = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()).toInt()

    /**
     * playerSubtitlesManager is called before the notifier is created, and its result is
     * discarded.
     */
    private val notifier = run {
        playerSubtitlesManager(context)
        RadioVolumeNotifier()
    }
    /**
     * Because this is a field, both view models in the onboarding test share this storage.
     */
    private val onboarding = OnboardingUseCase(OnboardingStorage(emptyPreferences("radio-onboarding-test")))

    /**
     * Morgenradio spans now−1800 to now+1800, so it is on air, and Middagsradio follows from
     * now+1800.
     */
    private val channel = Entity.Broadcast(
        EntityCommon.EMPTY.copy(guid = "RADIO", type = TeaserEntityType.BROADCAST),
        "https://logo.example/radio.svg",
        listOf(
            Epg.EMPTY.copy(guid = "morgen", title = "Morgenradio", start = now - 1800, stop = now + 1800),
            Epg.EMPTY.copy(guid = "middag", title = "Middagsradio", start = now + 1800, stop = now + 5400),
        ),
        "https://img.example/radio.jpg",
    )

    /**
     * Any client call other than getEntity or getBroadcast throws. The guid goes into saved state
     * together with the app's package name.
     */
    private fun viewModel(
        client: ApolloClientWrapper = proxy<ApolloClientWrapper> {
            when (it) {
                "getEntity", "getBroadcast" -> Single.just(channel)
                else -> throw UnsupportedOperationException(it)
            }
        },
        guid: String = "RADIO",
    ): RadioPlayerViewModel {
        val timeProvider = TimeProvider()
        return RadioPlayerViewModel(
            Radio(context),
            notifier,
            EntityUseCase(client),
            BroadcastTodayEpgUseCase(GetBroadcastUseCase(client), timeProvider),
            epgViewDataMapper(EpgReminderStorage(context.getSharedPreferences("radio-reminders-test", Context.MODE_PRIVATE)), timeProvider),
            ProgressUpdateUseCase(TestScheduler()),
            onboarding,
            VolumeSettingsSetter(context),
            SavedStateHandle(mapOf("key.radio_guid" to guid, "key.radio_package_name" to context.packageName)),
            adobeService(),
            errorProvider(context),
        )
    }

    @After
    fun runMainLooper() = deliverComposeState()

    @Test
    fun `the channel starts playing with its programme on air, and the play button stops and restarts it`() {
        val model = viewModel().initializedModel.value!!
        // Playback is already on straight after construction, with no play click.
        assertTrue(model.isPlaying)
        assertEquals("Morgenradio", model.getCurrentProgramTitle())
        assertEquals(listOf("Morgenradio", "Middagsradio"), model.epgList.map { it.title })

        model.onPlayButtonClicked()
        assertFalse(model.isPlaying)
        model.onPlayButtonClicked()
        assertTrue(model.isPlaying)

        // The player going idle also clears isPlaying.
        model.onPlayerIdle()
        assertFalse(model.isPlaying)
    }

    @Test
    fun `the news channel that the radio opens shows its programme on now from the stand-in`() {
        val standIn = standInBackend()
        try {
            val guid = Constants.ContentProviderGuids.GUID_TV2_NEWS
            val vm = viewModel(standIn.client, guid)
            // Today's date in ISO form for Copenhagen, which is the form getBroadcast is queried
            // with.
            val today = LocalDate.now(ZoneId.of("Europe/Copenhagen")).toString()
            // single throws unless exactly one programme covers now (start inclusive, stop
            // exclusive), so the expected title has only one possible value.
            val onNow = standIn.client.getBroadcast(guid, today).blockingGet().epgs.single { it.start <= now && now < it.stop }.title
            awaitEquals(onNow) { vm.initializedModel.value?.getCurrentProgramTitle() }
            // The request id is the news channel guid that was put in saved state.
            assertEquals(guid, vm.initializedModel.value!!.request.id)
        } finally {
            standIn.stop()
        }
    }

    @Test
    fun `the device volume is followed, mute drops it to zero and unmute goes to the default, not the level before`() {
        val vm = viewModel()
        val model = vm.initializedModel.value!!

        // Device volume 70 shows as progress 70f.
        notifier.onVolumeChanged(70)
        assertEquals(70f, model.volumeProgress)
        model.onMuteClicked()
        assertEquals(0f, model.volumeProgress)
        model.onMuteClicked()
        // Unmute sets 33, not the 70 that was showing before mute.
        assertEquals(33f, model.volumeProgress)

        // After the screen is gone, device volume changes no longer reach it.
        vm.onDestroyView()
        // After onDestroyView, a change to 10 leaves the progress at 33.
        notifier.onVolumeChanged(10)
        assertEquals(33f, model.volumeProgress)
    }

    @Test
    fun `the onboarding shows until it is dismissed once, and close asks the screen to close`() {
        val first = viewModel().initializedModel.value!!
        assertTrue(first.shouldShowOnboarding)
        // Dismissing writes through the shared onboarding field, so the flag clears here and also
        // stays cleared for later view models.
        first.onOnboardingRadioDismissed()
        assertFalse(first.shouldShowOnboarding)

        val vm = viewModel()
        // A second view model on the same onboarding storage does not show the onboarding.
        assertFalse(vm.initializedModel.value!!.shouldShowOnboarding)
        vm.initializedModel.value!!.onCloseClicked()
        // closeScreen is read only after the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Unit, vm.closeScreen.value)
    }
}
