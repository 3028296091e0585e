/*
 * Builds a PopupChannelUseCase from an ApolloClientWrapper, a TimeProvider and an RxJava
 * Scheduler. get() resolves all three providers and passes the values to
 * UseCasesModule.providePopupChannelUseCase. The static create and provide methods let callers
 * build the factory, or the use case itself, without going through get().
 */
package dk.tv2.tv2play.apollo.usecase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.play.client.ApolloClientWrapper;
import dk.tv2.tv2play.apollo.usecase.popup.PopupChannelUseCase;
import dk.tv2.tv2play.utils.time.TimeProvider;

import io.reactivex.rxjava3.core.Scheduler;

public final class UseCasesModule_ProvidePopupChannelUseCaseFactory implements Provider<PopupChannelUseCase> {
  private final javax.inject.Provider<ApolloClientWrapper> apolloClientWrapperProvider;

  private final javax.inject.Provider<TimeProvider> timeProvider;

  private final javax.inject.Provider<Scheduler> schedulerProvider;

  public UseCasesModule_ProvidePopupChannelUseCaseFactory(
      javax.inject.Provider<ApolloClientWrapper> apolloClientWrapperProvider,
      javax.inject.Provider<TimeProvider> timeProvider,
      javax.inject.Provider<Scheduler> schedulerProvider) {
    this.apolloClientWrapperProvider = apolloClientWrapperProvider;
    this.timeProvider = timeProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public PopupChannelUseCase get() {
    // Java evaluates the provider calls left to right: client first, then time source, then
    // scheduler. All three are resolved again on every call. Whether they return new objects
    // depends on how each provider is bound.
    return providePopupChannelUseCase(apolloClientWrapperProvider.get(), timeProvider.get(), schedulerProvider.get());
  }

  public static UseCasesModule_ProvidePopupChannelUseCaseFactory create(
      javax.inject.Provider<ApolloClientWrapper> apolloClientWrapperProvider,
      javax.inject.Provider<TimeProvider> timeProvider, javax.inject.Provider<Scheduler> schedulerProvider) {
    return new UseCasesModule_ProvidePopupChannelUseCaseFactory(apolloClientWrapperProvider, timeProvider, schedulerProvider);
  }

  public static PopupChannelUseCase providePopupChannelUseCase(
      ApolloClientWrapper apolloClientWrapper, TimeProvider timeProvider, Scheduler scheduler) {
    // Throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(UseCasesModule.INSTANCE.providePopupChannelUseCase(apolloClientWrapper, timeProvider, scheduler));
  }
}
