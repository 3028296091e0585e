/*
 * Builds a ServiceStatusUseCase from six injected values: an Android Context, a
 * ServiceStatusService, a SortServiceStatusMessagesUseCase, a RecoveryBroadcastStorage and two
 * RxJava Schedulers. get() resolves every provider and passes the values to
 * UseCasesModule.provideServiceStatusUseCase. The static provideServiceStatusUseCase lets a caller
 * skip the providers and pass ready values, and it rejects a null result in both cases.
 */
package dk.tv2.tv2play.apollo.usecase;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.tv2play.apollo.usecase.status.ServiceStatusService;
import dk.tv2.tv2play.apollo.usecase.status.ServiceStatusUseCase;
import dk.tv2.tv2play.apollo.usecase.status.SortServiceStatusMessagesUseCase;
import dk.tv2.tv2play.utils.storage.RecoveryBroadcastStorage;

import io.reactivex.rxjava3.core.Scheduler;

public final class UseCasesModule_ProvideServiceStatusUseCaseFactory implements Provider<ServiceStatusUseCase> {
  /**
   * The Context is reached only through this provider. It is resolved each time get() runs, not
   * when the factory is constructed.
   */
  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<ServiceStatusService> serviceProvider;

  /**
   * The sorting use case is itself a graph dependency, held here as a provider. It is therefore
   * obtained at get() time, after its own binding has been built.
   */
  private final javax.inject.Provider<SortServiceStatusMessagesUseCase> sortServiceMessagesUseCaseProvider;

  private final javax.inject.Provider<RecoveryBroadcastStorage> recoveryBroadcastStorageProvider;

  private final javax.inject.Provider<Scheduler> ioSchedulerProvider;

  /**
   * The io and ui scheduler fields share one type and differ only by position. Keep the order io
   * then ui in the constructor, in create and in the module call.
   */
  private final javax.inject.Provider<Scheduler> uiSchedulerProvider;

  public UseCasesModule_ProvideServiceStatusUseCaseFactory(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<ServiceStatusService> serviceProvider,
      javax.inject.Provider<SortServiceStatusMessagesUseCase> sortServiceMessagesUseCaseProvider,
      javax.inject.Provider<RecoveryBroadcastStorage> recoveryBroadcastStorageProvider,
      javax.inject.Provider<Scheduler> ioSchedulerProvider, javax.inject.Provider<Scheduler> uiSchedulerProvider) {
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
    this.sortServiceMessagesUseCaseProvider = sortServiceMessagesUseCaseProvider;
    this.recoveryBroadcastStorageProvider = recoveryBroadcastStorageProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public ServiceStatusUseCase get() {
    // The six provider calls run left to right in the order the module method expects. Every get()
    // repeats all six, because the factory caches nothing.
    return provideServiceStatusUseCase(contextProvider.get(), serviceProvider.get(), sortServiceMessagesUseCaseProvider.get(), recoveryBroadcastStorageProvider.get(), ioSchedulerProvider.get(), uiSchedulerProvider.get());
  }

  public static UseCasesModule_ProvideServiceStatusUseCaseFactory create(
      javax.inject.Provider<Context> contextProvider, javax.inject.Provider<ServiceStatusService> serviceProvider,
      javax.inject.Provider<SortServiceStatusMessagesUseCase> sortServiceMessagesUseCaseProvider,
      javax.inject.Provider<RecoveryBroadcastStorage> recoveryBroadcastStorageProvider,
      javax.inject.Provider<Scheduler> ioSchedulerProvider, javax.inject.Provider<Scheduler> uiSchedulerProvider) {
    return new UseCasesModule_ProvideServiceStatusUseCaseFactory(contextProvider, serviceProvider, sortServiceMessagesUseCaseProvider, recoveryBroadcastStorageProvider, ioSchedulerProvider, uiSchedulerProvider);
  }

  public static ServiceStatusUseCase provideServiceStatusUseCase(Context context,
      ServiceStatusService service,
      SortServiceStatusMessagesUseCase sortServiceMessagesUseCase,
      RecoveryBroadcastStorage recoveryBroadcastStorage, Scheduler ioScheduler,
      Scheduler uiScheduler) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(UseCasesModule.INSTANCE.provideServiceStatusUseCase(context, service, sortServiceMessagesUseCase, recoveryBroadcastStorage, ioScheduler, uiScheduler));
  }
}
