/*
 * Builds a CloudMessagingHandler from four collaborators: a CloudMessagingStorage, a
 * DeviceIdProvider, an AdobeCampaignWrapper and an AdobeService. Each get() resolves all four from
 * their providers, in that order. It passes them to AppModule's provideCloudMessagingHandler and
 * null-checks the result before returning it. The DeviceIdProvider input is the type that
 * AppModule_ProvideAndroidIdProviderFactory produces.
 */
package dk.tv2.tv2play.app;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.play.adobe.AdobeCampaignWrapper;
import dk.tv2.play.adobe.AdobeService;
import dk.tv2.player.core.utils.device.DeviceIdProvider;
import dk.tv2.tv2play.utils.fcm.CloudMessagingHandler;
import dk.tv2.tv2play.utils.storage.CloudMessagingStorage;

public final class AppModule_ProvideCloudMessagingHandlerFactory implements Provider<CloudMessagingHandler> {
  private final javax.inject.Provider<CloudMessagingStorage> storageProvider;

  /**
   * Holds a javax.inject.Provider of DeviceIdProvider, not the DeviceIdProvider itself. Calling
   * get() on it returns the actual id provider.
   */
  private final javax.inject.Provider<DeviceIdProvider> deviceIdProvider;

  private final javax.inject.Provider<AdobeCampaignWrapper> adobeCampaignProvider;

  private final javax.inject.Provider<AdobeService> adobeServiceProvider;

  public AppModule_ProvideCloudMessagingHandlerFactory(
      javax.inject.Provider<CloudMessagingStorage> storageProvider,
      javax.inject.Provider<DeviceIdProvider> deviceIdProvider,
      javax.inject.Provider<AdobeCampaignWrapper> adobeCampaignProvider,
      javax.inject.Provider<AdobeService> adobeServiceProvider) {
    this.storageProvider = storageProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.adobeCampaignProvider = adobeCampaignProvider;
    this.adobeServiceProvider = adobeServiceProvider;
  }

  @Override
  public CloudMessagingHandler get() {
    // The four get() calls run left to right, so a failure while resolving the storage stops
    // before the device id provider is resolved.
    return provideCloudMessagingHandler(storageProvider.get(), deviceIdProvider.get(), adobeCampaignProvider.get(), adobeServiceProvider.get());
  }

  public static AppModule_ProvideCloudMessagingHandlerFactory create(
      javax.inject.Provider<CloudMessagingStorage> storageProvider, javax.inject.Provider<DeviceIdProvider> deviceIdProvider,
      javax.inject.Provider<AdobeCampaignWrapper> adobeCampaignProvider,
      javax.inject.Provider<AdobeService> adobeServiceProvider) {
    return new AppModule_ProvideCloudMessagingHandlerFactory(storageProvider, deviceIdProvider, adobeCampaignProvider, adobeServiceProvider);
  }

  /**
   * The parameter order must match the module method: storage, device id provider, campaign
   * wrapper, service.
   */
  public static CloudMessagingHandler provideCloudMessagingHandler(CloudMessagingStorage storage,
      DeviceIdProvider deviceIdProvider, AdobeCampaignWrapper adobeCampaign,
      AdobeService adobeService) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCloudMessagingHandler(storage, deviceIdProvider, adobeCampaign, adobeService));
  }
}
