/*
 * Supplies the ServiceStatusService that NetworkModule creates from a Retrofit instance drawn from
 * the injected provider, and rejects a null result.
 */
package dk.tv2.tv2play.network;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.tv2play.apollo.usecase.status.ServiceStatusService;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideServiceStatusServiceFactory implements Provider<ServiceStatusService> {
  private final javax.inject.Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideServiceStatusServiceFactory(javax.inject.Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ServiceStatusService get() {
    // Each get() resolves the Retrofit again and calls the module again, so no service instance is
    // kept here.
    return provideServiceStatusService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideServiceStatusServiceFactory create(
      javax.inject.Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideServiceStatusServiceFactory(retrofitProvider);
  }

  public static ServiceStatusService provideServiceStatusService(Retrofit retrofit) {
    // A null from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideServiceStatusService(retrofit));
  }
}
