/*
 * Supplies BroadcastsWithActiveEpgUseCase. Its only dependency is a TimeProvider, fetched from its
 * provider on each get() and handed to UseCasesModule.INSTANCE.
 */
package dk.tv2.tv2play.apollo.usecase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.tv2play.apollo.usecase.broadcast.BroadcastsWithActiveEpgUseCase;
import dk.tv2.tv2play.utils.time.TimeProvider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class UseCasesModule_ProvideBroadcastsWithActiveEpgUseCaseFactory implements Provider<BroadcastsWithActiveEpgUseCase> {
  // Read only inside get(); the constructor just stores it, so no TimeProvider is resolved when
  // the factory is created.
  private final javax.inject.Provider<TimeProvider> timeProvider;

  public UseCasesModule_ProvideBroadcastsWithActiveEpgUseCaseFactory(
      javax.inject.Provider<TimeProvider> timeProvider) {
    this.timeProvider = timeProvider;
  }

  @Override
  public BroadcastsWithActiveEpgUseCase get() {
    return provideBroadcastsWithActiveEpgUseCase(timeProvider.get());
  }

  public static UseCasesModule_ProvideBroadcastsWithActiveEpgUseCaseFactory create(
      javax.inject.Provider<TimeProvider> timeProvider) {
    return new UseCasesModule_ProvideBroadcastsWithActiveEpgUseCaseFactory(timeProvider);
  }

  public static BroadcastsWithActiveEpgUseCase provideBroadcastsWithActiveEpgUseCase(
      TimeProvider timeProvider) {
    // A null return from the module method triggers a NullPointerException via Dagger's
    // Preconditions, so this binding never yields null.
    return Preconditions.checkNotNullFromProvides(UseCasesModule.INSTANCE.provideBroadcastsWithActiveEpgUseCase(timeProvider));
  }
}
