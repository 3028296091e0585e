/*
 * Assembles LiveBroadcastsUseCase from seven collaborators: the Apollo client wrapper, an RxJava
 * Scheduler, BroadcastsWithActiveEpgUseCase, an entity-to-broadcast mapper, a TimeProvider,
 * NextProgramTimeResolver and BroadcastsTimeResolver. Each is held as a provider, and get() pulls
 * all seven and passes them in constructor order to UseCasesModule.INSTANCE. The module's result
 * is checked for null before it is returned. Nothing is stored between calls, so the scoping of
 * any collaborator is decided by its provider.
 */
package dk.tv2.tv2play.apollo.usecase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.play.client.ApolloClientWrapper;
import dk.tv2.tv2play.apollo.usecase.broadcast.BroadcastsTimeResolver;
import dk.tv2.tv2play.apollo.usecase.broadcast.BroadcastsWithActiveEpgUseCase;
import dk.tv2.tv2play.apollo.usecase.broadcast.LiveBroadcastsUseCase;
import dk.tv2.tv2play.apollo.usecase.broadcast.NextProgramTimeResolver;
import dk.tv2.tv2play.utils.mapper.EntityToBroadcastMapper;
import dk.tv2.tv2play.utils.time.TimeProvider;

import io.reactivex.rxjava3.core.Scheduler;

public final class UseCasesModule_ProvideLiveBroadcastsUseCaseFactory implements Provider {
  private final javax.inject.Provider<ApolloClientWrapper> apolloClientWrapperProvider;

  /**
   * The Scheduler type says nothing of which thread it runs on, since that is chosen by whatever
   * binding feeds this provider.
   */
  private final javax.inject.Provider<Scheduler> schedulerProvider;

  private final javax.inject.Provider<BroadcastsWithActiveEpgUseCase> broadcastsWithActiveEpgUseCaseProvider;

  /**
   * Despite its name, this field supplies an EntityToBroadcastMapper, which is passed as the
   * broadcastEpgMapper argument.
   */
  private final javax.inject.Provider<EntityToBroadcastMapper> broadcastEpgMapperProvider;

  /**
   * Holds a provider of TimeProvider, not a TimeProvider itself, and get() unwraps it once per
   * call.
   */
  private final javax.inject.Provider<TimeProvider> timeProvider;

  private final javax.inject.Provider<NextProgramTimeResolver> nextProgramTimeResolverProvider;

  private final javax.inject.Provider<BroadcastsTimeResolver> broadcastsTimeResolverProvider;

  /**
   * The parameter order here matches create() and provideLiveBroadcastsUseCase, so adding a
   * dependency means changing all three together with get().
   */
  public UseCasesModule_ProvideLiveBroadcastsUseCaseFactory(
      javax.inject.Provider<ApolloClientWrapper> apolloClientWrapperProvider,
      javax.inject.Provider<Scheduler> schedulerProvider,
      javax.inject.Provider<BroadcastsWithActiveEpgUseCase> broadcastsWithActiveEpgUseCaseProvider,
      javax.inject.Provider<EntityToBroadcastMapper> broadcastEpgMapperProvider,
      javax.inject.Provider<TimeProvider> timeProvider, javax.inject.Provider<NextProgramTimeResolver> nextProgramTimeResolverProvider,
      javax.inject.Provider<BroadcastsTimeResolver> broadcastsTimeResolverProvider) {
    this.apolloClientWrapperProvider = apolloClientWrapperProvider;
    this.schedulerProvider = schedulerProvider;
    this.broadcastsWithActiveEpgUseCaseProvider = broadcastsWithActiveEpgUseCaseProvider;
    this.broadcastEpgMapperProvider = broadcastEpgMapperProvider;
    this.timeProvider = timeProvider;
    this.nextProgramTimeResolverProvider = nextProgramTimeResolverProvider;
    this.broadcastsTimeResolverProvider = broadcastsTimeResolverProvider;
  }

  @Override
  public LiveBroadcastsUseCase get() {
    // Arguments are evaluated left to right, so the providers are queried in field order, and if
    // one throws, the later ones are not called and no use case is built.
    return provideLiveBroadcastsUseCase(apolloClientWrapperProvider.get(), schedulerProvider.get(), broadcastsWithActiveEpgUseCaseProvider.get(), broadcastEpgMapperProvider.get(), timeProvider.get(), nextProgramTimeResolverProvider.get(), broadcastsTimeResolverProvider.get());
  }

  public static UseCasesModule_ProvideLiveBroadcastsUseCaseFactory create(
      javax.inject.Provider<ApolloClientWrapper> apolloClientWrapperProvider,
      javax.inject.Provider<Scheduler> schedulerProvider,
      javax.inject.Provider<BroadcastsWithActiveEpgUseCase> broadcastsWithActiveEpgUseCaseProvider,
      javax.inject.Provider<EntityToBroadcastMapper> broadcastEpgMapperProvider,
      javax.inject.Provider<TimeProvider> timeProvider, javax.inject.Provider<NextProgramTimeResolver> nextProgramTimeResolverProvider,
      javax.inject.Provider<BroadcastsTimeResolver> broadcastsTimeResolverProvider) {
    return new UseCasesModule_ProvideLiveBroadcastsUseCaseFactory(apolloClientWrapperProvider, schedulerProvider, broadcastsWithActiveEpgUseCaseProvider, broadcastEpgMapperProvider, timeProvider, nextProgramTimeResolverProvider, broadcastsTimeResolverProvider);
  }

  public static LiveBroadcastsUseCase provideLiveBroadcastsUseCase(
      ApolloClientWrapper apolloClientWrapper, Scheduler scheduler,
      BroadcastsWithActiveEpgUseCase broadcastsWithActiveEpgUseCase,
      EntityToBroadcastMapper broadcastEpgMapper, TimeProvider timeProvider, NextProgramTimeResolver nextProgramTimeResolver,
      BroadcastsTimeResolver broadcastsTimeResolver) {
    return Preconditions.checkNotNullFromProvides(UseCasesModule.INSTANCE.provideLiveBroadcastsUseCase(apolloClientWrapper, scheduler, broadcastsWithActiveEpgUseCase, broadcastEpgMapper, timeProvider, nextProgramTimeResolver, broadcastsTimeResolver));
  }
}
