/*
 * Assembles PageUseCase from five collaborators: PanelsUseCase, BannersUseCase, FavoritesUseCase,
 * ContinueWatchingUseCase and a WholeDayEntityConverter. The constructor only stores their
 * providers, and get() resolves all five at call time and passes them in that order to
 * UseCasesModule.INSTANCE. A null from the module becomes an exception rather than a returned
 * value. The home, kids and news page factories in this package each take a provider of the
 * resulting PageUseCase.
 */
package dk.tv2.tv2play.apollo.usecase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.tv2play.apollo.converter.WholeDayEntityConverter;
import dk.tv2.tv2play.apollo.usecase.banners.BannersUseCase;
import dk.tv2.tv2play.apollo.usecase.favorite.FavoritesUseCase;
import dk.tv2.tv2play.apollo.usecase.page.PageUseCase;
import dk.tv2.tv2play.apollo.usecase.page.PanelsUseCase;
import dk.tv2.tv2play.apollo.usecase.user.ContinueWatchingUseCase;

public final class UseCasesModule_ProvidePageUseCaseFactory implements Provider {
  private final javax.inject.Provider<PanelsUseCase> panelsUseCaseProvider;

  private final javax.inject.Provider<BannersUseCase> bannersUseCaseProvider;

  private final javax.inject.Provider<FavoritesUseCase> favoritesUseCaseProvider;

  /**
   * Named for a panel but typed as ContinueWatchingUseCase, and passed as the
   * continueWatchingUseCase argument.
   */
  private final javax.inject.Provider<ContinueWatchingUseCase> continueWatchingPanelUseCaseProvider;

  /**
   * Supplies the WholeDayEntityConverter that is passed last, as the converter argument.
   */
  private final javax.inject.Provider<WholeDayEntityConverter> converterProvider;

  public UseCasesModule_ProvidePageUseCaseFactory(javax.inject.Provider<PanelsUseCase> panelsUseCaseProvider,
      javax.inject.Provider<BannersUseCase> bannersUseCaseProvider,
      javax.inject.Provider<FavoritesUseCase> favoritesUseCaseProvider,
      javax.inject.Provider<ContinueWatchingUseCase> continueWatchingPanelUseCaseProvider,
      javax.inject.Provider<WholeDayEntityConverter> converterProvider) {
    this.panelsUseCaseProvider = panelsUseCaseProvider;
    this.bannersUseCaseProvider = bannersUseCaseProvider;
    this.favoritesUseCaseProvider = favoritesUseCaseProvider;
    this.continueWatchingPanelUseCaseProvider = continueWatchingPanelUseCaseProvider;
    this.converterProvider = converterProvider;
  }

  @Override
  public PageUseCase get() {
    // Providers are queried left to right in field order, so an exception from one leaves the
    // later ones untouched and no PageUseCase is built.
    return providePageUseCase(panelsUseCaseProvider.get(), bannersUseCaseProvider.get(), favoritesUseCaseProvider.get(), continueWatchingPanelUseCaseProvider.get(), converterProvider.get());
  }

  public static UseCasesModule_ProvidePageUseCaseFactory create(
      javax.inject.Provider<PanelsUseCase> panelsUseCaseProvider,
      javax.inject.Provider<BannersUseCase> bannersUseCaseProvider,
      javax.inject.Provider<FavoritesUseCase> favoritesUseCaseProvider,
      javax.inject.Provider<ContinueWatchingUseCase> continueWatchingPanelUseCaseProvider,
      javax.inject.Provider<WholeDayEntityConverter> converterProvider) {
    return new UseCasesModule_ProvidePageUseCaseFactory(panelsUseCaseProvider, bannersUseCaseProvider, favoritesUseCaseProvider, continueWatchingPanelUseCaseProvider, converterProvider);
  }

  /**
   * Takes already resolved values, so other wiring can build a PageUseCase with the same null
   * check and without providers.
   */
  public static PageUseCase providePageUseCase(PanelsUseCase panelsUseCase,
      BannersUseCase bannersUseCase, FavoritesUseCase favoritesUseCase,
      ContinueWatchingUseCase continueWatchingUseCase, WholeDayEntityConverter converter) {
    return Preconditions.checkNotNullFromProvides(UseCasesModule.INSTANCE.providePageUseCase(panelsUseCase, bannersUseCase, favoritesUseCase, continueWatchingUseCase, converter));
  }
}
