/*
 * Supplies the AdobePageProvider that AdobeModule's singleton creates, through a javax.inject
 * Provider, and fails fast if that module returns null; create() hands out one shared factory
 * instance.
 */
package dk.tv2.tv2play.app;

import dagger.internal.Preconditions;

import dk.tv2.play.adobe.provider.AdobePageProvider;
import dk.tv2.tv2play.utils.analytics.adobe.module.AdobeModule;

import javax.inject.Provider;

public final class AppModule_ProvideAdobePageProviderFactory implements Provider<AdobePageProvider> {
  @Override
  public AdobePageProvider get() {
    return provideAdobePageProvider();
  }

  public static AppModule_ProvideAdobePageProviderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AdobePageProvider provideAdobePageProvider() {
    return Preconditions.checkNotNullFromProvides(AdobeModule.INSTANCE.provideAdobePageProvider());
  }

  /**
   * The JVM builds INSTANCE only when create() first touches this holder class, so every caller
   * shares one factory without explicit locking.
   */
  public static final class InstanceHolder {
    private static final AppModule_ProvideAdobePageProviderFactory INSTANCE = new AppModule_ProvideAdobePageProviderFactory();

    private InstanceHolder() {}
  }
}
