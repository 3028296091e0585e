/*
 * Constructs LivePageUseCase objects through its constructor rather than through a module method.
 * It combines a PageUseCase, a LiveBroadcastsUseCase and Android Resources taken from three
 * providers. get() resolves all three on each call and passes them, in this order, to newInstance.
 * newInstance can also be called on its own when the dependencies are already at hand.
 */
package dk.tv2.tv2play.apollo.usecase.page;

import android.content.res.Resources;

import dagger.internal.Provider;

import dk.tv2.tv2play.apollo.usecase.broadcast.LiveBroadcastsUseCase;

public final class LivePageUseCase_Factory implements Provider<LivePageUseCase> {
  private final javax.inject.Provider<PageUseCase> pageUseCaseProvider;

  private final javax.inject.Provider<LiveBroadcastsUseCase> liveBroadcastsUseCaseProvider;

  private final javax.inject.Provider<Resources> resourcesProvider;

  public LivePageUseCase_Factory(javax.inject.Provider<PageUseCase> pageUseCaseProvider,
      javax.inject.Provider<LiveBroadcastsUseCase> liveBroadcastsUseCaseProvider,
      javax.inject.Provider<Resources> resourcesProvider) {
    this.pageUseCaseProvider = pageUseCaseProvider;
    this.liveBroadcastsUseCaseProvider = liveBroadcastsUseCaseProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public LivePageUseCase get() {
    // The argument order must match newInstance and the LivePageUseCase constructor; because the
    // three types differ, a swapped pair would not compile.
    return newInstance(pageUseCaseProvider.get(), liveBroadcastsUseCaseProvider.get(), resourcesProvider.get());
  }

  public static LivePageUseCase_Factory create(javax.inject.Provider<PageUseCase> pageUseCaseProvider,
      javax.inject.Provider<LiveBroadcastsUseCase> liveBroadcastsUseCaseProvider,
      javax.inject.Provider<Resources> resourcesProvider) {
    return new LivePageUseCase_Factory(pageUseCaseProvider, liveBroadcastsUseCaseProvider, resourcesProvider);
  }

  /**
   * Unlike the module-backed factories, no null check wraps the result, since a constructor call
   * cannot yield null.
   */
  public static LivePageUseCase newInstance(PageUseCase pageUseCase,
      LiveBroadcastsUseCase liveBroadcastsUseCase, Resources resources) {
    return new LivePageUseCase(pageUseCase, liveBroadcastsUseCase, resources);
  }
}
