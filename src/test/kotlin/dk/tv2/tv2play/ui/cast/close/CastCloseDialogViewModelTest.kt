/*
 * Drives CastCloseDialogViewModel with the test helpers' error provider, analytics service and
 * cast manager, and checks when it signals closeDialog and how its model tracks volume and mute.
 * closed() runs pending main-looper work before reading closeDialog, and the model from
 * initializedModel.value provides the dialog's button handlers and volume state.
 */
package dk.tv2.tv2play.ui.cast.close

import dk.tv2.tv2play.adobeService
import dk.tv2.tv2play.castManager
import dk.tv2.tv2play.errorProvider
import android.os.Looper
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
    private fun viewModel(): CastCloseDialogViewModel =
        CastCloseDialogViewModel(errorProvider(context), adobeService(), castManager(context))

    private fun CastCloseDialogViewModel.closed(): Boolean {
        shadowOf(Looper.getMainLooper()).idle()
        return closeDialog.value != null
    }

    @Test
    fun `without a connected device the dialog closes as soon as it is ready`() {
        val vm = viewModel()
        // Not closed on construction; the close only follows onViewReady.
        assertFalse(vm.closed())

        vm.onViewReady()

        assertTrue(vm.closed())
        val model = vm.initializedModel.value
        // With no device the name is empty, volume is 1 and the device is not muted.
        assertEquals("", model.castDeviceName)
        assertEquals(1f, model.castDeviceVolume)
        assertFalse(model.isMuted)
    }

    @Test
    fun `volume zero shows as muted, any other volume as unmuted`() {
        val model = viewModel().initializedModel.value

        // Mute follows the volume: exactly 0 is muted, and 0.3 unmutes again.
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
        // Nothing is signalled before a button is pressed.
        assertNull(ending.closeDialog.value)
        ending.initializedModel.value.onCloseCastSessionClicked()
        assertTrue(ending.closed())

        val cancelling = viewModel()
        cancelling.initializedModel.value.onCancelClicked()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(cancelling.closeDialog.value)
    }
}
