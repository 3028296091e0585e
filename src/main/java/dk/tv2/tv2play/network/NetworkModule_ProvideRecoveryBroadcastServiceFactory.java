/*
 * Supplies the RecoveryBroadcastService, which NetworkModule derives from a Retrofit instance
 * obtained through the injected provider. get() and the static helper share that path and reject a
 * null result.
 */
package dk.tv2.tv2play.network;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.tv2play.apollo.usecase.recovery.RecoveryBroadcastService;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRecoveryBroadcastServiceFactory implements Provider<RecoveryBroadcastService> {
  /**
   * Any Retrofit binding can be supplied here, and this factory does not check which one it
   * receives.
   */
  private final javax.inject.Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideRecoveryBroadcastServiceFactory(
      javax.inject.Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RecoveryBroadcastService get() {
    // The Retrofit is requested on every get(), so this factory caches nothing.
    return provideRecoveryBroadcastService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideRecoveryBroadcastServiceFactory create(
      javax.inject.Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideRecoveryBroadcastServiceFactory(retrofitProvider);
  }

  public static RecoveryBroadcastService provideRecoveryBroadcastService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRecoveryBroadcastService(retrofit));
  }
}
