/*
 * Checks that the reminder lead time and the video quality each fall back to a default on empty
 * preferences. It also checks that a fresh storage instance over the same preferences file reads
 * back what was saved. Robolectric gives each test a new application, so every test starts from an
 * empty file.
 */
package dk.tv2.tv2play.utils.storage

import android.content.Context
import dk.tv2.tv2play.ui.reminder.ReminderOption
import dk.tv2.tv2play.ui.videoquality.VideoQualityOption
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class OptionStorageTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    // The app's one preferences file, which AppModule hands to StorageModule for both storages.
    private fun preferences() = context.getSharedPreferences("dk.tv2.tv2play", Context.MODE_PRIVATE)

    @Test
    fun `the reminder lead time is five minutes until one is chosen, then the chosen one`() {
        // A new instance for each call shows that the value lives in the preferences file, not in
        // the storage object.
        assertEquals(ReminderOption.FIVE_MINUTES.value, ReminderOptionStorage(preferences()).getReminderOption())

        ReminderOptionStorage(preferences()).saveReminder(ReminderOption.FIFTEEN_MINUTES.value)

        // The saved FIFTEEN_MINUTES value reads back as 15.
        assertEquals(15, ReminderOptionStorage(preferences()).getReminderOption())
    }

    @Test
    fun `the video quality is automatic until one is chosen, then the chosen one`() {
        assertEquals(VideoQualityOption.AUTOMATIC.ordinal, VideoQualityOptionStorage(preferences()).getVideoQualityOption())

        // Quality is stored as the enum ordinal and turned back into an option through entries.
        VideoQualityOptionStorage(preferences()).setVideoQualityOption(VideoQualityOption.LOW.ordinal)

        assertEquals(VideoQualityOption.LOW, VideoQualityOption.entries[VideoQualityOptionStorage(preferences()).getVideoQualityOption()])
    }

    @Test
    fun `both choices live side by side in the shared preferences file`() {
        // Two storages share one file, so neither write may clear or overwrite the other's key.
        val reminders = ReminderOptionStorage(preferences())
        val quality = VideoQualityOptionStorage(preferences())

        reminders.saveReminder(ReminderOption.ZERO_MINUTES.value)
        quality.setVideoQualityOption(VideoQualityOption.HIGH.ordinal)

        assertEquals(ReminderOption.ZERO_MINUTES.value, reminders.getReminderOption())
        assertEquals(VideoQualityOption.HIGH.ordinal, quality.getVideoQualityOption())
    }
}
