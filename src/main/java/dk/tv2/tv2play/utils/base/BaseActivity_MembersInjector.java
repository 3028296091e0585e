/*
 * Fills the adobeService and loginHelper fields of an already constructed BaseActivity, for any
 * view binding type B. injectMembers reads one value from each provider and hands it to the
 * matching static injector, which writes the field directly. The static injectors can also be
 * called on their own with values obtained elsewhere.
 */
package dk.tv2.tv2play.utils.base;

import androidx.viewbinding.ViewBinding;

import dagger.MembersInjector;

import dk.tv2.play.adobe.AdobeService;
import dk.tv2.tv2play.utils.login.LoginHelper;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector<B extends ViewBinding> implements MembersInjector<BaseActivity<B>> {
  private final Provider<AdobeService> adobeServiceProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  public BaseActivity_MembersInjector(Provider<AdobeService> adobeServiceProvider,
      Provider<LoginHelper> loginHelperProvider) {
    this.adobeServiceProvider = adobeServiceProvider;
    this.loginHelperProvider = loginHelperProvider;
  }

  public static <B extends ViewBinding> MembersInjector<BaseActivity<B>> create(
      Provider<AdobeService> adobeServiceProvider, Provider<LoginHelper> loginHelperProvider) {
    return new BaseActivity_MembersInjector<B>(adobeServiceProvider, loginHelperProvider);
  }

  @Override
  public void injectMembers(BaseActivity<B> instance) {
    // Both providers are queried on every call, so each injection stores whatever the providers
    // return at that moment, the Adobe service first and the login helper second.
    injectAdobeService(instance, adobeServiceProvider.get());
    injectLoginHelper(instance, loginHelperProvider.get());
  }

  public static <B extends ViewBinding> void injectAdobeService(BaseActivity<B> instance,
      AdobeService adobeService) {
    instance.adobeService = adobeService;
  }

  public static <B extends ViewBinding> void injectLoginHelper(BaseActivity<B> instance,
      LoginHelper loginHelper) {
    instance.loginHelper = loginHelper;
  }
}
