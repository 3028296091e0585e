/*
 * Builds an EpgReminderProvider from three injected dependencies: a Context, an EpgReminderStorage
 * and a ReminderOptionStorage. Each get() draws a current value from every provider and passes
 * them, in that order, to the shared module's provideReminderProvider, rejecting a null result.
 * Unlike the factories with no dependencies, create() returns a new factory each time, because
 * each instance holds its own providers.
 */
package dk.tv2.tv2play.ui.epg.options;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.tv2play.utils.storage.ReminderOptionStorage;

public final class EpgPlayOptionsBottomSheetModule_ProvideReminderProviderFactory implements Provider {
  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<EpgReminderStorage> epgReminderStorageProvider;

  private final javax.inject.Provider<ReminderOptionStorage> reminderOptionStorageProvider;

  public EpgPlayOptionsBottomSheetModule_ProvideReminderProviderFactory(
      javax.inject.Provider<Context> contextProvider, javax.inject.Provider<EpgReminderStorage> epgReminderStorageProvider,
      javax.inject.Provider<ReminderOptionStorage> reminderOptionStorageProvider) {
    this.contextProvider = contextProvider;
    this.epgReminderStorageProvider = epgReminderStorageProvider;
    this.reminderOptionStorageProvider = reminderOptionStorageProvider;
  }

  @Override
  public EpgReminderProvider get() {
    return provideReminderProvider(contextProvider.get(), epgReminderStorageProvider.get(), reminderOptionStorageProvider.get());
  }

  public static EpgPlayOptionsBottomSheetModule_ProvideReminderProviderFactory create(
      javax.inject.Provider<Context> contextProvider, javax.inject.Provider<EpgReminderStorage> epgReminderStorageProvider,
      javax.inject.Provider<ReminderOptionStorage> reminderOptionStorageProvider) {
    return new EpgPlayOptionsBottomSheetModule_ProvideReminderProviderFactory(contextProvider, epgReminderStorageProvider, reminderOptionStorageProvider);
  }

  /**
   * Static entry point for callers that already hold the values; the storage arrives as handler
   * and the option storage as reminderOptionsHandler, and that order must match the module method.
   */
  public static EpgReminderProvider provideReminderProvider(Context context,
      EpgReminderStorage handler, ReminderOptionStorage reminderOptionsHandler) {
    // A null from the module becomes a NullPointerException here instead of reaching the bottom
    // sheet.
    return Preconditions.checkNotNullFromProvides(EpgPlayOptionsBottomSheetModule.INSTANCE.provideReminderProvider(context, handler, reminderOptionsHandler));
  }
}
