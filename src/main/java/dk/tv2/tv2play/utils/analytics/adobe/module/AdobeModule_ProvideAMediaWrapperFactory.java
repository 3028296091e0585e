/*
 * Hands out the MediaWrapper that AdobeModule.INSTANCE provides, through one stateless factory
 * instance returned by create(). provideAMediaWrapper turns a null result into an exception
 * through checkNotNullFromProvides, so callers never receive null.
 */
package dk.tv2.tv2play.utils.analytics.adobe.module;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.play.adobe.MediaWrapper;

public final class AdobeModule_ProvideAMediaWrapperFactory implements Provider<MediaWrapper> {
  @Override
  public MediaWrapper get() {
    return provideAMediaWrapper();
  }

  public static AdobeModule_ProvideAMediaWrapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MediaWrapper provideAMediaWrapper() {
    return Preconditions.checkNotNullFromProvides(AdobeModule.INSTANCE.provideAMediaWrapper());
  }

  public static final class InstanceHolder {
    private static final AdobeModule_ProvideAMediaWrapperFactory INSTANCE = new AdobeModule_ProvideAMediaWrapperFactory();

    private InstanceHolder() {}
  }
}
