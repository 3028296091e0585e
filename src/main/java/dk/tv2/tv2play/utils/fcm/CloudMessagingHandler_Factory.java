/*
 * Builds CloudMessagingHandler objects from four dependencies: CloudMessagingStorage,
 * DeviceIdProvider, AdobeCampaignWrapper and AdobeService. get() draws one value from each wrapped
 * provider and hands them, in constructor order, to newInstance, while create wraps the four
 * providers in a new factory. The factory holds no state beyond the providers, so each get()
 * returns a separate handler.
 */
package dk.tv2.tv2play.utils.fcm;

import dagger.internal.Provider;

import dk.tv2.play.adobe.AdobeCampaignWrapper;
import dk.tv2.play.adobe.AdobeService;
import dk.tv2.player.core.utils.device.DeviceIdProvider;
import dk.tv2.tv2play.utils.storage.CloudMessagingStorage;

public final class CloudMessagingHandler_Factory implements Provider<CloudMessagingHandler> {
  private final javax.inject.Provider<CloudMessagingStorage> storageProvider;

  private final javax.inject.Provider<DeviceIdProvider> deviceIdProvider;

  private final javax.inject.Provider<AdobeCampaignWrapper> adobeCampaignProvider;

  private final javax.inject.Provider<AdobeService> adobeServiceProvider;

  public CloudMessagingHandler_Factory(javax.inject.Provider<CloudMessagingStorage> storageProvider,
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
    // Arguments are evaluated left to right, so storage is fetched first; if any provider throws,
    // the handler is never constructed.
    return newInstance(storageProvider.get(), deviceIdProvider.get(), adobeCampaignProvider.get(), adobeServiceProvider.get());
  }

  public static CloudMessagingHandler_Factory create(
      javax.inject.Provider<CloudMessagingStorage> storageProvider,
      javax.inject.Provider<DeviceIdProvider> deviceIdProvider,
      javax.inject.Provider<AdobeCampaignWrapper> adobeCampaignProvider,
      javax.inject.Provider<AdobeService> adobeServiceProvider) {
    return new CloudMessagingHandler_Factory(storageProvider, deviceIdProvider, adobeCampaignProvider, adobeServiceProvider);
  }

  /**
   * The path get() uses to construct a handler; the parameter order mirrors the
   * CloudMessagingHandler constructor it calls.
   */
  public static CloudMessagingHandler newInstance(CloudMessagingStorage storage,
      DeviceIdProvider deviceIdProvider, AdobeCampaignWrapper adobeCampaignWrapper,
      AdobeService adobeService) {
    return new CloudMessagingHandler(storage, deviceIdProvider, adobeCampaignWrapper, adobeService);
  }
}
