/*
 * Builds ReminderOptionsSheetViewModel instances for Dagger. The factory holds a
 * ReminderOptionStorage provider, and each get() asks it for a storage and hands that to
 * newInstance, which calls the view model's constructor. Callers that already hold a storage can
 * call newInstance directly and skip the provider.
 */
package dk.tv2.tv2play.ui.reminder;

import dagger.internal.Provider;

import dk.tv2.tv2play.utils.storage.ReminderOptionStorage;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ReminderOptionsSheetViewModel_Factory implements Provider<ReminderOptionsSheetViewModel> {
  private final javax.inject.Provider<ReminderOptionStorage> storageProvider;

  public ReminderOptionsSheetViewModel_Factory(javax.inject.Provider<ReminderOptionStorage> storageProvider) {
    this.storageProvider = storageProvider;
  }

  @Override
  public ReminderOptionsSheetViewModel get() {
    // The provider is asked again on every call, so whether instances share one storage depends on
    // how that provider is scoped.
    return newInstance(storageProvider.get());
  }

  public static ReminderOptionsSheetViewModel_Factory create(
      javax.inject.Provider<ReminderOptionStorage> storageProvider) {
    return new ReminderOptionsSheetViewModel_Factory(storageProvider);
  }

  // Receives the storage with no null check, so whatever the caller passes goes straight into the
  // constructor.
  public static ReminderOptionsSheetViewModel newInstance(ReminderOptionStorage storage) {
    return new ReminderOptionsSheetViewModel(storage);
  }
}
