/*
 * Supplies RecentSearchUseCase by resolving a RecentSearchQueries from its provider and passing it
 * to SearchModule.INSTANCE.provideRecentSearchUseCase.
 */
package dk.tv2.tv2play.ui.search;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.tv2play.ui.search.provider.RecentSearchQueries;
import dk.tv2.tv2play.ui.search.usecase.RecentSearchUseCase;

public final class SearchModule_ProvideRecentSearchUseCaseFactory implements Provider<RecentSearchUseCase> {
  private final javax.inject.Provider<RecentSearchQueries> recentSearchQueriesProvider;

  public SearchModule_ProvideRecentSearchUseCaseFactory(
      javax.inject.Provider<RecentSearchQueries> recentSearchQueriesProvider) {
    this.recentSearchQueriesProvider = recentSearchQueriesProvider;
  }

  @Override
  public RecentSearchUseCase get() {
    // The queries object is fetched from the provider on every call; this factory keeps no
    // instance of its own.
    return provideRecentSearchUseCase(recentSearchQueriesProvider.get());
  }

  public static SearchModule_ProvideRecentSearchUseCaseFactory create(
      javax.inject.Provider<RecentSearchQueries> recentSearchQueriesProvider) {
    return new SearchModule_ProvideRecentSearchUseCaseFactory(recentSearchQueriesProvider);
  }

  public static RecentSearchUseCase provideRecentSearchUseCase(
      RecentSearchQueries recentSearchQueries) {
    // A null from the module method raises a NullPointerException here, so callers of get() never
    // receive null.
    return Preconditions.checkNotNullFromProvides(SearchModule.INSTANCE.provideRecentSearchUseCase(recentSearchQueries));
  }
}
