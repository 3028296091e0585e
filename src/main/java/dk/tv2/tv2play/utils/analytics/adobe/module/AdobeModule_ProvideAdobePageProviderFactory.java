/*
 * Provides the AdobePageProvider that AdobeModule.INSTANCE builds and needs no inputs. create()
 * returns a lazily built shared factory. get() forwards to provideAdobePageProvider, which asks
 * the module on every call and throws instead of returning null.
 */
package dk.tv2.tv2play.utils.analytics.adobe.module;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.play.adobe.provider.AdobePageProvider;

public final class AdobeModule_ProvideAdobePageProviderFactory implements Provider<AdobePageProvider> {
  @Override
  public AdobePageProvider get() {
    return provideAdobePageProvider();
  }

  public static AdobeModule_ProvideAdobePageProviderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AdobePageProvider provideAdobePageProvider() {
    return Preconditions.checkNotNullFromProvides(AdobeModule.INSTANCE.provideAdobePageProvider());
  }

  public static final class InstanceHolder {
    private static final AdobeModule_ProvideAdobePageProviderFactory INSTANCE = new AdobeModule_ProvideAdobePageProviderFactory();

    private InstanceHolder() {}
  }
}
