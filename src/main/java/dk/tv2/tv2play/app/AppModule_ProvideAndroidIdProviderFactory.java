/*
 * Yields a DeviceIdProvider backed by a DeviceIdPersistentStorage. get() resolves the storage from
 * its provider and passes it to AppModule's provideAndroidIdProvider.
 * AppModule_ProvideDeviceIdPersistentStorageFactory produces that same storage type from a
 * Context.
 */
package dk.tv2.tv2play.app;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.player.core.utils.device.DeviceIdPersistentStorage;
import dk.tv2.player.core.utils.device.DeviceIdProvider;

public final class AppModule_ProvideAndroidIdProviderFactory implements Provider<DeviceIdProvider> {
  private final javax.inject.Provider<DeviceIdPersistentStorage> deviceIdPersistentStorageProvider;

  public AppModule_ProvideAndroidIdProviderFactory(
      javax.inject.Provider<DeviceIdPersistentStorage> deviceIdPersistentStorageProvider) {
    this.deviceIdPersistentStorageProvider = deviceIdPersistentStorageProvider;
  }

  @Override
  public DeviceIdProvider get() {
    return provideAndroidIdProvider(deviceIdPersistentStorageProvider.get());
  }

  public static AppModule_ProvideAndroidIdProviderFactory create(
      javax.inject.Provider<DeviceIdPersistentStorage> deviceIdPersistentStorageProvider) {
    return new AppModule_ProvideAndroidIdProviderFactory(deviceIdPersistentStorageProvider);
  }

  /**
   * The module method's result is null-checked, so a null stops injection with a
   * NullPointerException.
   */
  public static DeviceIdProvider provideAndroidIdProvider(
      DeviceIdPersistentStorage deviceIdPersistentStorage) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAndroidIdProvider(deviceIdPersistentStorage));
  }
}
