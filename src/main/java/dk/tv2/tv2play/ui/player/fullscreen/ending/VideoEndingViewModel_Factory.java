/*
 * Builds VideoEndingViewModel instances from five providers: a saved-state handle, an error
 * provider, an Adobe service and two RxJava schedulers. get() resolves every provider again and
 * passes the values to newInstance in constructor order, so each call returns a new view model.
 * create() is the static way to build the factory, and newInstance builds a view model from values
 * that are already resolved.
 */
package dk.tv2.tv2play.ui.player.fullscreen.ending;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Provider;

import dk.tv2.play.adobe.AdobeService;
import dk.tv2.tv2play.utils.error.ErrorProvider;

import io.reactivex.rxjava3.core.Scheduler;

public final class VideoEndingViewModel_Factory implements Provider<VideoEndingViewModel> {
  private final javax.inject.Provider<SavedStateHandle> savedStateHandleProvider;

  private final javax.inject.Provider<ErrorProvider> errorProvider;

  private final javax.inject.Provider<AdobeService> adobeServiceProvider;

  /**
   * Both scheduler providers have the same type and are told apart only by their position.
   * Swapping them in create or in the constructor would still compile but would pass the UI
   * scheduler where the computation one belongs.
   */
  private final javax.inject.Provider<Scheduler> uiSchedulerProvider;

  private final javax.inject.Provider<Scheduler> computationSchedulerProvider;

  public VideoEndingViewModel_Factory(javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<ErrorProvider> errorProvider, javax.inject.Provider<AdobeService> adobeServiceProvider,
      javax.inject.Provider<Scheduler> uiSchedulerProvider,
      javax.inject.Provider<Scheduler> computationSchedulerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.errorProvider = errorProvider;
    this.adobeServiceProvider = adobeServiceProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
  }

  @Override
  public VideoEndingViewModel get() {
    // The argument order must match the VideoEndingViewModel constructor.
    return newInstance(savedStateHandleProvider.get(), errorProvider.get(), adobeServiceProvider.get(), uiSchedulerProvider.get(), computationSchedulerProvider.get());
  }

  public static VideoEndingViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider, javax.inject.Provider<ErrorProvider> errorProvider,
      javax.inject.Provider<AdobeService> adobeServiceProvider, javax.inject.Provider<Scheduler> uiSchedulerProvider,
      javax.inject.Provider<Scheduler> computationSchedulerProvider) {
    return new VideoEndingViewModel_Factory(savedStateHandleProvider, errorProvider, adobeServiceProvider, uiSchedulerProvider, computationSchedulerProvider);
  }

  public static VideoEndingViewModel newInstance(SavedStateHandle savedStateHandle,
      ErrorProvider errorProvider, AdobeService adobeService, Scheduler uiScheduler,
      Scheduler computationScheduler) {
    return new VideoEndingViewModel(savedStateHandle, errorProvider, adobeService, uiScheduler, computationScheduler);
  }
}
