/*
 * Copies seven dependencies into a PlayApplication instance from providers it holds. The
 * constructor and the static create method store one provider per dependency. injectMembers then
 * calls get() on each provider in a fixed order and passes each value to a matching static setter.
 * Each setter assigns a field of the instance directly, so those fields must be visible from this
 * package, not private. The setters can also be called on their own to set a single field without
 * going through the providers.
 */
package dk.tv2.tv2play.app;

import dagger.MembersInjector;

import dk.tv2.android.login.Tv2Login;
import dk.tv2.android.login.utils.tracking.TrackingProxy;
import dk.tv2.play.adobe.AdobeService;
import dk.tv2.play.network.BaseUrlProvider;
import dk.tv2.player.core.profile.ProfileTokenService;
import dk.tv2.player.core.utils.device.DeviceIdPersistentStorage;
import dk.tv2.tv2play.utils.download.PlayDownloader;

import javax.inject.Provider;

/**
 * Holds no state besides the seven providers, and it keeps no values between calls: each
 * injectMembers call asks every provider again.
 */
public final class PlayApplication_MembersInjector implements MembersInjector<PlayApplication> {
  private final Provider<Tv2Login> tv2LoginProvider;

  private final Provider<TrackingProxy> trackingProxyProvider;

  private final Provider<BaseUrlProvider> urlProvider;

  private final Provider<DeviceIdPersistentStorage> deviceIdStorageProvider;

  private final Provider<ProfileTokenService> profileTokenServiceProvider;

  private final Provider<PlayDownloader> playDownloaderProvider;

  private final Provider<AdobeService> adobeServiceProvider;

  public PlayApplication_MembersInjector(Provider<Tv2Login> tv2LoginProvider,
      Provider<TrackingProxy> trackingProxyProvider, Provider<BaseUrlProvider> urlProvider,
      Provider<DeviceIdPersistentStorage> deviceIdStorageProvider,
      Provider<ProfileTokenService> profileTokenServiceProvider,
      Provider<PlayDownloader> playDownloaderProvider,
      Provider<AdobeService> adobeServiceProvider) {
    this.tv2LoginProvider = tv2LoginProvider;
    this.trackingProxyProvider = trackingProxyProvider;
    this.urlProvider = urlProvider;
    this.deviceIdStorageProvider = deviceIdStorageProvider;
    this.profileTokenServiceProvider = profileTokenServiceProvider;
    this.playDownloaderProvider = playDownloaderProvider;
    this.adobeServiceProvider = adobeServiceProvider;
  }

  /**
   * Does the same as the constructor. It only offers a static entry point that returns the
   * instance typed as the MembersInjector interface.
   */
  public static MembersInjector<PlayApplication> create(Provider<Tv2Login> tv2LoginProvider,
      Provider<TrackingProxy> trackingProxyProvider, Provider<BaseUrlProvider> urlProvider,
      Provider<DeviceIdPersistentStorage> deviceIdStorageProvider,
      Provider<ProfileTokenService> profileTokenServiceProvider,
      Provider<PlayDownloader> playDownloaderProvider,
      Provider<AdobeService> adobeServiceProvider) {
    return new PlayApplication_MembersInjector(tv2LoginProvider, trackingProxyProvider, urlProvider, deviceIdStorageProvider, profileTokenServiceProvider, playDownloaderProvider, adobeServiceProvider);
  }

  @Override
  public void injectMembers(PlayApplication instance) {
    // Fields are assigned one by one in this order. If a provider's get() throws partway, the
    // fields before it are already set and the ones after it stay untouched. Whether repeated
    // calls see the same object or a new one depends on each provider, not on this class.
    injectTv2Login(instance, tv2LoginProvider.get());
    injectTrackingProxy(instance, trackingProxyProvider.get());
    injectUrlProvider(instance, urlProvider.get());
    injectDeviceIdStorage(instance, deviceIdStorageProvider.get());
    injectProfileTokenService(instance, profileTokenServiceProvider.get());
    injectPlayDownloader(instance, playDownloaderProvider.get());
    injectAdobeService(instance, adobeServiceProvider.get());
  }

  /**
   * Plain field assignment with no null check, so a null argument is stored as is.
   */
  public static void injectTv2Login(PlayApplication instance, Tv2Login tv2Login) {
    instance.tv2Login = tv2Login;
  }

  public static void injectTrackingProxy(PlayApplication instance, TrackingProxy trackingProxy) {
    instance.trackingProxy = trackingProxy;
  }

  public static void injectUrlProvider(PlayApplication instance, BaseUrlProvider urlProvider) {
    instance.urlProvider = urlProvider;
  }

  public static void injectDeviceIdStorage(PlayApplication instance,
      DeviceIdPersistentStorage deviceIdStorage) {
    instance.deviceIdStorage = deviceIdStorage;
  }

  public static void injectProfileTokenService(PlayApplication instance,
      ProfileTokenService profileTokenService) {
    instance.profileTokenService = profileTokenService;
  }

  public static void injectPlayDownloader(PlayApplication instance, PlayDownloader playDownloader) {
    instance.playDownloader = playDownloader;
  }

  public static void injectAdobeService(PlayApplication instance, AdobeService adobeService) {
    instance.adobeService = adobeService;
  }
}
