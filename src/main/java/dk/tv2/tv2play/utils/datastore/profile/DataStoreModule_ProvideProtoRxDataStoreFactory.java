/*
 * Supplies the RxDataStore of ProfilesDS to the dependency graph. get takes a Context from the
 * wrapped provider and delegates to the DataStoreModule singleton, which builds the store.
 */
package dk.tv2.tv2play.utils.datastore.profile;

import android.content.Context;

import androidx.datastore.rxjava3.RxDataStore;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DataStoreModule_ProvideProtoRxDataStoreFactory implements Provider<RxDataStore<ProfilesDS>> {
  private final javax.inject.Provider<Context> contextProvider;

  public DataStoreModule_ProvideProtoRxDataStoreFactory(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RxDataStore<ProfilesDS> get() {
    // Each get call invokes the module method again with a freshly obtained Context.
    return provideProtoRxDataStore(contextProvider.get());
  }

  public static DataStoreModule_ProvideProtoRxDataStoreFactory create(
      javax.inject.Provider<Context> contextProvider) {
    return new DataStoreModule_ProvideProtoRxDataStoreFactory(contextProvider);
  }

  public static RxDataStore<ProfilesDS> provideProtoRxDataStore(Context context) {
    // checkNotNullFromProvides throws if the module returns null, so this factory never hands out
    // a null data store.
    return Preconditions.checkNotNullFromProvides(DataStoreModule.INSTANCE.provideProtoRxDataStore(context));
  }
}
