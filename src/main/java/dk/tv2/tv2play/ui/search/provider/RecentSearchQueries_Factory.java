/*
 * Builds RecentSearchQueries objects for dependency injection from a SharedPreferences, a
 * PlayLoginDataProvider and a ProfileRepository, each taken from its own javax.inject provider and
 * passed to the constructor. The three providers are fixed once, through the constructor or
 * create. get resolves them afresh on each call and hands the values to newInstance, which a
 * caller can also use directly with objects it already has.
 */
package dk.tv2.tv2play.ui.search.provider;

import android.content.SharedPreferences;

import dagger.internal.Provider;

import dk.tv2.tv2play.featureflag.PlayLoginDataProvider;
import dk.tv2.tv2play.utils.datastore.profile.ProfileRepository;

public final class RecentSearchQueries_Factory implements Provider {
  private final javax.inject.Provider<SharedPreferences> sharedPreferenceProvider;

  private final javax.inject.Provider<PlayLoginDataProvider> loginDataProvider;

  private final javax.inject.Provider<ProfileRepository> profileRepositoryProvider;

  public RecentSearchQueries_Factory(javax.inject.Provider<SharedPreferences> sharedPreferenceProvider,
      javax.inject.Provider<PlayLoginDataProvider> loginDataProvider,
      javax.inject.Provider<ProfileRepository> profileRepositoryProvider) {
    this.sharedPreferenceProvider = sharedPreferenceProvider;
    this.loginDataProvider = loginDataProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public RecentSearchQueries get() {
    // Each call asks all three providers again and builds a new object. The factory keeps no
    // instance, so any sharing depends on what the providers return.
    return newInstance(sharedPreferenceProvider.get(), loginDataProvider.get(), profileRepositoryProvider.get());
  }

  public static RecentSearchQueries_Factory create(
      javax.inject.Provider<SharedPreferences> sharedPreferenceProvider,
      javax.inject.Provider<PlayLoginDataProvider> loginDataProvider,
      javax.inject.Provider<ProfileRepository> profileRepositoryProvider) {
    return new RecentSearchQueries_Factory(sharedPreferenceProvider, loginDataProvider, profileRepositoryProvider);
  }

  public static RecentSearchQueries newInstance(SharedPreferences sharedPreference,
      PlayLoginDataProvider loginDataProvider, ProfileRepository profileRepository) {
    return new RecentSearchQueries(sharedPreference, loginDataProvider, profileRepository);
  }
}
