/*
 * Builds EpgPlayOptionsBottomSheetViewModel instances from five injected providers: reminder
 * provider, saved state handle, UI scheduler, Adobe service and time provider. get() resolves
 * every provider on each call and hands the values to newInstance, so each call constructs a new
 * view model. create() only stores the providers; newInstance can be called directly when the
 * arguments are already at hand.
 */
package dk.tv2.tv2play.ui.epg.options;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Provider;

import dk.tv2.play.adobe.AdobeService;
import dk.tv2.tv2play.utils.time.TimeProvider;

import io.reactivex.rxjava3.core.Scheduler;

public final class EpgPlayOptionsBottomSheetViewModel_Factory implements Provider {
  private final javax.inject.Provider<EpgReminderProvider> epgReminderProvider;

  /**
   * Resolved on each get(), so every view model receives whatever SavedStateHandle this provider
   * yields at that moment.
   */
  private final javax.inject.Provider<SavedStateHandle> savedStateHandleProvider;

  private final javax.inject.Provider<Scheduler> uiSchedulerProvider;

  private final javax.inject.Provider<AdobeService> adobeServiceProvider;

  private final javax.inject.Provider<TimeProvider> timeProvider;

  public EpgPlayOptionsBottomSheetViewModel_Factory(
      javax.inject.Provider<EpgReminderProvider> epgReminderProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider, javax.inject.Provider<Scheduler> uiSchedulerProvider,
      javax.inject.Provider<AdobeService> adobeServiceProvider, javax.inject.Provider<TimeProvider> timeProvider) {
    this.epgReminderProvider = epgReminderProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.adobeServiceProvider = adobeServiceProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public EpgPlayOptionsBottomSheetViewModel get() {
    // The providers are invoked left to right, so any side effects of resolving them happen in
    // that order.
    return newInstance(epgReminderProvider.get(), savedStateHandleProvider.get(), uiSchedulerProvider.get(), adobeServiceProvider.get(), timeProvider.get());
  }

  public static EpgPlayOptionsBottomSheetViewModel_Factory create(
      javax.inject.Provider<EpgReminderProvider> epgReminderProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider, javax.inject.Provider<Scheduler> uiSchedulerProvider,
      javax.inject.Provider<AdobeService> adobeServiceProvider, javax.inject.Provider<TimeProvider> timeProvider) {
    return new EpgPlayOptionsBottomSheetViewModel_Factory(epgReminderProvider, savedStateHandleProvider, uiSchedulerProvider, adobeServiceProvider, timeProvider);
  }

  public static EpgPlayOptionsBottomSheetViewModel newInstance(EpgReminderProvider epgReminderProvider,
      SavedStateHandle savedStateHandle, Scheduler uiScheduler, AdobeService adobeService,
      TimeProvider timeProvider) {
    // Unlike the module factories, no null check is applied here, since a constructor call cannot
    // return null.
    return new EpgPlayOptionsBottomSheetViewModel(epgReminderProvider, savedStateHandle, uiScheduler, adobeService, timeProvider);
  }
}
