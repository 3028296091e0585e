/*
 * Routes requests for an AdobeCampaignWrapper to AdobeModule.INSTANCE.provideAdobeCampaignWrapper.
 * The factory has no fields, so create() returns one shared object. Both get() and the static
 * method call the module again on every request, and a null return fails with an exception.
 */
package dk.tv2.tv2play.utils.analytics.adobe.module;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import dk.tv2.play.adobe.AdobeCampaignWrapper;

public final class AdobeModule_ProvideAdobeCampaignWrapperFactory implements Provider<AdobeCampaignWrapper> {
  @Override
  public AdobeCampaignWrapper get() {
    return provideAdobeCampaignWrapper();
  }

  public static AdobeModule_ProvideAdobeCampaignWrapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AdobeCampaignWrapper provideAdobeCampaignWrapper() {
    return Preconditions.checkNotNullFromProvides(AdobeModule.INSTANCE.provideAdobeCampaignWrapper());
  }

  public static final class InstanceHolder {
    private static final AdobeModule_ProvideAdobeCampaignWrapperFactory INSTANCE = new AdobeModule_ProvideAdobeCampaignWrapperFactory();

    private InstanceHolder() {}
  }
}
