/*
 * Sets the adobeService and loginHelper fields on an existing BaseComposeActivity. injectMembers
 * fetches one value from each provider and routes it through the static injectors, which assign
 * the fields directly. A null returned by a provider is stored as null.
 */
package dk.tv2.tv2play.utils.base;

import dagger.MembersInjector;

import dk.tv2.play.adobe.AdobeService;
import dk.tv2.tv2play.utils.login.LoginHelper;

import javax.inject.Provider;

public final class BaseComposeActivity_MembersInjector implements MembersInjector<BaseComposeActivity> {
  private final Provider<AdobeService> adobeServiceProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  public BaseComposeActivity_MembersInjector(Provider<AdobeService> adobeServiceProvider,
      Provider<LoginHelper> loginHelperProvider) {
    this.adobeServiceProvider = adobeServiceProvider;
    this.loginHelperProvider = loginHelperProvider;
  }

  public static MembersInjector<BaseComposeActivity> create(
      Provider<AdobeService> adobeServiceProvider, Provider<LoginHelper> loginHelperProvider) {
    return new BaseComposeActivity_MembersInjector(adobeServiceProvider, loginHelperProvider);
  }

  @Override
  public void injectMembers(BaseComposeActivity instance) {
    injectAdobeService(instance, adobeServiceProvider.get());
    injectLoginHelper(instance, loginHelperProvider.get());
  }

  /**
   * Public and static, so the field can be set with a value that does not come from a provider.
   */
  public static void injectAdobeService(BaseComposeActivity instance, AdobeService adobeService) {
    instance.adobeService = adobeService;
  }

  public static void injectLoginHelper(BaseComposeActivity instance, LoginHelper loginHelper) {
    instance.loginHelper = loginHelper;
  }
}
