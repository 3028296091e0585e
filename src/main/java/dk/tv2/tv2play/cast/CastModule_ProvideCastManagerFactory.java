/*
 * Produces a CastManager by reading four dependencies from their providers and passing them to
 * CastModule.INSTANCE.provideCastManager. get() goes through the static provideCastManager, which
 * callers can also use directly with values they already have, skipping the providers.
 */
package dk.tv2.tv2play.cast;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.tv2play.apollo.usecase.cast.CastLoginInfoUseCase;
import dk.tv2.tv2play.ui.cast.CastMediaStatusResolver;

import io.reactivex.rxjava3.core.Scheduler;

public final class CastModule_ProvideCastManagerFactory implements Provider<CastManager> {
  private final javax.inject.Provider<CastLoginInfoUseCase> loginInfoUseCaseProvider;

  private final javax.inject.Provider<Scheduler> uiSchedulerProvider;

  private final javax.inject.Provider<MediaInfoFactory> mediaInfoFactoryProvider;

  private final javax.inject.Provider<CastMediaStatusResolver> castMediaStatusResolverProvider;

  public CastModule_ProvideCastManagerFactory(javax.inject.Provider<CastLoginInfoUseCase> loginInfoUseCaseProvider,
      javax.inject.Provider<Scheduler> uiSchedulerProvider,
      javax.inject.Provider<MediaInfoFactory> mediaInfoFactoryProvider,
      javax.inject.Provider<CastMediaStatusResolver> castMediaStatusResolverProvider) {
    this.loginInfoUseCaseProvider = loginInfoUseCaseProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.mediaInfoFactoryProvider = mediaInfoFactoryProvider;
    this.castMediaStatusResolverProvider = castMediaStatusResolverProvider;
  }

  @Override
  public CastManager get() {
    // Nothing is cached here. Every get() reads all four providers again and calls the module
    // method again.
    return provideCastManager(loginInfoUseCaseProvider.get(), uiSchedulerProvider.get(), mediaInfoFactoryProvider.get(), castMediaStatusResolverProvider.get());
  }

  public static CastModule_ProvideCastManagerFactory create(javax.inject.Provider<CastLoginInfoUseCase> loginInfoUseCaseProvider,
      javax.inject.Provider<Scheduler> uiSchedulerProvider, javax.inject.Provider<MediaInfoFactory> mediaInfoFactoryProvider,
      javax.inject.Provider<CastMediaStatusResolver> castMediaStatusResolverProvider) {
    return new CastModule_ProvideCastManagerFactory(loginInfoUseCaseProvider, uiSchedulerProvider, mediaInfoFactoryProvider, castMediaStatusResolverProvider);
  }

  public static CastManager provideCastManager(CastLoginInfoUseCase loginInfoUseCase,
      Scheduler uiScheduler, MediaInfoFactory mediaInfoFactory,
      CastMediaStatusResolver castMediaStatusResolver) {
    // checkNotNullFromProvides throws if the module method returns null, so callers never get a
    // null CastManager from this path.
    return Preconditions.checkNotNullFromProvides(CastModule.INSTANCE.provideCastManager(loginInfoUseCase, uiScheduler, mediaInfoFactory, castMediaStatusResolver));
  }
}
