/*
 * Supplies ProgressUpdateUseCase by passing the Scheduler from its provider to
 * UseCasesModule.provideProgressUpdateUseCase.
 */
package dk.tv2.tv2play.apollo.usecase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.tv2play.apollo.usecase.progress.ProgressUpdateUseCase;

import io.reactivex.rxjava3.core.Scheduler;

public final class UseCasesModule_ProvideProgressUpdateUseCaseFactory implements Provider<ProgressUpdateUseCase> {
  private final javax.inject.Provider<Scheduler> schedulerProvider;

  public UseCasesModule_ProvideProgressUpdateUseCaseFactory(
      javax.inject.Provider<Scheduler> schedulerProvider) {
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ProgressUpdateUseCase get() {
    // The Scheduler is fetched again on each get(). Nothing is cached here, so repeated calls
    // build repeated use cases unless the module itself reuses one.
    return provideProgressUpdateUseCase(schedulerProvider.get());
  }

  public static UseCasesModule_ProvideProgressUpdateUseCaseFactory create(
      javax.inject.Provider<Scheduler> schedulerProvider) {
    return new UseCasesModule_ProvideProgressUpdateUseCaseFactory(schedulerProvider);
  }

  public static ProgressUpdateUseCase provideProgressUpdateUseCase(Scheduler scheduler) {
    // If the module returns null, this throws a NullPointerException rather than letting null
    // reach the graph.
    return Preconditions.checkNotNullFromProvides(UseCasesModule.INSTANCE.provideProgressUpdateUseCase(scheduler));
  }
}
