/*
 * Creates the DeviceIdPersistentStorage that AppModule's provideDeviceIdPersistentStorage builds
 * from an Android Context, which get() resolves on each call.
 */
package dk.tv2.tv2play.app;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.player.core.utils.device.DeviceIdPersistentStorage;

public final class AppModule_ProvideDeviceIdPersistentStorageFactory implements Provider<DeviceIdPersistentStorage> {
  private final javax.inject.Provider<Context> contextProvider;

  public AppModule_ProvideDeviceIdPersistentStorageFactory(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceIdPersistentStorage get() {
    return provideDeviceIdPersistentStorage(contextProvider.get());
  }

  public static AppModule_ProvideDeviceIdPersistentStorageFactory create(
      javax.inject.Provider<Context> contextProvider) {
    return new AppModule_ProvideDeviceIdPersistentStorageFactory(contextProvider);
  }

  /**
   * Its return type is what AppModule_ProvideAndroidIdProviderFactory takes as input. A null
   * result throws NullPointerException instead of being returned.
   */
  public static DeviceIdPersistentStorage provideDeviceIdPersistentStorage(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDeviceIdPersistentStorage(context));
  }
}
