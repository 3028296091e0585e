/*
 * Checks that the settings view model saves the chosen reminder lead time and video quality, so
 * that a newly built view model reads them back, and that the composed settings screen opens the
 * video quality sheet when its button is clicked. Each view model is built by settings() over the
 * same preferences file and recorded in opened, and tearDown clears every recorded one after the
 * test.
 */
package dk.tv2.tv2play.ui.settings

import dk.tv2.tv2play.deliverComposeState
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import dk.tv2.tv2play.R
import dk.tv2.tv2play.adobeService
import dk.tv2.tv2play.clickText
import dk.tv2.tv2play.theme.PlayTheme
import dk.tv2.tv2play.apollo.usecase.configuration.GetConfigurationUseCase
import dk.tv2.tv2play.errorProvider
import dk.tv2.tv2play.navigation.AppNavigator
import dk.tv2.tv2play.ui.reminder.ReminderOption
import dk.tv2.tv2play.ui.videoquality.VideoQualityOption
import dk.tv2.tv2play.utils.storage.ConfigurationStorage
import dk.tv2.tv2play.utils.storage.ReminderOptionStorage
import dk.tv2.tv2play.utils.storage.VideoQualityOptionStorage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SettingsViewModelTest {

    private val context = RuntimeEnvironment.getApplication()

    // the app's one preferences file (AppModule), which StorageModule hands to both storages
    private val preferences = context.getSharedPreferences("dk.tv2.tv2play", Context.MODE_PRIVATE)
    /**
     * Holds every view model built by settings(), so tearDown can call onCleared on each,
     * including the one that is only read in the first test.
     */
    private val opened = mutableListOf<SettingsViewModel>()

    private fun settings() = SettingsViewModel(
        errorProvider(context), GetConfigurationUseCase(ConfigurationStorage(preferences)), adobeService(),
        ReminderOptionStorage(preferences), VideoQualityOptionStorage(preferences), AppNavigator(),
    ).also { opened += it }

    @After
    fun tearDown() {
        // Clears each view model before deliverComposeState is called, so none of them outlives
        // its test.
        opened.forEach { it.onCleared() }
        deliverComposeState()
    }

    @Test
    fun `the reminder lead time and the video quality chosen are shown when the settings open again`() {
        val first = settings()
        // Before any choice is made, the defaults are FIVE_MINUTES and AUTOMATIC.
        assertEquals(ReminderOption.FIVE_MINUTES, first.initializedModel.value.reminderOption)
        assertEquals(VideoQualityOption.AUTOMATIC, first.initializedModel.value.videoQualityOption)

        first.initializedModel.value.onReminderOptionsClicked()
        assertTrue(first.shouldShowReminderOptionBottomSheet)
        // Option index 2 picks TEN_MINUTES here, and index 2 picks LOW for video quality below, as
        // the assertions on the reopened model show. Selecting an option also closes its bottom
        // sheet.
        first.initializedModel.value.onReminderOptionSelected(2)
        assertFalse(first.shouldShowReminderOptionBottomSheet)
        first.initializedModel.value.onVideoQualityClicked()
        first.initializedModel.value.onVideoQualityOptionSelected(2)
        assertFalse(first.shouldShowVideoQualityOptionBottomSheet)

        // A second view model built over the same preferences file can only show the new values if
        // the first one wrote them there.
        val again = settings().initializedModel.value
        assertEquals(ReminderOption.TEN_MINUTES, again.reminderOption)
        assertEquals(VideoQualityOption.LOW, again.videoQualityOption)
    }

    @Test
    fun `the settings screen offers the video quality, whose button opens its options`() {
        val viewModel = settings()
        // Robolectric builds and sets up a plain ComponentActivity to host the screen.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { PlayTheme { SettingsScreen(viewModel) } }
        deliverComposeState()

        // Finds the button by the string resource for the title, so the test follows changes to
        // that text.
        activity.clickText(activity.getString(R.string.settings_video_quality_title))

        assertTrue(viewModel.shouldShowVideoQualityOptionBottomSheet)
    }
}
