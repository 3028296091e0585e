/*
 * Supplies BroadcastTodayEpgUseCase, which the module builds from a GetBroadcastUseCase and a
 * TimeProvider. get() resolves both dependencies from their providers and routes them through the
 * static provideBroadcastTodayEpgUseCase, which null-checks the module's result.
 */
package dk.tv2.tv2play.apollo.usecase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.tv2play.apollo.usecase.epg.BroadcastTodayEpgUseCase;
import dk.tv2.tv2play.apollo.usecase.epg.GetBroadcastUseCase;
import dk.tv2.tv2play.utils.time.TimeProvider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class UseCasesModule_ProvideBroadcastTodayEpgUseCaseFactory implements Provider<BroadcastTodayEpgUseCase> {
  // Passed as the first module argument. The argument order in get() must match the module
  // method's parameter order: GetBroadcastUseCase, then TimeProvider.
  private final javax.inject.Provider<GetBroadcastUseCase> broadcastUseCaseProvider;

  private final javax.inject.Provider<TimeProvider> timeProvider;

  public UseCasesModule_ProvideBroadcastTodayEpgUseCaseFactory(
      javax.inject.Provider<GetBroadcastUseCase> broadcastUseCaseProvider, javax.inject.Provider<TimeProvider> timeProvider) {
    this.broadcastUseCaseProvider = broadcastUseCaseProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public BroadcastTodayEpgUseCase get() {
    // Both providers are queried on every call, the broadcast use case first, so this factory
    // caches nothing itself.
    return provideBroadcastTodayEpgUseCase(broadcastUseCaseProvider.get(), timeProvider.get());
  }

  public static UseCasesModule_ProvideBroadcastTodayEpgUseCaseFactory create(
      javax.inject.Provider<GetBroadcastUseCase> broadcastUseCaseProvider, javax.inject.Provider<TimeProvider> timeProvider) {
    return new UseCasesModule_ProvideBroadcastTodayEpgUseCaseFactory(broadcastUseCaseProvider, timeProvider);
  }

  public static BroadcastTodayEpgUseCase provideBroadcastTodayEpgUseCase(
      GetBroadcastUseCase broadcastUseCase, TimeProvider timeProvider) {
    return Preconditions.checkNotNullFromProvides(UseCasesModule.INSTANCE.provideBroadcastTodayEpgUseCase(broadcastUseCase, timeProvider));
  }
}
