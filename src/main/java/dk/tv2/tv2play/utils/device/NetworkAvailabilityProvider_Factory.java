/*
 * Supplies NetworkAvailabilityProvider objects for injection: get() takes a ConnectivityManager
 * from the wrapped provider and passes it to newInstance, which calls the constructor directly.
 * Nothing is cached here, so each get() call builds a new object.
 */
package dk.tv2.tv2play.utils.device;

import android.net.ConnectivityManager;

import dagger.internal.Provider;

public final class NetworkAvailabilityProvider_Factory implements Provider<NetworkAvailabilityProvider> {
  private final javax.inject.Provider<ConnectivityManager> connectivityManagerProvider;

  public NetworkAvailabilityProvider_Factory(
      javax.inject.Provider<ConnectivityManager> connectivityManagerProvider) {
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  @Override
  public NetworkAvailabilityProvider get() {
    // The ConnectivityManager is fetched again on every call, so whether it is shared depends on
    // the provider handed to the constructor.
    return newInstance(connectivityManagerProvider.get());
  }

  public static NetworkAvailabilityProvider_Factory create(
      javax.inject.Provider<ConnectivityManager> connectivityManagerProvider) {
    return new NetworkAvailabilityProvider_Factory(connectivityManagerProvider);
  }

  public static NetworkAvailabilityProvider newInstance(
      ConnectivityManager connectivityManager) {
    return new NetworkAvailabilityProvider(connectivityManager);
  }
}
