/*
 * Builds a RecoveryBroadcastUseCase from a RecoveryBroadcastService, a BaseUrlProvider and two
 * RxJava Schedulers. The two Scheduler providers have the same type and are told apart only by
 * position: io first, then ui. That order holds in the constructor, in create and in the module
 * call. Each get() resolves all four providers and delegates to
 * UseCasesModule.provideRecoveryBroadcastUseCase.
 */
package dk.tv2.tv2play.apollo.usecase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.play.network.BaseUrlProvider;
import dk.tv2.tv2play.apollo.usecase.recovery.RecoveryBroadcastService;
import dk.tv2.tv2play.apollo.usecase.recovery.RecoveryBroadcastUseCase;

import io.reactivex.rxjava3.core.Scheduler;

public final class UseCasesModule_ProvideRecoveryBroadcastUseCaseFactory implements Provider<RecoveryBroadcastUseCase> {
  private final javax.inject.Provider<RecoveryBroadcastService> serviceProvider;

  private final javax.inject.Provider<BaseUrlProvider> baseUrlProvider;

  /**
   * This field and the next have the same type. Swapping them in a constructor or create call
   * would still compile, but each scheduler would then fill the other's role.
   */
  private final javax.inject.Provider<Scheduler> ioSchedulerProvider;

  private final javax.inject.Provider<Scheduler> uiSchedulerProvider;

  public UseCasesModule_ProvideRecoveryBroadcastUseCaseFactory(
      javax.inject.Provider<RecoveryBroadcastService> serviceProvider, javax.inject.Provider<BaseUrlProvider> baseUrlProvider,
      javax.inject.Provider<Scheduler> ioSchedulerProvider, javax.inject.Provider<Scheduler> uiSchedulerProvider) {
    this.serviceProvider = serviceProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public RecoveryBroadcastUseCase get() {
    // All four providers are queried on every call, left to right, and their values are passed in
    // that same order.
    return provideRecoveryBroadcastUseCase(serviceProvider.get(), baseUrlProvider.get(), ioSchedulerProvider.get(), uiSchedulerProvider.get());
  }

  public static UseCasesModule_ProvideRecoveryBroadcastUseCaseFactory create(
      javax.inject.Provider<RecoveryBroadcastService> serviceProvider, javax.inject.Provider<BaseUrlProvider> baseUrlProvider,
      javax.inject.Provider<Scheduler> ioSchedulerProvider, javax.inject.Provider<Scheduler> uiSchedulerProvider) {
    return new UseCasesModule_ProvideRecoveryBroadcastUseCaseFactory(serviceProvider, baseUrlProvider, ioSchedulerProvider, uiSchedulerProvider);
  }

  public static RecoveryBroadcastUseCase provideRecoveryBroadcastUseCase(
      RecoveryBroadcastService service, BaseUrlProvider baseUrlProvider, Scheduler ioScheduler,
      Scheduler uiScheduler) {
    // Throws a NullPointerException if the module hands back null.
    return Preconditions.checkNotNullFromProvides(UseCasesModule.INSTANCE.provideRecoveryBroadcastUseCase(service, baseUrlProvider, ioScheduler, uiScheduler));
  }
}
