/*
 * Creates the EpgReminderStorage that the module backs with a SharedPreferences instance; the
 * factory holds only the preferences provider and reads it again on each get(), handing the value
 * straight to the module.
 */
package dk.tv2.tv2play.ui.epg.options;

import android.content.SharedPreferences;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class EpgPlayOptionsBottomSheetModule_ProvideReminderStorageFactory implements Provider {
  private final javax.inject.Provider<SharedPreferences> preferencesProvider;

  public EpgPlayOptionsBottomSheetModule_ProvideReminderStorageFactory(
      javax.inject.Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public EpgReminderStorage get() {
    return provideReminderStorage(preferencesProvider.get());
  }

  public static EpgPlayOptionsBottomSheetModule_ProvideReminderStorageFactory create(
      javax.inject.Provider<SharedPreferences> preferencesProvider) {
    return new EpgPlayOptionsBottomSheetModule_ProvideReminderStorageFactory(preferencesProvider);
  }

  /**
   * Usable without a factory instance; a null from the module becomes a NullPointerException
   * rather than a null storage.
   */
  public static EpgReminderStorage provideReminderStorage(SharedPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(EpgPlayOptionsBottomSheetModule.INSTANCE.provideReminderStorage(preferences));
  }
}
