/*
 * Builds the AdobeService from four parts: the Adobe wrapper, page provider, info provider and
 * media wrapper. get() resolves each stored provider in that order and hands the values to
 * provideAdobeService. That method delegates to AdobeModule.INSTANCE and throws if the module
 * returns null.
 */
package dk.tv2.tv2play.utils.analytics.adobe.module;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.play.adobe.AdobeService;
import dk.tv2.play.adobe.AdobeWrapper;
import dk.tv2.play.adobe.MediaWrapper;
import dk.tv2.play.adobe.provider.AdobeInfoProvider;
import dk.tv2.play.adobe.provider.AdobePageProvider;

public final class AdobeModule_ProvideAdobeServiceFactory implements Provider<AdobeService> {
  /**
   * Each field holds a provider rather than a value, so the parts are fetched anew on every get()
   * call.
   */
  private final javax.inject.Provider<AdobeWrapper> adobeWrapperProvider;

  private final javax.inject.Provider<AdobePageProvider> adobePageProvider;

  private final javax.inject.Provider<AdobeInfoProvider> adobeInfoProvider;

  private final javax.inject.Provider<MediaWrapper> mediaWrapperProvider;

  public AdobeModule_ProvideAdobeServiceFactory(javax.inject.Provider<AdobeWrapper> adobeWrapperProvider,
      javax.inject.Provider<AdobePageProvider> adobePageProvider, javax.inject.Provider<AdobeInfoProvider> adobeInfoProvider,
      javax.inject.Provider<MediaWrapper> mediaWrapperProvider) {
    this.adobeWrapperProvider = adobeWrapperProvider;
    this.adobePageProvider = adobePageProvider;
    this.adobeInfoProvider = adobeInfoProvider;
    this.mediaWrapperProvider = mediaWrapperProvider;
  }

  @Override
  public AdobeService get() {
    // If any of the four providers throws, no service is built and the exception propagates to the
    // caller.
    return provideAdobeService(adobeWrapperProvider.get(), adobePageProvider.get(), adobeInfoProvider.get(), mediaWrapperProvider.get());
  }

  /**
   * create() returns a new factory on each call, unlike the no-argument factories, because it must
   * store the given providers.
   */
  public static AdobeModule_ProvideAdobeServiceFactory create(
      javax.inject.Provider<AdobeWrapper> adobeWrapperProvider, javax.inject.Provider<AdobePageProvider> adobePageProvider,
      javax.inject.Provider<AdobeInfoProvider> adobeInfoProvider,
      javax.inject.Provider<MediaWrapper> mediaWrapperProvider) {
    return new AdobeModule_ProvideAdobeServiceFactory(adobeWrapperProvider, adobePageProvider, adobeInfoProvider, mediaWrapperProvider);
  }

  /**
   * Use this directly when all four parts are already resolved; it bypasses the stored providers
   * entirely.
   */
  public static AdobeService provideAdobeService(AdobeWrapper adobeWrapper,
      AdobePageProvider adobePageProvider, AdobeInfoProvider adobeInfoProvider,
      MediaWrapper mediaWrapper) {
    return Preconditions.checkNotNullFromProvides(AdobeModule.INSTANCE.provideAdobeService(adobeWrapper, adobePageProvider, adobeInfoProvider, mediaWrapper));
  }
}
