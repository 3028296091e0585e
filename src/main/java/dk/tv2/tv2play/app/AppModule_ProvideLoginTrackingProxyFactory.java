/*
 * Adapts an AdobeService into the login library's TrackingProxy by passing it to AppModule. The
 * service is fetched from its provider on every get(), not at construction.
 */
package dk.tv2.tv2play.app;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.android.login.utils.tracking.TrackingProxy;
import dk.tv2.play.adobe.AdobeService;

public final class AppModule_ProvideLoginTrackingProxyFactory implements Provider<TrackingProxy> {
  private final javax.inject.Provider<AdobeService> adobeServiceProvider;

  public AppModule_ProvideLoginTrackingProxyFactory(javax.inject.Provider<AdobeService> adobeServiceProvider) {
    this.adobeServiceProvider = adobeServiceProvider;
  }

  @Override
  public TrackingProxy get() {
    return provideLoginTrackingProxy(adobeServiceProvider.get());
  }

  public static AppModule_ProvideLoginTrackingProxyFactory create(
      javax.inject.Provider<AdobeService> adobeServiceProvider) {
    return new AppModule_ProvideLoginTrackingProxyFactory(adobeServiceProvider);
  }

  /**
   * A direct static route for callers that already hold an AdobeService. Like get(), it rejects a
   * null proxy with NullPointerException.
   */
  public static TrackingProxy provideLoginTrackingProxy(AdobeService adobeService) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLoginTrackingProxy(adobeService));
  }
}
