/*
 * Builds ProfileManager objects for Dagger injection: each get() call pulls one value from each of
 * three stored providers and hands them to newInstance in the order ProfileManager's constructor
 * expects. The providers are fixed at construction, either directly or through create. newInstance
 * lets a caller that already holds the three dependencies build a ProfileManager without any
 * providers.
 */
package dk.tv2.tv2play.utils.datastore.profile;

import dagger.internal.Provider;

import dk.tv2.play.client.ApolloClientWrapper;
import dk.tv2.tv2play.apollo.usecase.user.ContinueWatchingStorage;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileManager_Factory implements Provider<ProfileManager> {
  private final javax.inject.Provider<ApolloClientWrapper> apolloClientProvider;

  private final javax.inject.Provider<ProfileRepository> profileRepositoryProvider;

  private final javax.inject.Provider<ContinueWatchingStorage> continueWatchingStorageProvider;

  public ProfileManager_Factory(javax.inject.Provider<ApolloClientWrapper> apolloClientProvider,
      javax.inject.Provider<ProfileRepository> profileRepositoryProvider,
      javax.inject.Provider<ContinueWatchingStorage> continueWatchingStorageProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.continueWatchingStorageProvider = continueWatchingStorageProvider;
  }

  @Override
  public ProfileManager get() {
    // Every call asks all three providers again, so whether managers share dependencies depends on
    // how those providers are scoped, not on this factory.
    return newInstance(apolloClientProvider.get(), profileRepositoryProvider.get(), continueWatchingStorageProvider.get());
  }

  public static ProfileManager_Factory create(javax.inject.Provider<ApolloClientWrapper> apolloClientProvider,
      javax.inject.Provider<ProfileRepository> profileRepositoryProvider,
      javax.inject.Provider<ContinueWatchingStorage> continueWatchingStorageProvider) {
    return new ProfileManager_Factory(apolloClientProvider, profileRepositoryProvider, continueWatchingStorageProvider);
  }

  public static ProfileManager newInstance(ApolloClientWrapper apolloClient,
      ProfileRepository profileRepository, ContinueWatchingStorage continueWatchingStorage) {
    return new ProfileManager(apolloClient, profileRepository, continueWatchingStorage);
  }
}
