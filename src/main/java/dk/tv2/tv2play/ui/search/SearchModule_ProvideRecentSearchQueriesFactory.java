/*
 * Supplies RecentSearchQueries by forwarding SharedPreferences, a PlayLoginDataProvider and a
 * ProfileRepository to provideRecentSearchQueries on SearchModule's shared INSTANCE. The providers
 * are stored at construction and resolved only when get() runs. Each get() therefore calls the
 * module method again and returns whatever it builds.
 */
package dk.tv2.tv2play.ui.search;

import android.content.SharedPreferences;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.tv2play.featureflag.PlayLoginDataProvider;
import dk.tv2.tv2play.ui.search.provider.RecentSearchQueries;
import dk.tv2.tv2play.utils.datastore.profile.ProfileRepository;

public final class SearchModule_ProvideRecentSearchQueriesFactory implements Provider<RecentSearchQueries> {
  private final javax.inject.Provider<SharedPreferences> preferencesProvider;

  private final javax.inject.Provider<PlayLoginDataProvider> playLoginDataProvider;

  private final javax.inject.Provider<ProfileRepository> profileRepositoryProvider;

  public SearchModule_ProvideRecentSearchQueriesFactory(
      javax.inject.Provider<SharedPreferences> preferencesProvider,
      javax.inject.Provider<PlayLoginDataProvider> playLoginDataProvider,
      javax.inject.Provider<ProfileRepository> profileRepositoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.playLoginDataProvider = playLoginDataProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public RecentSearchQueries get() {
    // Resolution order follows the module method's parameter order: preferences, login data, then
    // the profile repository.
    return provideRecentSearchQueries(preferencesProvider.get(), playLoginDataProvider.get(), profileRepositoryProvider.get());
  }

  public static SearchModule_ProvideRecentSearchQueriesFactory create(
      javax.inject.Provider<SharedPreferences> preferencesProvider,
      javax.inject.Provider<PlayLoginDataProvider> playLoginDataProvider,
      javax.inject.Provider<ProfileRepository> profileRepositoryProvider) {
    return new SearchModule_ProvideRecentSearchQueriesFactory(preferencesProvider, playLoginDataProvider, profileRepositoryProvider);
  }

  /**
   * Static path used by get(). The module result passes through checkNotNullFromProvides, which
   * throws a NullPointerException if the module returns null rather than letting a null reach
   * injection sites.
   */
  public static RecentSearchQueries provideRecentSearchQueries(SharedPreferences preferences,
      PlayLoginDataProvider playLoginDataProvider, ProfileRepository profileRepository) {
    return Preconditions.checkNotNullFromProvides(SearchModule.INSTANCE.provideRecentSearchQueries(preferences, playLoginDataProvider, profileRepository));
  }
}
