/*
 * Supplies the AdobeWrapper that AdobeModule.INSTANCE builds. The factory holds no state, so
 * create() shares one holder-held instance. Each get() still calls the module again, and
 * checkNotNullFromProvides turns a null result into an exception.
 */
package dk.tv2.tv2play.utils.analytics.adobe.module;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.play.adobe.AdobeWrapper;

public final class AdobeModule_ProvideAdobeWrapperFactory implements Provider<AdobeWrapper> {
  @Override
  public AdobeWrapper get() {
    return provideAdobeWrapper();
  }

  public static AdobeModule_ProvideAdobeWrapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AdobeWrapper provideAdobeWrapper() {
    return Preconditions.checkNotNullFromProvides(AdobeModule.INSTANCE.provideAdobeWrapper());
  }

  public static final class InstanceHolder {
    private static final AdobeModule_ProvideAdobeWrapperFactory INSTANCE = new AdobeModule_ProvideAdobeWrapperFactory();

    private InstanceHolder() {}
  }
}
