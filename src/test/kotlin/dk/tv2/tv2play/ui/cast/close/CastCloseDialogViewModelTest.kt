package dk.tv2.tv2play.ui.cast.close

import dk.tv2.tv2play.adobeService
import dk.tv2.tv2play.errorProvider
import dk.tv2.tv2play.proxy
import android.os.Looper
import dk.tv2.android.login.Tv2Login
import dk.tv2.player.core.utils.device.DeviceIdProvider
import dk.tv2.tv2play.apollo.usecase.ad.AdClientProvider
import dk.tv2.tv2play.apollo.usecase.cast.CastLoginInfoUseCase
import dk.tv2.tv2play.apollo.usecase.player.PlayerSubtitlesUseCase
import dk.tv2.tv2play.cast.CastManager
import dk.tv2.tv2play.cast.CastSessionManagerProvider
import dk.tv2.tv2play.cast.MediaInfoFactory
import dk.tv2.tv2play.cast.ProfileCustomDataProvider
import dk.tv2.tv2play.ui.cast.CastMediaStatusResolver
import dk.tv2.tv2play.utils.datastore.profile.DataStoreModule
import dk.tv2.tv2play.utils.datastore.profile.ProfileRepository
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CastCloseDialogViewModelTest {

    private val context = RuntimeEnvironment.getApplication()

    // No cast framework runs under test, so the manager sees no session: no device is connected.
    private fun viewModel(): CastCloseDialogViewModel {
        val tv2Login = proxy<Tv2Login> { throw UnsupportedOperationException(it) }
        val castManager = CastManager(
            CastSessionManagerProvider(),
            CastLoginInfoUseCase(
                tv2Login = tv2Login,
                subtitlesUseCase = PlayerSubtitlesUseCase(),
                adClientProvider = AdClientProvider(context, Schedulers.trampoline()),
                deviceIdProvider = proxy<DeviceIdProvider> { "" },
                profileCustomDataProvider = ProfileCustomDataProvider(
                    ProfileRepository(DataStoreModule.provideProtoRxDataStore(context))
                )
            ),
            MediaInfoFactory(),
            Schedulers.trampoline(),
            CastMediaStatusResolver()
        )
        return CastCloseDialogViewModel(errorProvider(context), adobeService(), castManager)
    }

    private fun CastCloseDialogViewModel.closed(): Boolean {
        shadowOf(Looper.getMainLooper()).idle()
        return closeDialog.value != null
    }

    @Test
    fun `without a connected device the dialog closes as soon as it is ready`() {
        val vm = viewModel()
        assertFalse(vm.closed())

        vm.onViewReady()

        assertTrue(vm.closed())
        val model = vm.initializedModel.value
        assertEquals("", model.castDeviceName)
        assertEquals(1f, model.castDeviceVolume)
        assertFalse(model.isMuted)
    }

    @Test
    fun `volume zero shows as muted, any other volume as unmuted`() {
        val model = viewModel().initializedModel.value

        model.onCastVolumeChanged(0f)
        assertTrue(model.isMuted)
        assertEquals(0f, model.castDeviceVolume)

        model.onCastVolumeChanged(0.3f)
        assertFalse(model.isMuted)
        assertEquals(0.3f, model.castDeviceVolume)
    }

    @Test
    fun `ending the session and cancelling both close the dialog`() {
        val ending = viewModel()
        assertNull(ending.closeDialog.value)
        ending.initializedModel.value.onCloseCastSessionClicked()
        assertTrue(ending.closed())

        val cancelling = viewModel()
        cancelling.initializedModel.value.onCancelClicked()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(cancelling.closeDialog.value)
    }
}
