/*
 * Builds RecentSearchUseCase objects from a RecentSearchQueries. get resolves the stored provider
 * on each call, while newInstance takes an object the caller already holds.
 */
package dk.tv2.tv2play.ui.search.usecase;

import dagger.internal.Provider;

import dk.tv2.tv2play.ui.search.provider.RecentSearchQueries;

public final class RecentSearchUseCase_Factory implements Provider {
  private final javax.inject.Provider<RecentSearchQueries> recentSearchQueriesProvider;

  public RecentSearchUseCase_Factory(javax.inject.Provider<RecentSearchQueries> recentSearchQueriesProvider) {
    this.recentSearchQueriesProvider = recentSearchQueriesProvider;
  }

  @Override
  public RecentSearchUseCase get() {
    // Nothing is cached, so two calls produce two use cases, each wrapping whatever the provider
    // returns at that moment.
    return newInstance(recentSearchQueriesProvider.get());
  }

  public static RecentSearchUseCase_Factory create(
      javax.inject.Provider<RecentSearchQueries> recentSearchQueriesProvider) {
    return new RecentSearchUseCase_Factory(recentSearchQueriesProvider);
  }

  public static RecentSearchUseCase newInstance(RecentSearchQueries recentSearchQueries) {
    return new RecentSearchUseCase(recentSearchQueries);
  }
}
