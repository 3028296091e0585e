/*
 * Assembles HomePageUseCase from a PageUseCase, a LiveBroadcastsUseCase and Android Resources,
 * each pulled from its own provider at the moment get() runs. The three values go to
 * UseCasesModule.INSTANCE in that order, and a null result is rejected with an exception. Nothing
 * is cached here, so each get() yields whatever the module returns for fresh provider values.
 */
package dk.tv2.tv2play.apollo.usecase;

import android.content.res.Resources;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.tv2play.apollo.usecase.broadcast.LiveBroadcastsUseCase;
import dk.tv2.tv2play.apollo.usecase.page.HomePageUseCase;
import dk.tv2.tv2play.apollo.usecase.page.PageUseCase;

public final class UseCasesModule_ProvideHomePageUseCaseFactory implements Provider {
  private final javax.inject.Provider<PageUseCase> pageUseCaseProvider;

  private final javax.inject.Provider<LiveBroadcastsUseCase> liveBroadcastsUseCaseProvider;

  private final javax.inject.Provider<Resources> resourcesProvider;

  public UseCasesModule_ProvideHomePageUseCaseFactory(javax.inject.Provider<PageUseCase> pageUseCaseProvider,
      javax.inject.Provider<LiveBroadcastsUseCase> liveBroadcastsUseCaseProvider,
      javax.inject.Provider<Resources> resourcesProvider) {
    this.pageUseCaseProvider = pageUseCaseProvider;
    this.liveBroadcastsUseCaseProvider = liveBroadcastsUseCaseProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public HomePageUseCase get() {
    // Java evaluates these arguments left to right, so the page use case is resolved before live
    // broadcasts and Resources, and a provider that throws stops the rest from being requested.
    return provideHomePageUseCase(pageUseCaseProvider.get(), liveBroadcastsUseCaseProvider.get(), resourcesProvider.get());
  }

  public static UseCasesModule_ProvideHomePageUseCaseFactory create(
      javax.inject.Provider<PageUseCase> pageUseCaseProvider,
      javax.inject.Provider<LiveBroadcastsUseCase> liveBroadcastsUseCaseProvider,
      javax.inject.Provider<Resources> resourcesProvider) {
    return new UseCasesModule_ProvideHomePageUseCaseFactory(pageUseCaseProvider, liveBroadcastsUseCaseProvider, resourcesProvider);
  }

  public static HomePageUseCase provideHomePageUseCase(PageUseCase pageUseCase,
      LiveBroadcastsUseCase liveBroadcastsUseCase, Resources resources) {
    return Preconditions.checkNotNullFromProvides(UseCasesModule.INSTANCE.provideHomePageUseCase(pageUseCase, liveBroadcastsUseCase, resources));
  }
}
