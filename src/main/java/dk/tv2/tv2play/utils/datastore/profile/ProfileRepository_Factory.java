/*
 * Builds ProfileRepository objects for Dagger injection from a single stored provider of the
 * profiles RxDataStore. get() queries that provider on each call, while newInstance takes a data
 * store directly.
 */
package dk.tv2.tv2play.utils.datastore.profile;

import androidx.datastore.rxjava3.RxDataStore;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileRepository_Factory implements Provider<ProfileRepository> {
  private final javax.inject.Provider<RxDataStore<ProfilesDS>> profilesDataStoreProvider;

  public ProfileRepository_Factory(javax.inject.Provider<RxDataStore<ProfilesDS>> profilesDataStoreProvider) {
    this.profilesDataStoreProvider = profilesDataStoreProvider;
  }

  @Override
  public ProfileRepository get() {
    // Sharing one data store across repositories depends on the provider's scope.
    return newInstance(profilesDataStoreProvider.get());
  }

  public static ProfileRepository_Factory create(
      javax.inject.Provider<RxDataStore<ProfilesDS>> profilesDataStoreProvider) {
    return new ProfileRepository_Factory(profilesDataStoreProvider);
  }

  public static ProfileRepository newInstance(RxDataStore<ProfilesDS> profilesDataStore) {
    return new ProfileRepository(profilesDataStore);
  }
}
