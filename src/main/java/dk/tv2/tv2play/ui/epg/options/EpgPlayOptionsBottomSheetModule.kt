/*
 * Dagger module that builds the reminder storage, the reminder provider and the notification
 * helper; no method is scoped, so each injection gets a new instance.
 */
package dk.tv2.tv2play.ui.epg.options

import android.content.Context
import android.content.SharedPreferences
import dagger.Module
import dagger.Provides
import dk.tv2.tv2play.utils.storage.ReminderOptionStorage

@Module
object EpgPlayOptionsBottomSheetModule {
    @Provides
    fun provideReminderStorage(
        preferences: SharedPreferences,
    ): EpgReminderStorage = EpgReminderStorage(preferences)

    /**
     * The provider receives the storage from provideReminderStorage, while Context and
     * ReminderOptionStorage must come from elsewhere in the graph.
     */
    @Provides
    fun provideReminderProvider(
        context: Context,
        epgReminderStorage: EpgReminderStorage,
        reminderOptionStorage: ReminderOptionStorage
    ): EpgReminderProvider = EpgReminderProvider(context, epgReminderStorage, reminderOptionStorage)

    @Provides
    fun provideNotificationHelper(): EpgReminderNotificationHelper = EpgReminderNotificationHelper()
}
